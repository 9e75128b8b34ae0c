package org.raltanor.grammar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The rules of a grammar, in the order added, and the value types of its symbols.
 */
public class Grammar
{
    /** Each rule is its name followed by its right side. */
    private final Set<List<String>> rules = new LinkedHashSet<>();
    /**
     * A symbol with no entry carries no value, and getType gives null for it. A second setType for
     * a symbol replaces the first.
     */
    private final Map<String, Class<?>> types = new HashMap<>();

    /**
     * Adds the rule name ::= symbols, unless the grammar holds it already.
     * @param name the left side
     * @param symbols the right side
     */
    public void addRule(String name, List<String> symbols)
    {
        // A fresh list of the name followed by its symbols. Equal rules compare equal, so the set
        // keeps a repeated rule once, at its first place.
        List<String> rule = new ArrayList<>();
        rule.add(name);
        rule.addAll(symbols);
        rules.add(rule);
    }

    /**
     * Records the type of the value that a symbol carries.
     * @param symbol the symbol's name
     * @param type the value's type
     */
    public void setType(String symbol, Class<?> type)
    {
        types.put(symbol, type);
    }

    /**
     * Returns the type of the value that a symbol carries.
     * @param symbol the symbol's name
     * @return the type recorded by setType, or null when the symbol carries no value
     */
    public Class<?> getType(String symbol)
    {
        return types.get(symbol);
    }

    /**
     * Lists the rules, one a line, as name ::= a b c.
     */
    @Override
    public String toString()
    {
        StringBuilder text = new StringBuilder();
        for (List<String> rule : rules)
        {
            text.append(rule.get(0)).append(" ::=");
            // Element 0 is the left side, so an empty right side prints as just "name ::=".
            for (String symbol : rule.subList(1, rule.size()))
            {
                text.append(' ').append(symbol);
            }
            text.append('\n');
        }
        return text.toString();
    }
}
