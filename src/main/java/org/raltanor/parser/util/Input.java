package org.raltanor.parser.util;

import java.util.EnumSet;

import org.raltanor.parser.ParserFeature;

/**
 * Makes the readers that the parsers scan.
 */
public final class Input
{
    private Input()
    {
    }

    /**
     * Returns a reader over text, positioned at its start.
     * @param text the input
     * @param features the features the parser asks for
     * @return the reader
     */
    public static InputReader getInstance(CharSequence text, EnumSet<ParserFeature> features)
    {
        // features is not read. ParserFeature has no constants, so every set passed is empty.
        return new InputReader(text);
    }
}
