/*
 * Turns synthetic symbol names back into BNF, and checks both that the result parses back to the
 * same name and that bad names are rejected.
 */
package org.raltanor.grammar.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.raltanor.grammar.Grammar;

class SyntheticBnfParserImplTest
{
    @Test
    void aNestedNameGivesBnfThatParsesBackToIt()
    {
        // The name nests a choice, a star and an optional part inside a sequence, all under a
        // plus.
        String name = "ϕ{Σ{a|'+'},c⊛,`'´¿}⊕";
        String bnf = new SyntheticBnfParserImpl().parse(name);
        // Sequences join their parts with spaces and choices with " | ", each inside parentheses,
        // and the quantifier follows.
        assertEquals("((a | '+') c* `'´?)+", bnf);
        assertEquals(List.of(name), new BnfParser().parseRhsString(bnf, new Grammar()));
    }

    @Test
    void aBadNameThrows()
    {
        // An empty sequence throws, and so does a name with a space in it.
        assertThrows(IllegalArgumentException.class, () -> new SyntheticBnfParserImpl().parse("ϕ{}"));
        assertThrows(IllegalArgumentException.class, () -> new SyntheticBnfParserImpl().parse("a b"));
    }
}
