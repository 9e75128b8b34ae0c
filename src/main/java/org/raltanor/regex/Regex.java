package org.raltanor.regex;

import java.io.IOException;

import org.raltanor.parser.util.InputReader;

/**
 * A generated matcher for one regular expression. The subclass sets the fields in its constructor.
 */
public abstract class Regex
{
    /** Whether the expression accepts the empty text. */
    protected boolean acceptEmpty;
    /** The expression's source text. */
    protected String expression;
    /** The length of the shortest text accepted. */
    protected int minLength;
    /** The length of the longest text accepted. */
    protected int maxLength;

    /**
     * Matches the expression at the reader's current position.
     * @param reader the input
     * @return 1 when a match is the reader's current token, 0 at end of input, -1 when nothing
     * matches
     * @throws IOException if the input cannot be read
     */
    public abstract int match(InputReader reader) throws IOException;

    /**
     * Searches forward for the next match, which becomes the reader's current token.
     * @param reader the input
     * @return 1 when a match is found, 0 when the input ends first
     * @throws IOException if the input cannot be read
     */
    public abstract int find(InputReader reader) throws IOException;
}
