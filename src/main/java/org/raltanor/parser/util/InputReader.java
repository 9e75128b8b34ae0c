package org.raltanor.parser.util;

/**
 * Reads a text one character at a time for a scanner. The current token is the text from the last
 * {@link #clear()} to the read position.
 */
public class InputReader
{
    private final CharSequence text;
    private int position;
    private int tokenStart;
    /**
     * Error reports point at this token once the current one is empty.
     */
    private int previousTokenStart;
    private int acceptEnd;

    InputReader(CharSequence text)
    {
        this.text = text;
    }

    /**
     * Reads the next character.
     * @return the character, or -1 at the end of the input and from then on
     */
    public int read()
    {
        // Stays at -1 past the end, since position is never moved beyond text.length().
        if (position >= text.length())
        {
            return -1;
        }
        return text.charAt(position++);
    }

    /**
     * Steps back over the character read last.
     * @param c that character
     */
    public void unread(int c)
    {
        // Only moves the position back; c is not compared with the text.
        position--;
    }

    /**
     * Returns the current token.
     * @return the text from the last clear() to the read position
     */
    public String getString()
    {
        return text.subSequence(tokenStart, position).toString();
    }

    /**
     * Starts the next token at the read position.
     */
    public void clear()
    {
        // Keeps the old start so that a syntax error after a clear can still point at the token
        // just consumed.
        previousTokenStart = tokenStart;
        tokenStart = position;
    }

    /**
     * Reports a syntax error. It never returns.
     * @throws IllegalArgumentException with the line and column of the text that was not accepted
     */
    public void recover()
    {
        throw syntaxError(null);
    }

    /**
     * Reports a syntax error caused by cause. It never returns.
     * @param cause what went wrong
     * @throws IllegalArgumentException with the line and column of the text that was not accepted,
     * and cause attached
     */
    public void recover(Throwable cause)
    {
        throw syntaxError(cause);
    }

    /**
     * Called by a matcher when it reaches an accepting state. The run always starts at the current
     * token's start, so the reader needs nothing from it.
     * @param state the accepting state
     */
    public void setAcceptStart(int state)
    {
    }

    /**
     * Marks the read position as the end of the longest run accepted so far.
     */
    public void findAccept()
    {
        acceptEnd = position;
    }

    /**
     * Moves the read position back to the end of the longest run accepted, which makes that run
     * the current token.
     */
    public void findPushback()
    {
        // Characters read beyond acceptEnd are given back to the next read.
        position = acceptEnd;
    }

    /**
     * Drops the one character that a failed attempt read and starts the next attempt after it.
     */
    public void findRecover()
    {
        // Drops what was read so far from the token. The read position does not move.
        tokenStart = position;
    }

    private IllegalArgumentException syntaxError(Throwable cause)
    {
        // A token that the scanner read but could not use is the current one; a scanned token that
        // the parser could not use has already been cleared, so it is the one before.
        int start = tokenStart;
        int end = position;
        if (end == start)
        {
            start = previousTokenStart;
        }
        int line = 1;
        int lineStart = 0;
        for (int i = 0; i < start; i++)
        {
            if (text.charAt(i) == '\n')
            {
                line++;
                lineStart = i + 1;
            }
        }
        // start equals end only at the end of input. Newlines are escaped so the message stays on
        // one line, as in found '\n'.
        String found = start < end
                ? "found '" + text.subSequence(start, end).toString().replace("\n", "\\n").replace("\r", "\\r") + "'"
                : "the input ended";
        return new IllegalArgumentException(
                "Syntax error at line " + line + ", column " + (start - lineStart + 1) + ": " + found, cause);
    }
}
