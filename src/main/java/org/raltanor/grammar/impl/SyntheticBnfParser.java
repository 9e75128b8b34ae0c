package org.raltanor.grammar.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * The semantic actions that turn a synthetic symbol name, as {@link BnfGrammar} makes it, back
 * into the BNF it stands for: ϕ{'+',term}⊛ gives ('+' term)*.
 */
public abstract class SyntheticBnfParser
{
    /**
     * Turns a synthetic symbol name into BNF text.
     * @param name the synthetic symbol name
     * @return the BNF text
     * @throws IllegalArgumentException with the column of a syntax error
     */
    public abstract String parse(String name);

    protected String symbolName(String name)
    {
        return name;
    }

    protected String symbol(String name)
    {
        return name;
    }

    protected String plainSymbol(String name)
    {
        return name;
    }

    protected String anonymousTerminal(String literal)
    {
        return literal;
    }

    /**
     * Each quantifier maps back to its BNF character: X⊛ gives X*, X⊕ gives X+ and X¿ gives X?.
     */
    protected String plainStar(String bnf)
    {
        return bnf + "*";
    }

    protected String plainPlus(String bnf)
    {
        return bnf + "+";
    }

    protected String plainOpt(String bnf)
    {
        return bnf + "?";
    }

    protected List<String> seqList(String bnf)
    {
        return seqList(new ArrayList<>(), bnf);
    }

    /**
     * Appends in place and returns the same list.
     */
    protected List<String> seqList(List<String> list, String bnf)
    {
        list.add(bnf);
        return list;
    }

    protected List<String> choiseList(String bnf)
    {
        return seqList(bnf);
    }

    protected List<String> choiseList(List<String> list, String bnf)
    {
        return seqList(list, bnf);
    }

    /**
     * [b, c] gives (b c), the BNF that BnfGrammar.seq names ϕ{b,c}.
     */
    protected String plainSeq(List<String> list)
    {
        return "(" + String.join(" ", list) + ")";
    }

    /**
     * [d, e] gives (d | e). The parentheses keep the choice whole when a quantifier follows.
     */
    protected String plainChoise(List<String> list)
    {
        return "(" + String.join(" | ", list) + ")";
    }

    protected void pipe()
    {
    }

    protected void comma()
    {
    }
}
