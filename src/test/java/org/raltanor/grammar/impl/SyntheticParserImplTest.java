/*
 * Derives the Java type that synthetic symbols carry, using a grammar in which only number and
 * name have value types; every other symbol carries none.
 */
package org.raltanor.grammar.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.raltanor.grammar.Grammar;

class SyntheticParserImplTest
{
    private static String type(String name)
    {
        Grammar grammar = new Grammar();
        grammar.setType("number", int.class);
        grammar.setType("name", String.class);
        return new SyntheticParserImpl().parseIt(name, grammar).toString();
    }

    @Test
    void aRepeatedSequenceIsAListOfItsOneValue()
    {
        // '+' has no type, so the sequence keeps only number's int, and the star boxes it into a
        // List of Integer.
        assertEquals("java.util.List<java.lang.Integer>", type("ϕ{'+',number}⊛"));
    }

    @Test
    void sequencesChoicesAndSymbolsWithoutValues()
    {
        assertEquals("java.lang.Integer", type("number¿"));
        assertEquals("java.util.List<java.lang.String>", type("name⊕"));
        // There are two values, so the type is Object[]; if none are left, the sequence carries
        // void.
        assertEquals("java.lang.Object[]", type("ϕ{number,name}"));
        assertEquals("void", type("ϕ{'(',')'}"));
        // The alternatives differ, so the type is Object; alike alternatives keep their own type,
        // here int.
        assertEquals("java.lang.Object", type("Σ{number|name}"));
        assertEquals("int", type("Σ{number|number}"));
        // A list of void stays void.
        assertEquals("void", type("Σ{'a'|'b'}⊛"));
        assertThrows(IllegalArgumentException.class, () -> type("ϕ{"));
    }
}
