/*
 * Parses small BNF inputs and checks two things: the order in which rules reach the grammar, and
 * the messages of syntax errors.
 */
package org.raltanor.grammar.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.raltanor.grammar.Grammar;

class BnfParserTest
{
    @Test
    void parseBnfAddsEachRuleAfterItsSyntheticRules()
    {
        Grammar grammar = new Grammar();
        // Grammar keeps rules in the order added, so this order shows that each synthetic symbol's
        // rules come before the rule that uses it. A rule with an empty right side prints as "name
        // ::=" with nothing after.
        new BnfParser().parseBnf("expr ::= term ('+' term)*\nterm ::= (number | group)\ngroup ::= '(' expr ')'\n",
                grammar);
        assertEquals("ϕ{'+',term} ::= '+' term\n"
                + "ϕ{'+',term}⊛ ::=\n"
                + "ϕ{'+',term}⊛ ::= ϕ{'+',term}⊛ ϕ{'+',term}\n"
                + "expr ::= term ϕ{'+',term}⊛\n"
                + "Σ{number|group} ::= number\n"
                + "Σ{number|group} ::= group\n"
                + "term ::= Σ{number|group}\n"
                + "group ::= '(' expr ')'\n", grammar.toString());
    }

    @Test
    void parseRhsStringGivesTheSymbolsAndAddsTheSyntheticRules()
    {
        Grammar grammar = new Grammar();
        // Only the synthetic symbols get rules here; the right side itself is returned as a list
        // of names, not added as a rule.
        assertEquals(List.of("a", "ϕ{b,c}⊛", "Σ{d|e}¿"), new BnfParser().parseRhsString("a (b c)* (d | e)?", grammar));
        assertEquals("ϕ{b,c} ::= b c\n"
                + "ϕ{b,c}⊛ ::=\n"
                + "ϕ{b,c}⊛ ::= ϕ{b,c}⊛ ϕ{b,c}\n"
                + "Σ{d|e} ::= d\n"
                + "Σ{d|e} ::= e\n"
                + "Σ{d|e}¿ ::=\n"
                + "Σ{d|e}¿ ::= Σ{d|e}\n", grammar.toString());
    }

    @Test
    void aSymbolUsedTwiceGetsItsRulesOnce()
    {
        Grammar grammar = new Grammar();
        // Both parts give the name a⊕ and add the same two rules, but the grammar's set of rules
        // keeps each rule once.
        assertEquals(List.of("a⊕", "a⊕"), new BnfParser().parseRhsString("a+ a+", grammar));
        assertEquals("a⊕ ::= a\na⊕ ::= a⊕ a\n", grammar.toString());
    }

    @Test
    void syntaxErrorsGiveTheLineAndColumn()
    {
        // A rule must end with a newline, so the input runs out at column 8, one past its last
        // character.
        assertError("line 1, column 8: the input ended", () -> new BnfParser().parseBnf("a ::= b", new Grammar()));
        // Column 9 is the '|' in "c ::= x | y", where the test expects the parser to reject it
        // because it is outside parentheses.
        assertError("line 2, column 9: found '|'",
                () -> new BnfParser().parseBnf("a ::= b\nc ::= x | y\n", new Grammar()));
        // The newline that comes before the closing parenthesis is shown escaped, and column 9 is
        // where it stands.
        assertError("line 1, column 9: found '\\n'", () -> new BnfParser().parseBnf("a ::= (b\n", new Grammar()));
        assertError("line 1, column 1: the input ended", () -> new BnfParser().parseRhsString("", new Grammar()));
        // A literal with no closing quote is reported at its opening quote, which is why the
        // message shows ''x'.
        assertError("line 2, column 1: found ''x'", () -> new BnfParser().parseBnf("a ::= b\n'x", new Grammar()));
        assertError("line 1, column 3: found ''b'", () -> new BnfParser().parseRhsString("a 'b", new Grammar()));
    }

    private static void assertError(String expected, Runnable parse)
    {
        String message = assertThrows(IllegalArgumentException.class, parse::run).getMessage();
        // Only the end is compared, since the message begins with "Syntax error at".
        assertTrue(message.endsWith(expected), message);
    }
}
