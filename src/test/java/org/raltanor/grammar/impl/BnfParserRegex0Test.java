/*
 * Checks the two matching calls of the generated BnfParserRegex0 on short texts: what each
 * returns, which run it leaves as the reader's current token, and where it leaves the read
 * position.
 */
package org.raltanor.grammar.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.raltanor.parser.ParserFeature;
import org.raltanor.parser.util.Input;
import org.raltanor.parser.util.InputReader;
import org.raltanor.util.EnumSetFlagger;

class BnfParserRegex0Test
{
    private static InputReader reader(String text)
    {
        // A flag value of 0 sets no bit, so the feature set is empty; the reader starts at the
        // text's start.
        return Input.getInstance(text, EnumSetFlagger.getSet(ParserFeature.class, 0));
    }

    @Test
    void matchAndFindLeaveTheRunAsTheTokenAndTheNextCharacterToRead() throws IOException
    {
        InputReader matched = reader("abcΣd");
        // The test expects the reader to stop right after the run "abc", so the next read gives
        // the 'Σ' that ended it.
        assertEquals(1, new BnfParserRegex0().match(matched));
        assertEquals("abc", matched.getString());
        assertEquals('Σ', matched.read());
        assertEquals(-1, new BnfParserRegex0().match(reader("Σabc")));
        assertEquals(0, new BnfParserRegex0().match(reader("")));

        // find moves past the leading 'Σ' characters before taking the run.
        InputReader found = reader("ΣΣabcΣd");
        assertEquals(1, new BnfParserRegex0().find(found));
        assertEquals("abc", found.getString());
        assertEquals('Σ', found.read());
        assertEquals(0, new BnfParserRegex0().find(reader("ΣΣ")));

        // The second find starts where the first left off, moves past 'Σ' and takes "cd".
        InputReader runs = reader("abΣcd");
        assertEquals(1, new BnfParserRegex0().find(runs));
        assertEquals(1, new BnfParserRegex0().find(runs));
        assertEquals("cd", runs.getString());
    }
}
