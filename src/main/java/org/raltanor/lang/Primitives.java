package org.raltanor.lang;

import org.raltanor.parser.util.InputReader;

/**
 * Reads primitive values from scanned text.
 */
public final class Primitives
{
    private Primitives()
    {
    }

    /**
     * Returns the one character of the reader's current token.
     * @param reader the reader whose current token is one character long
     * @return that character
     * @throws IllegalArgumentException if the token is not exactly one character
     */
    public static char parseChar(InputReader reader)
    {
        // The token is the text since the reader's last clear(). An empty or longer token is
        // rejected, not cut down to one character.
        String text = reader.getString();
        if (text.length() != 1)
        {
            throw new IllegalArgumentException("not one character: '" + text + "'");
        }
        return text.charAt(0);
    }
}
