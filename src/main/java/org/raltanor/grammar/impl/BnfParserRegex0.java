/*
 * Matches one or more characters with codes 0 to 255 against an InputReader, as the expression set
 * in the constructor describes. match scans greedily from the current position, while find moves
 * forward until a match starts, calling the reader's findAccept, findPushback and findRecover
 * hooks around each attempt.
 */
package org.raltanor.grammar.impl;

import java.io.IOException;

import org.raltanor.parser.util.InputReader;
import org.raltanor.regex.Regex;

public class BnfParserRegex0 extends Regex
{

    /**
     * minLength 1 and acceptEmpty false agree with the one-or-more form of the expression.
     */
    public BnfParserRegex0()
    {
        super.acceptEmpty = false;
        super.expression = "[\\x00-\\xff]+";
        super.minLength = 1;
        super.maxLength = Integer.MAX_VALUE;
    }

    /**
     * Returns 1 once an in-range character has been read, -1 if the first character is out of
     * range, and 0 if input ends before any character. For codes 65, 66, 300 it reads all three,
     * unreads 300 and returns 1.
     */
    public int match(InputReader reader) throws IOException
    {
        int cc = -1;
        int accepted = -1;
        accepted = -1;
        cc = reader.read();
        if (cc < 0)
        {
            if (accepted == -1)
            {
                return 0;
            }
            return accepted;
        }
        if (cc >= 0 && cc < 256)
        {
            accepted = 1;
            cc = reader.read();
            if (cc < 0)
            {
                if (accepted == -1)
                {
                    return 0;
                }
                return accepted;
            }
            if (cc >= 0 && cc < 256)
            {
                do
                {
                    accepted = 1;
                    cc = reader.read();
                    if (cc < 0)
                    {
                        if (accepted == -1)
                        {
                            return 0;
                        }
                        return accepted;
                    }
                }
                while (cc >= 0 && cc < 256);
            }
        }
        if (accepted == -1)
        {
            return accepted;
        }
        reader.unread(cc);
        return accepted;
    }

    /**
     * Each outer pass resets accepted and tries one match. An out-of-range first character leads
     * to findRecover and another pass. End of input returns 0 unless a match is already under way,
     * in which case it returns 1.
     */
    public int find(InputReader reader) throws IOException
    {
        int cc = -1;
        int accepted = -1;
        do
        {
            accepted = -1;
            cc = reader.read();
            if (cc < 0)
            {
                if (accepted == -1)
                {
                    return 0;
                }
                return accepted;
            }
            if (cc >= 0 && cc < 256)
            {
                // setAcceptStart(1) precedes the first two accepted characters and
                // setAcceptStart(2) each later one, with findAccept called once per accepted
                // character.
                reader.setAcceptStart(1);
                accepted = 1;
                reader.findAccept();
                cc = reader.read();
                if (cc < 0)
                {
                    if (accepted == -1)
                    {
                        return 0;
                    }
                    return accepted;
                }
                if (cc >= 0 && cc < 256)
                {
                    reader.setAcceptStart(1);
                    do
                    {
                        accepted = 1;
                        reader.findAccept();
                        cc = reader.read();
                        if (cc < 0)
                        {
                            if (accepted == -1)
                            {
                                return 0;
                            }
                            return accepted;
                        }
                        if (cc < 0 || cc >= 256)
                        {
                            break;
                        }
                        reader.setAcceptStart(2);
                    }
                    while (true);
                }
            }
            // A match stopped by an out-of-range character calls findPushback before returning 1.
            if (accepted != -1)
            {
                reader.findPushback();
                return accepted;
            }
            reader.findRecover();
        }
        while (true);
    }

}
