package org.raltanor.parser;

/**
 * Features that a parser asks of its input. The parsers here ask for none.
 */
public enum ParserFeature
{
}
