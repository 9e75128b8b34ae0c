/*
 * Parses a string of names, quoted terminals, suffix marks and bracketed sequence and choice lists
 * into a single String value, using an unrolled LR automaton. parse wraps the string in an
 * InputReader and hands it to $parseExpression, which picks one of six scanners by the current
 * state, runs the token's action and then shifts, reduces or accepts. Reductions call inherited
 * builders such as symbol, plainSymbol, seqList, choiseList, plainSeq and plainChoise, and their
 * results stay on the shared value array until the accept returns slot 0. All parse state lives in
 * instance fields, so calls on one instance must not overlap.
 */
package org.raltanor.grammar.impl;

import java.util.List;

import org.raltanor.bcc.SwitchException;
import org.raltanor.parser.ParserFeature;
import org.raltanor.parser.util.Input;
import org.raltanor.parser.util.InputReader;
import org.raltanor.util.EnumSetFlagger;

/**
* This class contains the parser implementation for SyntheticBnfParser grammar.
*/
public final class SyntheticBnfParserImpl extends SyntheticBnfParser
{
    /**
     * Index of the top state; the type array and the value array use the same index, so slot i
     * holds the symbol read while the state in slot i was on top.
     */
    protected int $sp;
    /**
     * Pending token code, or -1 when a new one must be scanned. Shifts and most reductions set it
     * to -1, but the reductions to seqList and choiseList keep it, so the same token is examined
     * again in the goto state.
     */
    protected int $token;
    /**
     * Copy of the token that the action switch and the state tables test.
     */
    protected int $curTok;
    /**
     * Type code of the current token: 8 when it has no value and 12 when its value is in
     * $curDECLARED.
     */
    protected int $curType;
    /**
     * Fixed depth of 100 slots; nesting that needs more throws ArrayIndexOutOfBoundsException,
     * which the catch in $parseExpression passes to recover.
     */
    protected int[] $stateStack = new int[100];
    protected int[] $typeStack = new int[100];
    /**
     * Indexed by type code, not by depth: the constructor puts an Object[100] only into slot 12,
     * and that inner array is the real value stack.
     */
    protected Object[] $valueStack = new Object[100];
    protected int $laState;
    protected int $laToken;
    protected int $laLength;
    protected String[] $sourceStack = new String[100];
    protected int[] $lineStack = new int[100];
    protected int[] $columnStack = new int[100];
    protected int[] $offsetStack = new int[100];
    /**
     * Latest exception caught during a parse pass, kept after it has been given to recover.
     */
    protected Throwable $exception;
    protected String $ruleDescription = null;
    protected String $expectedDescription = null;
    protected String $lastToken = null;
    protected boolean $curBOOLEAN;
    protected byte $curBYTE;
    protected short $curSHORT;
    protected int $curINT;
    protected long $curLONG;
    protected char $curCHAR;
    protected float $curFLOAT;
    protected double $curDOUBLE;
    /**
     * Value of the latest token of type 12; token codes that have no action leave both this and
     * $curType unchanged.
     */
    protected Object $curDECLARED;
    // Table driven LR parse loop. Type 8 carries no value, type 12 values are kept in the
    // Object[] at $valueStack[12]. After an error the reader recovers and parsing restarts.
    private String $parseExpression(InputReader $inputReader)
    {
        // Each pass starts a fresh parse with only state 1 on the stack; the only return is the
        // accept in state 4, and a failed pass falls through to recover and repeats.
        while (true)
        {
            $token = -1;
            $curTok = -1;
            // Starting at 8 means a first token of code 14 or 17, which sets no type, stores no
            // value.
            $curType = 8;
            // Setting -1 and then incrementing puts state 1 into slot 0.
            $sp = -1;
            $sp++;
            $stateStack[$sp]=1;
            try
            {
                parseLoop:while (true)
                {
                    // A token is scanned only when none is pending; after a reduction that kept
                    // its lookahead, this block is skipped and the same token is matched against
                    // the goto state.
                    if ($token < 0)
                    {
                        // The scanner depends on the state: $input1 for states 1, 2, 3, 9 and 10,
                        // which expect the start of an element, $input2 for 4, $input3 for 5,
                        // $input4 for 6 and 11, $input5 for 7 and $input6 for 8 and 12. A result
                        // below 0 means nothing matched and ends the pass.
                        switch ($stateStack[$sp])
                        {
                            case 1:
                            case 2:
                            case 3:
                            case 9:
                            case 10:
                                $token = $input1($inputReader);
                                if ($token < 0)
                                {
                                    break parseLoop;
                                }
                                break;
                            case 4:
                                $token = $input2($inputReader);
                                if ($token < 0)
                                {
                                    break parseLoop;
                                }
                                break;
                            case 5:
                                $token = $input3($inputReader);
                                if ($token < 0)
                                {
                                    break parseLoop;
                                }
                                break;
                            case 6:
                            case 11:
                                $token = $input4($inputReader);
                                if ($token < 0)
                                {
                                    break parseLoop;
                                }
                                break;
                            case 7:
                                $token = $input5($inputReader);
                                if ($token < 0)
                                {
                                    break parseLoop;
                                }
                                break;
                            case 8:
                            case 12:
                                $token = $input6($inputReader);
                                if ($token < 0)
                                {
                                    break parseLoop;
                                }
                                break;
                            default:
                                // An unknown state throws SwitchException, which the catch below
                                // passes to recover.
                                throw new SwitchException();
                        }
                        $curTok = $token;
                        // Codes 6 and 7 turn the scanned text into a value of type 12, codes 8 and
                        // 9 call pipe and comma and carry no value, and the other listed codes
                        // need no action.
                        switch ($curTok)
                        {
                            // These codes keep $curType and $curDECLARED from the previous token,
                            // so the type write below repeats that token's type and value.
                            case 0:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 17:
                                break;
                            case 6:
                                    // The text is taken from getString here, before clear runs
                                    // below.
                                    $curDECLARED = anonymousTerminal($inputReader.getString());
                                    $curType = 12;
                                break;
                            case 7:
                                    $curDECLARED = symbolName($inputReader.getString());
                                    $curType = 12;
                                break;
                            case 8:
                                    pipe();
                                    $curType = 8;
                                break;
                            case 9:
                                    comma();
                                    $curType = 8;
                                break;
                            default:
                                throw new SwitchException();
                        }
                        // clear runs only after the action has taken its text from getString.
                        $inputReader.clear();
                    }
                    // Stores the current type at the top slot, and for type 12 its value as well.
                    // This also runs on passes that reuse a kept lookahead, and then writes into
                    // the slot of the state just pushed by the goto.
                    switch ($curType)
                    {
                        case 8:
                            $typeStack[$sp] = $curType;
                            break;
                        case 12:
                            $typeStack[$sp] = $curType;
                            ((Object[])$valueStack[$curType])[$sp] = $curDECLARED;
                            break;
                        default:
                            throw new SwitchException();
                    }
                    // The nested labelled blocks lay out the reduce code as fall-through. Breaking
                    // a label runs the code after that block: a suffix label runs its own
                    // reduction and jumps to plainReduced, while a name or quoted terminal runs
                    // symbol and then plainSymbol before reaching the goto table.
                    plainReduced:
                    {
                        symbolReduced:
                        {
                            anonymousTerminalShifted:
                            {
                                symbolNameShifted:
                                {
                                    optShifted:
                                    {
                                        plusShifted:
                                        {
                                            starShifted:
                                            {
                                                seqListReduced:
                                                {
                                                    // Shifts push the next state and set $token to -1.
                                                    // The reductions for sequence and choice lists pop
                                                    // entries and continue at the list gotos below the
                                                    // switch.
                                                    switch ($stateStack[$sp])
                                                    {
                                                        // States 1, 2, 3, 9 and 10 share one action table:
                                                        // codes 17 and 14 open a nested list in state 2 or
                                                        // 3, while codes 6 and 7 are reduced at once to a
                                                        // plain element without pushing a state for the
                                                        // token.
                                                        case 1:
                                                            switch ($curTok)
                                                            {
                                                                case 17:
                                                                    $sp++;
                                                                    $stateStack[$sp]=2;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 14:
                                                                    $sp++;
                                                                    $stateStack[$sp]=3;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 6:
                                                                    break anonymousTerminalShifted;
                                                                case 7:
                                                                    break symbolNameShifted;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // Same table as state 1; because code 17 can be read
                                                        // again here, lists nest as deep as the 100-slot
                                                        // arrays allow.
                                                        case 2:
                                                            switch ($curTok)
                                                            {
                                                                case 17:
                                                                    $sp++;
                                                                    $stateStack[$sp]=2;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 14:
                                                                    $sp++;
                                                                    $stateStack[$sp]=3;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 6:
                                                                    break anonymousTerminalShifted;
                                                                case 7:
                                                                    break symbolNameShifted;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // Entered after code 14; elements read here become
                                                        // choice lists instead of sequence lists.
                                                        case 3:
                                                            switch ($curTok)
                                                            {
                                                                case 17:
                                                                    $sp++;
                                                                    $stateStack[$sp]=2;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 14:
                                                                    $sp++;
                                                                    $stateStack[$sp]=3;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 6:
                                                                    break anonymousTerminalShifted;
                                                                case 7:
                                                                    break symbolNameShifted;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // State 4 holds a finished top-level element: codes
                                                        // 13, 12 and 11 wrap it again, and code 0, which the
                                                        // scanners return at end of input, accepts.
                                                        case 4:
                                                            switch ($curTok)
                                                            {
                                                                case 13:
                                                                    break optShifted;
                                                                case 12:
                                                                    break plusShifted;
                                                                case 11:
                                                                    break starShifted;
                                                                case 0:
                                                                        // Accept returns slot 0, where each reduction of a
                                                                        // plain element above state 1 leaves its result;
                                                                        // with stack [1, 4] at $sp 1, $sp drops to 0 and
                                                                        // slot 0 is returned.
                                                                        $sp--;
                                                                        return (String) ((Object[])$valueStack[12])[0];
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // State 5 follows a sequence list opened by code 17:
                                                        // code 9 shifts a separator, code 15 closes the
                                                        // list.
                                                        case 5:
                                                            switch ($curTok)
                                                            {
                                                                case 9:
                                                                    $sp++;
                                                                    $stateStack[$sp]=9;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 15:
                                                                        // Closing shifts code 15 and then pops three
                                                                        // entries: the opening code, the list and the
                                                                        // closing code. The list sits one slot above the new
                                                                        // top, so with stack [1, 2, 5] at $sp 2, $sp goes to
                                                                        // 3 and then 0, and plainSeq reads slot 1 and writes
                                                                        // slot 0.
                                                                        $sp++;
                                                                        $sp -= 3;
                                                                        ((Object[])$valueStack[12])[$sp] = plainSeq((List)(((Object[])$valueStack[12])[$sp+1]));
                                                                        $typeStack[$sp] = 12;
                                                                        $token=-1;
                                                                    // The closing code is consumed, and the result
                                                                    // continues at the plain-element goto.
                                                                    break plainReduced;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // State 6 holds an element just read inside a
                                                        // sequence list: suffix codes wrap it first, while
                                                        // code 9 or 15 turns it into a one-element list and
                                                        // keeps the token as lookahead.
                                                        case 6:
                                                            switch ($curTok)
                                                            {
                                                                case 11:
                                                                    break starShifted;
                                                                case 12:
                                                                    break plusShifted;
                                                                case 13:
                                                                    break optShifted;
                                                                case 9:
                                                                case 15:
                                                                        // Only the element's state is popped, and seqList
                                                                        // replaces the element in that same slot.
                                                                        $sp--;
                                                                        ((Object[])$valueStack[12])[$sp] = seqList((String)(((Object[])$valueStack[12])[$sp+0]));
                                                                        $typeStack[$sp] = 12;
                                                                    // Continues at the sequence-list goto, which
                                                                    // requires state 2 below.
                                                                    break seqListReduced;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // State 7 mirrors state 5 for choice lists, with
                                                        // code 8 as the separator and code 15 as the closer.
                                                        case 7:
                                                            switch ($curTok)
                                                            {
                                                                case 8:
                                                                    $sp++;
                                                                    $stateStack[$sp]=10;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 15:
                                                                        // Same three-entry pop as in state 5; plainChoise
                                                                        // reads the list from slot $sp+1 and the result goes
                                                                        // to the plain-element goto.
                                                                        $sp++;
                                                                        $sp -= 3;
                                                                        ((Object[])$valueStack[12])[$sp] = plainChoise((List)(((Object[])$valueStack[12])[$sp+1]));
                                                                        $typeStack[$sp] = 12;
                                                                        $token=-1;
                                                                    break plainReduced;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // State 8 is the choice-list counterpart of state 6.
                                                        case 8:
                                                            switch ($curTok)
                                                            {
                                                                case 8:
                                                                case 15:
                                                                        // The one-argument choiseList is applied to the
                                                                        // element in place, and the token stays as
                                                                        // lookahead.
                                                                        $sp--;
                                                                        ((Object[])$valueStack[12])[$sp] = choiseList((String)(((Object[])$valueStack[12])[$sp+0]));
                                                                        $typeStack[$sp] = 12;
                                                                    break;
                                                                case 13:
                                                                    break optShifted;
                                                                case 12:
                                                                    break plusShifted;
                                                                case 11:
                                                                    break starShifted;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                            // This unlabelled break, like the one in state 12,
                                                            // leaves the state switch and lands on the
                                                            // choice-list goto right after it.
                                                            break;
                                                        // States 9 and 10 are entered after a separator and
                                                        // read the next element with the same table as state
                                                        // 1.
                                                        case 9:
                                                            switch ($curTok)
                                                            {
                                                                case 17:
                                                                    $sp++;
                                                                    $stateStack[$sp]=2;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 14:
                                                                    $sp++;
                                                                    $stateStack[$sp]=3;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 6:
                                                                    break anonymousTerminalShifted;
                                                                case 7:
                                                                    break symbolNameShifted;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        case 10:
                                                            switch ($curTok)
                                                            {
                                                                case 17:
                                                                    $sp++;
                                                                    $stateStack[$sp]=2;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 14:
                                                                    $sp++;
                                                                    $stateStack[$sp]=3;
                                                                    $token=-1;
                                                                    continue parseLoop;
                                                                case 6:
                                                                    break anonymousTerminalShifted;
                                                                case 7:
                                                                    break symbolNameShifted;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // State 11 holds an element that follows a separator
                                                        // in a sequence list: code 9 or 15 appends it, while
                                                        // suffix codes wrap it first.
                                                        case 11:
                                                            switch ($curTok)
                                                            {
                                                                case 12:
                                                                    break plusShifted;
                                                                case 13:
                                                                    break optShifted;
                                                                case 9:
                                                                case 15:
                                                                        // Pops the element, the separator and the list
                                                                        // state, leaving $sp on the list's slot with the
                                                                        // element two slots higher. With stack [1, 2, 5, 9,
                                                                        // 11] at $sp 4, $sp becomes 1 and seqList combines
                                                                        // slot 1 with slot 3.
                                                                        $sp -= 3;
                                                                        ((Object[])$valueStack[12])[$sp] = seqList((List)(((Object[])$valueStack[12])[$sp+0]), (String)((Object[])$valueStack[12])[$sp+2]);
                                                                        $typeStack[$sp] = 12;
                                                                    break seqListReduced;
                                                                case 11:
                                                                    break starShifted;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                        // State 12 does the same for choice lists, keeping
                                                        // the lookahead.
                                                        case 12:
                                                            switch ($curTok)
                                                            {
                                                                case 8:
                                                                case 15:
                                                                        $sp -= 3;
                                                                        ((Object[])$valueStack[12])[$sp] = choiseList((List)(((Object[])$valueStack[12])[$sp+0]), (String)((Object[])$valueStack[12])[$sp+2]);
                                                                        $typeStack[$sp] = 12;
                                                                    break;
                                                                case 13:
                                                                    break optShifted;
                                                                case 12:
                                                                    break plusShifted;
                                                                case 11:
                                                                    break starShifted;
                                                                default:
                                                                    break parseLoop;
                                                            }
                                                            break;
                                                        // Any other state number throws, and the catch
                                                        // passes the exception to recover.
                                                        default:
                                                            throw new SwitchException();
                                                    }
                                                    // choice list reduced
                                                    if ($stateStack[$sp] != 3)
                                                    {
                                                        throw new SwitchException();
                                                    }
                                                    // Goto for a choice list: it can sit only on state 3
                                                    // and moves to state 7, and the next pass reuses the
                                                    // kept lookahead.
                                                    $sp++;
                                                    $stateStack[$sp]=7;
                                                    continue;
                                                }
                                                // sequence list reduced
                                                if ($stateStack[$sp] != 2)
                                                {
                                                    throw new SwitchException();
                                                }
                                                // Goto for a sequence list: from state 2 to state 5,
                                                // again reusing the kept lookahead.
                                                $sp++;
                                                $stateStack[$sp]=5;
                                                continue;
                                            }
                                            // Reached through starShifted: the suffix is shifted,
                                            // then two entries are popped, and plainStar wraps the
                                            // element in its own slot before the suffix is
                                            // consumed. With stack [1, 4] at $sp 1, $sp goes to 2
                                            // and then 0, and slot 0 is rewritten.
                                            $sp++;
                                            $sp -= 2;
                                            ((Object[])$valueStack[12])[$sp] = plainStar((String)((Object[])$valueStack[12])[$sp+0]);
                                            $typeStack[$sp] = 12;
                                            $token=-1;
                                            break plainReduced;
                                        }
                                        // Same two-entry reduction for plusShifted, calling
                                        // plainPlus.
                                        $sp++;
                                        $sp -= 2;
                                        ((Object[])$valueStack[12])[$sp] = plainPlus((String)((Object[])$valueStack[12])[$sp+0]);
                                        $typeStack[$sp] = 12;
                                        $token=-1;
                                        break plainReduced;
                                    }
                                    // Same two-entry reduction for optShifted, calling plainOpt.
                                    $sp++;
                                    $sp -= 2;
                                    ((Object[])$valueStack[12])[$sp] = plainOpt((String)((Object[])$valueStack[12])[$sp+0]);
                                    $typeStack[$sp] = 12;
                                    $token=-1;
                                    break plainReduced;
                                }
                                // Reached through symbolNameShifted: the name is shifted and
                                // reduced at once, so $sp ends where it was and symbol wraps the
                                // value written for the token at the top slot.
                                $sp++;
                                $sp--;
                                ((Object[])$valueStack[12])[$sp] = symbol((String)((Object[])$valueStack[12])[$sp+0]);
                                $typeStack[$sp] = 12;
                                $token=-1;
                                // Jumps past the anonymousTerminalShifted reduction, so symbol
                                // runs once.
                                break symbolReduced;
                            }
                            // Reached through anonymousTerminalShifted; the quoted terminal is
                            // wrapped by symbol in the same way.
                            $sp++;
                            $sp--;
                            ((Object[])$valueStack[12])[$sp] = symbol((String)((Object[])$valueStack[12])[$sp+0]);
                            $typeStack[$sp] = 12;
                            $token=-1;
                        }
                        // Both paths then reduce to a plain element, which is valid only above a
                        // state that reads elements.
                        int state = $stateStack[$sp];
                        if (state != 1 && state != 2 && state != 3 && state != 9 && state != 10)
                        {
                            throw new SwitchException();
                        }
                        $sp++;
                        $sp--;
                        ((Object[])$valueStack[12])[$sp] = plainSymbol((String)((Object[])$valueStack[12])[$sp+0]);
                        $typeStack[$sp] = 12;
                    }
                    // Goto for a plain element: 1 to 4, 2 to 6, 3 to 8, 9 to 11 and 10 to 12.
                    // Every path that arrives here has set $token to -1, so the next pass scans a
                    // new token.
                    if ($stateStack[$sp] == 1)
                    {
                        $sp++;
                        $stateStack[$sp]=4;
                        continue;
                    }
                    if ($stateStack[$sp] == 2)
                    {
                        $sp++;
                        $stateStack[$sp]=6;
                        continue;
                    }
                    if ($stateStack[$sp] == 3)
                    {
                        $sp++;
                        $stateStack[$sp]=8;
                        continue;
                    }
                    if ($stateStack[$sp] == 9)
                    {
                        $sp++;
                        $stateStack[$sp]=11;
                        continue;
                    }
                    if ($stateStack[$sp] == 10)
                    {
                        $sp++;
                        $stateStack[$sp]=12;
                        continue;
                    }
                    throw new SwitchException();
                }
            }
            catch (Exception e)
            {
                // Any exception in the pass, including SwitchException, a failed cast or overrun
                // of the 100-slot arrays, is stored and given to recover, and then a fresh pass
                // starts.
                $exception = e;
                $inputReader.recover($exception);
                continue;
            }
            // Reached when a scanner matched nothing or a state had no action for the token;
            // recover is called without an exception before the next pass.
            $inputReader.recover();
        }
    }
    @Override
    public String parse(String $in)
    {
        // Wraps the string in an InputReader with a feature set built by EnumSetFlagger, and
        // returns whatever $parseExpression accepts.
        InputReader $inputReader = Input.getInstance($in, EnumSetFlagger.getSet(ParserFeature.class, 2048));
        return $parseExpression($inputReader);
    }
    /**
     * Scans one suffix character: 8859 gives token 11, 8853 gives 12 and 191 gives 13. End of
     * input gives 0, the code state 4 accepts, and any other character gives -1 without being
     * unread.
     */
    private int $input2(InputReader $inputReader)
    {
        int cc = -1;
        int accepted = -1;
        accepted = -1;
        cc = $inputReader.read();
        if (cc >= 0)
        {
            switch (cc)
            {
                case 8859:
                    accepted = 11;
                    break;
                case 8853:
                    accepted = 12;
                    break;
                case 191:
                    accepted = 13;
                    break;
                default:
                    if (accepted == -1)
                    {
                        return accepted;
                    }
                    $inputReader.unread(cc);
                    break;
            }
            return accepted;
        }
        else
        {
            if (accepted == -1)
            {
                return 0;
            }
            return accepted;
        }
    }
    /**
     * Scans a choice-list separator or closer: 124 gives token 8 and 125 gives 15. End of input
     * gives 0 and other characters give -1.
     */
    private int $input5(InputReader $inputReader)
    {
        int cc = -1;
        int accepted = -1;
        accepted = -1;
        cc = $inputReader.read();
        if (cc >= 0)
        {
            switch (cc)
            {
                case 124:
                    accepted = 8;
                    break;
                case 125:
                    accepted = 15;
                    break;
                default:
                    if (accepted == -1)
                    {
                        return accepted;
                    }
                    $inputReader.unread(cc);
                    break;
            }
            return accepted;
        }
        else
        {
            if (accepted == -1)
            {
                return 0;
            }
            return accepted;
        }
    }
    /**
     * Combines the codes of $input2 and $input5 for an element inside a choice list, which may
     * take a suffix or be followed by a separator or closer.
     */
    private int $input6(InputReader $inputReader)
    {
        int cc = -1;
        int accepted = -1;
        accepted = -1;
        cc = $inputReader.read();
        if (cc >= 0)
        {
            switch (cc)
            {
                case 8859:
                    accepted = 11;
                    break;
                case 8853:
                    accepted = 12;
                    break;
                case 191:
                    accepted = 13;
                    break;
                case 124:
                    accepted = 8;
                    break;
                case 125:
                    accepted = 15;
                    break;
                default:
                    if (accepted == -1)
                    {
                        return accepted;
                    }
                    $inputReader.unread(cc);
                    break;
            }
            return accepted;
        }
        else
        {
            if (accepted == -1)
            {
                return 0;
            }
            return accepted;
        }
    }
    /**
     * Scans the start of an element. It recognises a run of name characters (token 7), 931 or 981
     * followed by 123 (tokens 14 and 17), and a quoted terminal with at least one character
     * between 96 and 180 or between two 39s (token 6).
     */
    private int $input1(InputReader $inputReader)
    {
        int cc = -1;
        int accepted = -1;
        accepted = -1;
        cc = $inputReader.read();
        if (cc < 0)
        {
            if (accepted == -1)
            {
                return 0;
            }
            return accepted;
        }
        // Name characters are the codes in [33,39), [45,63), [64,96), [97,124), [126,128),
        // [192,215) and [216,247), and the run is taken greedily.
        if ((cc >= 216 && cc < 247) || (cc >= 64 && cc < 96) || (cc >= 45 && cc < 63) || (cc >= 126 && cc < 128) || (cc >= 33 && cc < 39) || (cc >= 192 && cc < 215) || (cc >= 97 && cc < 124))
        {
            accepted = 7;
            cc = $inputReader.read();
            if (cc < 0)
            {
                if (accepted == -1)
                {
                    return 0;
                }
                return accepted;
            }
            if ((cc >= 216 && cc < 247) || (cc >= 64 && cc < 96) || (cc >= 45 && cc < 63) || (cc >= 126 && cc < 128) || (cc >= 33 && cc < 39) || (cc >= 192 && cc < 215) || (cc >= 97 && cc < 124))
            {
                do
                {
                    accepted = 7;
                    cc = $inputReader.read();
                    // End of input after at least one name character returns 7 with nothing to
                    // unread.
                    if (cc < 0)
                    {
                        if (accepted == -1)
                        {
                            return 0;
                        }
                        return accepted;
                    }
                }
                while ((cc >= 216 && cc < 247) || (cc >= 64 && cc < 96) || (cc >= 45 && cc < 63) || (cc >= 126 && cc < 128) || (cc >= 33 && cc < 39) || (cc >= 192 && cc < 215) || (cc >= 97 && cc < 124));
            }
        }
        else
        {
            // 931 followed by 123 gives token 14; any other second character leaves accepted at -1
            // and falls through to the final return.
            if (cc == 931)
            {
                accepted = -1;
                cc = $inputReader.read();
                if (cc >= 0)
                {
                    if (cc == 123)
                    {
                        accepted = 14;
                        return accepted;
                    }
                }
                else
                {
                    if (accepted == -1)
                    {
                        return 0;
                    }
                    return accepted;
                }
            }
            else
            {
                // A terminal opened by 96 runs to the first 180. An empty body, as in 96 then 180,
                // returns -1, and end of input before the closer returns 0.
                if (cc == 96)
                {
                    accepted = -1;
                    cc = $inputReader.read();
                    if (cc >= 0)
                    {
                        // This range test admits every code except 180.
                        if ((cc >= 181) || (cc >= 0 && cc < 180))
                        {
                            accepted = -1;
                            cc = $inputReader.read();
                            if (cc >= 0)
                            {
                                if (cc == 180)
                                {
                                    accepted = 6;
                                    return accepted;
                                }
                            }
                            else
                            {
                                if (accepted == -1)
                                {
                                    return 0;
                                }
                                return accepted;
                            }
                            if ((cc >= 181) || (cc >= 0 && cc < 180))
                            {
                                do
                                {
                                    accepted = -1;
                                    cc = $inputReader.read();
                                    if (cc >= 0)
                                    {
                                        if (cc == 180)
                                        {
                                            accepted = 6;
                                            return accepted;
                                        }
                                    }
                                    else
                                    {
                                        if (accepted == -1)
                                        {
                                            return 0;
                                        }
                                        return accepted;
                                    }
                                }
                                while ((cc >= 181) || (cc >= 0 && cc < 180));
                            }
                        }
                        else
                        {
                            if (accepted == -1)
                            {
                                return accepted;
                            }
                            $inputReader.unread(cc);
                            return accepted;
                        }
                    }
                    else
                    {
                        if (accepted == -1)
                        {
                            return 0;
                        }
                        return accepted;
                    }
                }
                else
                {
                    if (cc == 981)
                    {
                        accepted = -1;
                        cc = $inputReader.read();
                        if (cc >= 0)
                        {
                            if (cc == 123)
                            {
                                accepted = 17;
                                return accepted;
                            }
                        }
                        else
                        {
                            if (accepted == -1)
                            {
                                return 0;
                            }
                            return accepted;
                        }
                    }
                    else
                    {
                        // Same shape for a terminal between two 39s: 39, 120, 39 returns 6, while
                        // 39, 39 returns -1.
                        if (cc == 39)
                        {
                            accepted = -1;
                            cc = $inputReader.read();
                            if (cc >= 0)
                            {
                                // Every code except 39 may appear inside.
                                if ((cc >= 40) || (cc >= 0 && cc < 39))
                                {
                                    accepted = -1;
                                    cc = $inputReader.read();
                                    if (cc >= 0)
                                    {
                                        if (cc == 39)
                                        {
                                            accepted = 6;
                                            return accepted;
                                        }
                                    }
                                    else
                                    {
                                        if (accepted == -1)
                                        {
                                            return 0;
                                        }
                                        return accepted;
                                    }
                                    if ((cc >= 40) || (cc >= 0 && cc < 39))
                                    {
                                        do
                                        {
                                            accepted = -1;
                                            cc = $inputReader.read();
                                            if (cc >= 0)
                                            {
                                                if (cc == 39)
                                                {
                                                    accepted = 6;
                                                    return accepted;
                                                }
                                            }
                                            else
                                            {
                                                if (accepted == -1)
                                                {
                                                    return 0;
                                                }
                                                return accepted;
                                            }
                                        }
                                        while ((cc >= 40) || (cc >= 0 && cc < 39));
                                    }
                                }
                                else
                                {
                                    if (accepted == -1)
                                    {
                                        return accepted;
                                    }
                                    $inputReader.unread(cc);
                                    return accepted;
                                }
                            }
                            else
                            {
                                if (accepted == -1)
                                {
                                    return 0;
                                }
                                return accepted;
                            }
                        }
                        else
                        {
                            // No element can start with this character, and accepted is still -1
                            // here, so -1 is returned.
                            if (accepted == -1)
                            {
                                return accepted;
                            }
                            $inputReader.unread(cc);
                            return accepted;
                        }
                    }
                }
            }
        }
        // Reached when a name run stops on a non-name character, or when 931 or 981 is not
        // followed by 123; the second case returns -1 without unreading either character.
        if (accepted == -1)
        {
            return accepted;
        }
        // The character that ended the name run is unread, so input 97, 98, 44 returns 7 and
        // leaves 44 for the next scanner.
        $inputReader.unread(cc);
        return accepted;
    }
    /**
     * Scans what may follow a sequence list: 125 gives token 15 and 44 gives 9. End of input gives
     * 0 and other characters give -1.
     */
    private int $input3(InputReader $inputReader)
    {
        int cc = -1;
        int accepted = -1;
        accepted = -1;
        cc = $inputReader.read();
        if (cc >= 0)
        {
            switch (cc)
            {
                case 125:
                    accepted = 15;
                    break;
                case 44:
                    accepted = 9;
                    break;
                default:
                    if (accepted == -1)
                    {
                        return accepted;
                    }
                    $inputReader.unread(cc);
                    break;
            }
            return accepted;
        }
        else
        {
            if (accepted == -1)
            {
                return 0;
            }
            return accepted;
        }
    }
    /**
     * Combines the codes of $input2 and $input3 for an element inside a sequence list.
     */
    private int $input4(InputReader $inputReader)
    {
        int cc = -1;
        int accepted = -1;
        accepted = -1;
        cc = $inputReader.read();
        if (cc >= 0)
        {
            switch (cc)
            {
                case 8859:
                    accepted = 11;
                    break;
                case 8853:
                    accepted = 12;
                    break;
                case 191:
                    accepted = 13;
                    break;
                case 44:
                    accepted = 9;
                    break;
                case 125:
                    accepted = 15;
                    break;
                default:
                    if (accepted == -1)
                    {
                        return accepted;
                    }
                    $inputReader.unread(cc);
                    break;
            }
            return accepted;
        }
        else
        {
            if (accepted == -1)
            {
                return 0;
            }
            return accepted;
        }
    }
    /**
     * Slot 12 of $valueStack is the only one given an array, matching the single value-carrying
     * type. The remaining fields are reset here, and $parseExpression also resets $sp, $token,
     * $curTok and $curType on every pass.
     */
    public SyntheticBnfParserImpl()
    {
        this.$valueStack[12]=new Object[100];
        this.$sp = 0;
        this.$token = 0;
        this.$curTok = 0;
        this.$curType = 0;
        this.$laState = 0;
        this.$laToken = 0;
        this.$laLength = 0;
        this.$exception = null;
        this.$ruleDescription = null;
        this.$expectedDescription = null;
        this.$lastToken = null;
    }
}
