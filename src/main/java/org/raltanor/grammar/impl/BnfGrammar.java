package org.raltanor.grammar.impl;

import java.util.ArrayList;
import java.util.List;

import org.raltanor.grammar.Grammar;
import org.raltanor.regex.Regex;

/**
 * The semantic actions of the BNF parser. Parentheses, choices and the quantifiers '*', '+' and
 * '?' become synthetic symbols, whose rules are added to the grammar: ϕ{a,b} is the sequence
 * (a b), Σ{a|b} the choice (a | b), and X⊛, X⊕ and X¿ stand for X*, X+ and X?.
 */
public abstract class BnfGrammar
{
    /** The matcher for the characters that BNF text may hold; the parser sets it. */
    protected static Regex inputCheck;

    /**
     * Parses BNF rules, one a line, and adds them to grammar.
     * @param in the BNF text
     * @param grammar the grammar that takes the rules
     * @throws IllegalArgumentException with the line and column of a syntax error
     */
    public abstract void parseBnf(CharSequence in, Grammar grammar);

    /**
     * Parses one right side.
     * @param in the right side
     * @param grammar the grammar that takes the synthetic symbols' rules
     * @return the names of its symbols
     * @throws IllegalArgumentException with the line and column of a syntax error
     */
    public abstract List<String> parseRhsString(String in, Grammar grammar);

    /**
     * Runs once a rule's right side is parsed, so its synthetic rules are already in the grammar
     * ahead of it, as BnfParserTest shows.
     */
    protected void rule(String name, List<String> symbols, Grammar grammar)
    {
        grammar.addRule(name, symbols);
    }

    protected List<String> seqs(String part)
    {
        return seqs(new ArrayList<>(), part);
    }

    /**
     * Appends in place and returns the same list, so parts chain without copying.
     */
    protected List<String> seqs(List<String> list, String part)
    {
        list.add(part);
        return list;
    }

    /**
     * A choice list starts from its first two alternatives.
     */
    protected List<String> choices(String first, String second)
    {
        return seqs(seqs(first), second);
    }

    protected List<String> choices(List<String> list, String part)
    {
        return seqs(list, part);
    }

    protected List<String> seqPart(List<String> list)
    {
        return list;
    }

    protected List<String> choicePart(List<String> list)
    {
        return list;
    }

    /**
     * The name spells out its elements, so one sequence written twice gets one name and one rule.
     * Example: [b, c] gives ϕ{b,c} ::= b c.
     */
    protected String seq(List<String> list, Grammar grammar)
    {
        String name = "ϕ{" + String.join(",", list) + "}";
        grammar.addRule(name, list);
        return name;
    }

    /**
     * Adds one rule per alternative: [d, e] gives Σ{d|e} ::= d and Σ{d|e} ::= e.
     */
    protected String choice(List<String> list, Grammar grammar)
    {
        String name = "Σ{" + String.join("|", list) + "}";
        for (String alternative : list)
        {
            grammar.addRule(name, List.of(alternative));
        }
        return name;
    }

    /**
     * X* is left-recursive, X⊛ ::= (empty) | X⊛ X, and X+ starts from one X instead. Any other
     * character, such as the 0 from quantifier(), returns the symbol and adds no rule.
     */
    protected String part(String symbol, char quantifier, Grammar grammar)
    {
        String name;
        switch (quantifier)
        {
        case '*':
            name = symbol + "⊛";
            grammar.addRule(name, List.of());
            grammar.addRule(name, List.of(name, symbol));
            return name;
        case '+':
            name = symbol + "⊕";
            grammar.addRule(name, List.of(symbol));
            grammar.addRule(name, List.of(name, symbol));
            return name;
        case '?':
            name = symbol + "¿";
            grammar.addRule(name, List.of());
            grammar.addRule(name, List.of(symbol));
            return name;
        default:
            return symbol;
        }
    }

    protected char quantifierChar(char c)
    {
        return c;
    }

    protected char quantifier(char c)
    {
        return c;
    }

    /**
     * The quantifier of a part that has none.
     */
    protected char quantifier()
    {
        // 0 is no quantifier character, so part() takes its default branch.
        return 0;
    }

    protected String symbol(String name)
    {
        return name;
    }

    protected String symbolName(String name)
    {
        return name;
    }

    /**
     * The literal, quotes included as the tests show, becomes the symbol's name. No rule is added.
     */
    protected String anonymousTerminal(String literal, Grammar grammar)
    {
        return literal;
    }

    /**
     * These tokens' text is not needed, so their actions do nothing.
     */
    protected void s()
    {
    }

    protected void bnf()
    {
    }

    protected void products()
    {
    }

    protected void ln()
    {
    }

    protected void or()
    {
    }
}
