package org.raltanor.bcc;

/**
 * Thrown by generated parsers when a switch over their states or tokens meets a value that their
 * tables do not cover.
 */
public class SwitchException extends RuntimeException
{
    /**
     * The exception holds no state of its own, so one fixed value serves as its serial form's
     * version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception.
     */
    public SwitchException()
    {
    }
}
