/*
 * Parses a small expression language of names, quoted terminals, postfix operators,
 * brace-delimited sequences and brace-delimited choices into a TypeMirror, using an unrolled LR
 * automaton whose states and token codes are plain integers. parseIt wraps the string in an
 * InputReader and passes it to $parseExpression. That method keeps parallel state, type and value
 * stacks indexed by $sp, and picks one of six scanners ($input1 to $input6) according to the state
 * on top. It runs shift, reduce and goto steps as nested switches and labelled breaks. Each
 * reduction calls a SyntheticParser builder (symbol, plainSymbol, plainStar, plainPlus, plainOpt,
 * seqList, plainSeq, choiseList, plainChoise) and writes the result back onto the value stack. All
 * parse state lives in instance fields that each pass resets, so calls on one instance must not
 * overlap.
 */
package org.raltanor.grammar.impl;

import java.util.List;

import javax.lang.model.type.TypeMirror;

import org.raltanor.bcc.SwitchException;
import org.raltanor.grammar.Grammar;
import org.raltanor.parser.ParserFeature;
import org.raltanor.parser.util.Input;
import org.raltanor.parser.util.InputReader;
import org.raltanor.util.EnumSetFlagger;

/**
 * The builder results are treated as opaque Objects here and are cast to List, String or
 * TypeMirror only where the next builder call needs that type.
 */
public final class SyntheticParserImpl extends SyntheticParser
{
    /**
     * Index of the top of the state stack. The type and value slots at index i belong to the
     * symbol that was shifted while state i was on top. The parse loop sets it to -1 and then
     * pushes the start state at 0.
     */
    protected int $sp;
    /**
     * Current lookahead token code, where -1 means the token has been consumed and a new one must
     * be scanned. Reductions that do not consume the lookahead leave it at or above 0, so the same
     * token is handled again in the new state.
     */
    protected int $token;
    /**
     * Copy of the lookahead that the action switches dispatch on. It keeps its value after $token
     * is reset to -1.
     */
    protected int $curTok;
    /**
     * Type tag of the lookahead's value: 8 means the token carries no value, and 12 means the
     * value is in $curDECLARED and goes into the Object array held at $valueStack[12].
     */
    protected int $curType;
    
    /**
     * Holds 100 states. Nesting that pushes past index 99 throws ArrayIndexOutOfBoundsException,
     * which the catch in the parse loop turns into a recover call and a restart.
     */
    protected int $stateStack[] = new int[100];
    
    /**
     * Records 8 or 12 for each slot, mirroring $curType at the time the slot was written or
     * reduced.
     */
    protected int $typeStack[] = new int[100];
    /**
     * Indexed by type tag rather than by stack depth. The constructor fills only element 12, with
     * an Object[100] that holds every value; the other elements stay null and no code path casts
     * them.
     */
    protected Object $valueStack[] = new Object[100];

    protected int $laState;
    protected int $laToken;
    protected int $laLength;
    
    protected String $sourceStack[] = new String[100];
    protected int $lineStack[] = new int[100];
    protected int $columnStack[] = new int[100];
    protected int $offsetStack[] = new int[100];
    
    /**
     * Last exception caught by the parse loop, kept here and handed to the input reader's recover
     * method.
     */
    protected Throwable $exception;
    
    protected String $ruleDescription;
    protected String $expectedDescription;
    protected String $lastToken;
    
    /**
     * Empty override, so nothing happens when the base class invokes this hook.
     */
    @Override
    protected void pipe()
    {
    }
    
    /**
     * Empty override of the base-class hook, same as pipe.
     */
    @Override
    protected void comma()
    {
    }
    
    protected boolean $curBOOLEAN;
    protected byte $curBYTE;
    protected short $curSHORT;
    protected int $curINT;
    protected long $curLONG;
    protected char $curCHAR;
    protected float $curFLOAT;
    protected double $curDOUBLE;
    /**
     * Value of the current token 6 or 7, copied onto the value stack at $sp before the action
     * switch runs.
     */
    protected Object $curDECLARED;
    
    // Table driven parser: on an exception the input reader recovers and parsing starts over.
    private TypeMirror $parseExpression(InputReader $inputReader, Grammar GRAMMAR)
    {
        // Each pass resets the cursors and pushes start state 1 at index 0. The only return is the
        // accept of state 4 on token 0; every syntax error or caught exception leads back here for
        // another pass.
        for(;;)
        {
            // A $token of -1 forces a scan on the first iteration, and a $curType of 8 means no
            // value is pending yet.
            $token = -1;
            $curTok = -1;
            $curType = 8;
            $sp = -1;
            
            $sp++;
            $stateStack[ $sp ] = 1;
            try
            {
                tokens:
                {
                    // Each iteration scans a token if none is pending, records its type and value
                    // at $sp, and then runs the action for the state on top.
                    for(;;)
                    {
                        if ($token < 0)
                        {
                            // Each state accepts a different token set, so it gets its own
                            // scanner. States 1, 2, 3, 9 and 10 expect an operand, and state 4
                            // uses $input2, whose end-of-input result 0 is accepted only by state
                            // 4.
                            switch($stateStack[ $sp ])
                            {
                                case 1:
                                case 2:
                                case 3:
                                case 9:
                                case 10:
                                    $token = $input1( $inputReader );
                                    // A negative code means the scanner matched nothing. Leaving
                                    // the tokens block skips the catch and reaches the plain
                                    // recover call and a restart.
                                    if ($token < 0) break tokens;
                                    break;
                                case 4:
                                    $token = $input2( $inputReader );
                                    if ($token < 0) break tokens;
                                    break;
                                case 5:
                                    $token = $input3( $inputReader );
                                    if ($token < 0) break tokens;
                                    break;
                                case 6:
                                case 11:
                                    $token = $input4( $inputReader );
                                    if ($token < 0) break tokens;
                                    break;
                                case 7:
                                    $token = $input5( $inputReader );
                                    if ($token < 0) break tokens;
                                    break;
                                case 8:
                                case 12:
                                    $token = $input6( $inputReader );
                                    if ($token < 0) break tokens;
                                    break;
                                default:
                                    // States outside 1 to 12 cannot be pushed by the tables below.
                                    throw new SwitchException();
                            }
                            $curTok = $token;
                            // Only tokens 6 and 7 carry text. Tokens 8 and 9 set type 8
                            // explicitly, while tokens 0, 11 to 15 and 17 leave $curType and
                            // $curDECLARED as the previous token set them.
                            switch ($curTok)
                            {
                                case 0:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 17:	break;
                                // The token text from the reader is passed with GRAMMAR. The
                                // result is later fed to symbol as a String when the
                                // anonymousTerminal path reduces it.
                                case 6:		$curDECLARED = anonymousTerminal($inputReader.getString(), GRAMMAR);
                                    $curType = 12;
                                    break;
                                case 7:		$curDECLARED = symbolName($inputReader.getString());
                                    $curType = 12;
                                    break;
                                case 8:		$curType = 8;
                                    break;
                                case 9:		$curType = 8;
                                    break;
                                default:
                                    throw new SwitchException();
                            }
                            // Called only after the token's text has been taken with getString,
                            // and before the next scan.
                            $inputReader.clear();
                        }
                        // Writes the lookahead's tag into slot $sp, and its value too when the tag
                        // is 12. A shift then pushes a state above it, so the slot stays paired
                        // with this token.
                        switch ($curType)
                        {
                            case 8:	$typeStack[ $sp ] = 8;
                                break;
                            case 12:	$typeStack[ $sp ] = $curType;
                                ((Object[])$valueStack[$curType])[ $sp ] = $curDECLARED;
                                break;
                            default:
                                throw new SwitchException();
                        }

                        // Each labelled break runs the code that follows its block. starShifted
                        // runs plainStar, plusShifted plainPlus and optShifted plainOpt.
                        // symbolToken and anonymousTerminal both run symbol and then plainSymbol.
                        // listReduced runs the state-2 check. break reduced jumps straight to the
                        // goto switch.
                        reduced:
                        {
                            symbolReduced:
                            {
                                anonymousTerminal:
                                {
                                    symbolToken:
                                    {
                                        optShifted:
                                        {
                                            plusShifted:
                                            {
                                                starShifted:
                                                {
                                                    listReduced:
                                                    {
                                                        switch ($stateStack[ $sp ])
                                                        {
                                                            // States 1, 2, 3, 9 and 10 share one action row.
                                                            // Tokens 6 and 7 reduce at once to a symbol, token
                                                            // 14 opens a choice by pushing state 3, and token 17
                                                            // opens a sequence by pushing state 2. Both shifts
                                                            // consume the token.
                                                            case 1:
                                                                switch ($curTok)
                                                                {
                                                                    case 6:			break anonymousTerminal;
                                                                    case 7:			break symbolToken;
                                                                    case 14:		$sp++;
                                                                        $stateStack[ $sp ] = 3;
                                                                        $token = -1;
                                                                        continue;
                                                                    case 17:		$sp++;
                                                                        $stateStack[ $sp ] = 2;
                                                                        $token = -1;
                                                                        continue;
                                                                    // Any other token in an operand position is a syntax
                                                                    // error and leads to recover and a restart.
                                                                    default:		break tokens;
                                                                }
                                                            case 2:
                                                                switch ($curTok)
                                                                {
                                                                    case 6:			break anonymousTerminal;
                                                                    case 7:			break symbolToken;
                                                                    case 14:		$sp++;
                                                                        $stateStack[ $sp ] = 3;
                                                                        $token = -1;
                                                                        continue;
                                                                    case 17:		$sp++;
                                                                        $stateStack[ $sp ] = 2;
                                                                        $token = -1;
                                                                        continue;
                                                                    default:		break tokens;
                                                                }
                                                            case 3:
                                                                switch ($curTok)
                                                                {
                                                                    case 6:			break anonymousTerminal;
                                                                    case 7:			break symbolToken;
                                                                    case 14:		$sp++;
                                                                        $stateStack[ $sp ] = 3;
                                                                        $token = -1;
                                                                        continue;
                                                                    case 17:		$sp++;
                                                                        $stateStack[ $sp ] = 2;
                                                                        $token = -1;
                                                                        continue;
                                                                    default:		break tokens;
                                                                }
                                                            case 4:
                                                                switch ($curTok)
                                                                {
                                                                    // State 1 sits at index 0 and state 4 at index 1, so
                                                                    // the finished expression is at index 0. Example:
                                                                    // for a lone name, token 7 is stored at index 0,
                                                                    // reduced through symbol and plainSymbol, and goto
                                                                    // pushes 4 at index 1. $input2 then reaches the end
                                                                    // of input and returns 0, which returns the value at
                                                                    // index 0.
                                                                    case 0:		$sp--;
                                                                        return (TypeMirror) ((Object[])$valueStack[12])[ 0 ];
                                                                    // Postfix tokens 11, 12 and 13 map to plainStar,
                                                                    // plainPlus and plainOpt, applied to the operand
                                                                    // just below this state.
                                                                    case 11:
                                                                        break starShifted;
                                                                    case 12:
                                                                        break plusShifted;
                                                                    case 13:
                                                                        break optShifted;
                                                                    default:
                                                                        break tokens;
                                                                }
                                                            case 5:
                                                                switch ($curTok)
                                                                {
                                                                    // Token 9 separates sequence elements. State 9 then
                                                                    // expects the next operand.
                                                                    case 9:			$sp++;
                                                                        $stateStack[ $sp ] = 9;
                                                                        $token = -1;
                                                                        continue;
                                                                    // With the token-17 value at k, state 2 at k+1 (list
                                                                    // value at k+1) and state 5 at k+2, the ++ and -=3
                                                                    // land on k. The list is wrapped by plainSeq over
                                                                    // the opening token's slot, the closing token is
                                                                    // consumed, and goto runs from the state at k.
                                                                    case 15:		$sp++;
                                                                        $sp -= 3;
                                                                        ((Object[])$valueStack[12])[ $sp ] = plainSeq((List) ((Object[])$valueStack[12])[ $sp + 1 ]);
                                                                        $typeStack[ $sp ] = 12;
                                                                        $token = -1;
                                                                        break reduced;
                                                                    default:		break tokens;
                                                                }
                                                            case 6:
                                                                switch ($curTok)
                                                                {
                                                                    case 9:
                                                                    // First sequence element: stepping back to state 2's
                                                                    // slot turns the single operand into a list. The
                                                                    // lookahead is kept, so after listReduced pushes
                                                                    // state 5 the same 9 or 15 is acted on there.
                                                                    case 15:		$sp--;
                                                                        ((Object[])$valueStack[12])[ $sp ] = seqList((TypeMirror) ((Object[])$valueStack[12])[ $sp + 0 ]);
                                                                        $typeStack[ $sp ] = 12;
                                                                        break listReduced;
                                                                    case 11:
                                                                        break starShifted;
                                                                    case 12:
                                                                        break plusShifted;
                                                                    case 13:
                                                                        break optShifted;
                                                                    default:
                                                                        break tokens;
                                                                }
                                                            case 7:
                                                                switch ($curTok)
                                                                {
                                                                    // Token 8 separates choice alternatives. State 10
                                                                    // then expects the next operand.
                                                                    case 8:			$sp++;
                                                                        $stateStack[ $sp ] = 10;
                                                                        $token = -1;
                                                                        continue;
                                                                    // Same index arithmetic as the sequence close in
                                                                    // state 5, with plainChoise wrapping the list at k+1
                                                                    // into slot k.
                                                                    case 15:		$sp++;
                                                                        $sp -= 3;
                                                                        ((Object[])$valueStack[12])[ $sp ] = plainChoise((List) ((Object[])$valueStack[12])[ $sp + 1 ]);
                                                                        $typeStack[ $sp ] = 12;
                                                                        $token = -1;
                                                                        break reduced;
                                                                    default:		break tokens;
                                                                }
                                                            case 8:
                                                                switch ($curTok)
                                                                {
                                                                    case 8:
                                                                    // First choice alternative wrapped in a one-element
                                                                    // list. The lookahead stays pending for state 7.
                                                                    case 15:		$sp--;
                                                                        ((Object[])$valueStack[12])[ $sp ] = choiseList((TypeMirror) ((Object[])$valueStack[12])[ $sp + 0 ]);
                                                                        $typeStack[ $sp ] = 12;
                                                                        // This break leaves only the token switch. The break
                                                                        // after it leaves the state switch and reaches the
                                                                        // state-3 check, not listReduced.
                                                                        break;
                                                                    case 11:
                                                                        break starShifted;
                                                                    case 12:
                                                                        break plusShifted;
                                                                    case 13:
                                                                        break optShifted;
                                                                    default:
                                                                        break tokens;
                                                                }
                                                                break;
                                                            case 9:
                                                                switch ($curTok)
                                                                {
                                                                    case 6:			break anonymousTerminal;
                                                                    case 7:			break symbolToken;
                                                                    case 14:		$sp++;
                                                                        $stateStack[ $sp ] = 3;
                                                                        $token = -1;
                                                                        continue;
                                                                    case 17:		$sp++;
                                                                        $stateStack[ $sp ] = 2;
                                                                        $token = -1;
                                                                        continue;
                                                                    default:		break tokens;
                                                                }
                                                            case 10:
                                                                switch ($curTok)
                                                                {
                                                                    case 6:			break anonymousTerminal;
                                                                    case 7:			break symbolToken;
                                                                    case 14:		$sp++;
                                                                        $stateStack[ $sp ] = 3;
                                                                        $token = -1;
                                                                        continue;
                                                                    case 17:		$sp++;
                                                                        $stateStack[ $sp ] = 2;
                                                                        $token = -1;
                                                                        continue;
                                                                    default:		break tokens;
                                                                }
                                                            case 11:
                                                                switch ($curTok)
                                                                {
                                                                    case 9:
                                                                    // With state 2 at k+1 holding the list, the
                                                                    // separator at k+2 and the new element at k+3, $sp
                                                                    // drops from k+4 to k+1. seqList appends the
                                                                    // element, and the lookahead is kept.
                                                                    case 15:		$sp -= 3;
                                                                        ((Object[])$valueStack[12])[ $sp ] = seqList((List) ((Object[])$valueStack[12])[ $sp + 0 ], (TypeMirror) ((Object[])$valueStack[12])[ $sp + 2 ]);
                                                                        $typeStack[ $sp ] = 12;
                                                                        break listReduced;
                                                                    case 11:
                                                                        break starShifted;
                                                                    case 12:
                                                                        break plusShifted;
                                                                    case 13:
                                                                        break optShifted;
                                                                    default:
                                                                        break tokens;
                                                                }
                                                            case 12:
                                                                switch ($curTok)
                                                                {
                                                                    case 8:
                                                                    // Same arithmetic as state 11, appending the new
                                                                    // alternative to the choice list stored at k+1.
                                                                    case 15:		$sp -= 3;
                                                                        ((Object[])$valueStack[12])[ $sp ] = choiseList((List) ((Object[])$valueStack[12])[ $sp + 0 ], (TypeMirror) ((Object[])$valueStack[12])[ $sp + 2 ]);
                                                                        $typeStack[ $sp ] = 12;
                                                                        break;
                                                                    case 11:
                                                                        break starShifted;
                                                                    case 12:
                                                                        break plusShifted;
                                                                    case 13:
                                                                        break optShifted;
                                                                    default:
                                                                        break tokens;
                                                                }
                                                                break;
                                                            // States outside 1 to 12 cannot be pushed by the
                                                            // tables here.
                                                            default:
                                                                throw new SwitchException();
                                                        }
                                                        // Reached only after a choice-list reduction, whose
                                                        // slot must sit on state 3 pushed for token 14.
                                                        // State 7 then waits for another token 8 or the
                                                        // closing 15.
                                                        if ($stateStack[ $sp ] != 3) throw new SwitchException();
                                                        $sp++;
                                                        $stateStack[ $sp ] = 7;
                                                        continue;
                                                    }
                                                    // Reached only after a sequence-list reduction,
                                                    // whose slot must sit on state 2 pushed for token
                                                    // 17. State 5 then waits for token 9 or the closing
                                                    // 15.
                                                    if ($stateStack[ $sp ] != 2) throw new SwitchException();
                                                    $sp++;
                                                    $stateStack[ $sp ] = 5;
                                                    continue;
                                                }
                                                // The post-operand state sits at p+1 over its
                                                // operand at p, so ++ then -=2 lands on p. Goto from
                                                // the state at p then pushes the same post-operand
                                                // state again, so two postfix tokens in a row apply
                                                // two wrappers, the inner one first.
                                                $sp++;
                                                $sp -= 2;
                                                ((Object[])$valueStack[12])[ $sp ] = plainStar((TypeMirror) ((Object[])$valueStack[12])[ $sp + 0 ]);
                                                $typeStack[ $sp ] = 12;
                                                $token = -1;
                                                break reduced;
                                            }
                                            $sp++;
                                            $sp -= 2;
                                            ((Object[])$valueStack[12])[ $sp ] = plainPlus((TypeMirror) ((Object[])$valueStack[12])[ $sp + 0 ]);
                                            $typeStack[ $sp ] = 12;
                                            $token = -1;
                                            break reduced;
                                        }
                                        $sp++;
                                        $sp -= 2;
                                        ((Object[])$valueStack[12])[ $sp ] = plainOpt((TypeMirror) ((Object[])$valueStack[12])[ $sp + 0 ]);
                                        $typeStack[ $sp ] = 12;
                                        $token = -1;
                                        break reduced;
                                    }
                                    // Net-zero move: the name text at $sp is replaced by symbol's
                                    // result. The break to symbolReduced then applies plainSymbol
                                    // to it.
                                    $sp++;
                                    $sp--;
                                    ((Object[])$valueStack[12])[ $sp ] = symbol((String) ((Object[])$valueStack[12])[ $sp + 0 ]);
                                    $typeStack[ $sp ] = 12;
                                    $token = -1;
                                    break symbolReduced;
                                }
                                // Same rewrite for a quoted terminal's value. Falling out of
                                // symbolReduced leads to the same plainSymbol step as a name.
                                $sp++;
                                $sp--;
                                ((Object[])$valueStack[12])[ $sp ] = symbol((String) ((Object[])$valueStack[12])[ $sp + 0 ]);
                                $typeStack[ $sp ] = 12;
                                $token = -1;

                            }
                            // A symbol is reduced only where an operand was expected, so only
                            // operand states are valid below it. GRAMMAR is passed along to
                            // plainSymbol.
                            switch ($stateStack[ $sp ])
                            {
                                case 1:
                                case 2:
                                case 3:
                                case 9:
                                case 10:
                                    $sp++;
                                    $sp--;
                                    ((Object[])$valueStack[12])[ $sp ] = plainSymbol((String) ((Object[])$valueStack[12])[ $sp + 0 ],GRAMMAR);
                                    $typeStack[ $sp ] = 12;
                                    break;
                                default:
                                    throw new SwitchException();
                            }
                        }
                        // Goto table: after any reduction, the state now on top picks the
                        // post-operand state to push. The pairs are 1 to 4, 2 to 6, 3 to 8, 9 to
                        // 11 and 10 to 12.
                        switch ($stateStack[ $sp ])
                        {
                            case 1:			$sp++;
                                $stateStack[ $sp ] = 4;
                                continue;
                            case 2:			$sp++;
                                $stateStack[ $sp ] = 6;
                                continue;
                            case 3:			$sp++;
                                $stateStack[ $sp ] = 8;
                                continue;
                            case 9:			$sp++;
                                $stateStack[ $sp ] = 11;
                                continue;
                            case 10:		$sp++;
                                $stateStack[ $sp ] = 12;
                                continue;
                            default:		throw new SwitchException();
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Any Exception from the scanners, the builders, the casts or an overflowing stack
                // ends up here. It is kept in $exception and passed to recover, and then the loop
                // starts a new pass from state 1.
                $exception = e;
                $inputReader.recover($exception);
                continue;
            }
            // Reached through break tokens, when the scanner found nothing or the token had no
            // action in the current state. recover is called with no argument before the next
            // pass.
            $inputReader.recover();
        }
    }
    @Override
    public TypeMirror parseIt(String $in, Grammar GRAMMAR)
    {
        InputReader $inputReader;
        // The reader is built from the whole input string together with the ParserFeature set that
        // EnumSetFlagger.getSet derives from 2048.
        $inputReader = Input.getInstance($in, EnumSetFlagger.getSet(ParserFeature.class, 2048));
        try
        {
            // Errors are not caught by the parse loop's catch of Exception, so they propagate out
            // of this call.
            return $parseExpression( $inputReader, GRAMMAR );
        }
        finally
        {
        }
    }
    /**
     * Used in state 4, after a complete top-level operand. It reads one code point and maps the
     * three postfix characters to 13, 12 and 11.
     */
    private int $input2(InputReader $inputReader)
    {
        int $cc = -1;
        int $accepted = -1;
        $accepted = -1;
        $cc = $inputReader.read();
        if ($cc >= 0)
        {
            switch ($cc)
            {
                case '¿':	$accepted = 13;
                    break;
                case 8853:	$accepted = 12;
                    break;
                case 8859:	$accepted = 11;
                    break;
                // $accepted is still -1 on this path, so an unexpected character returns -1
                // without being unread.
                default:
                    if ($accepted == -1)
                    {
                        return $accepted;
                    }
                    $inputReader.unread( $cc );
                    break;
            }
        }
        else
        {
            // $accepted is still -1 here, so end of input yields token 0, the accept token of
            // state 4.
            if ($accepted == -1)
            {
                return 0;
            }
            else
            {
                return $accepted;
            }
        }
        return $accepted;
    }
    /**
     * Used in state 7, inside a choice after at least one alternative. Token 8 continues the
     * choice and token 15 closes it.
     */
    private int $input5(InputReader $inputReader)
    {
        int $cc = -1;
        int $accepted = -1;
        $accepted = -1;
        $cc = $inputReader.read();
        if ($cc >= 0)
        {
            switch ($cc)
            {
                case '|':	$accepted = 8;
                    break;
                case '}':	$accepted = 15;
                    break;
                default:
                    if ($accepted == -1)
                    {
                        return $accepted;
                    }
                    $inputReader.unread( $cc );
                    break;
            }
        }
        else
        {
            if ($accepted == -1)
            {
                return 0;
            }
            else
            {
                return $accepted;
            }
        }
        return $accepted;
    }
    /**
     * Used in states 8 and 12, right after a choice alternative. It accepts $input5's tokens plus
     * the postfix characters, since the alternative may still take a postfix operator.
     */
    private int $input6(InputReader $inputReader)
    {
        int $cc = -1;
        int $accepted = -1;
        $accepted = -1;
        $cc = $inputReader.read();
        if ($cc >= 0)
        {
            switch ($cc)
            {
                case '|':	$accepted = 8;
                    break;
                case '}':	$accepted = 15;
                    break;
                case '¿':	$accepted = 13;
                    break;
                case 8853:	$accepted = 12;
                    break;
                case 8859:	$accepted = 11;
                    break;
                default:
                    if ($accepted == -1)
                    {
                        return $accepted;
                    }
                    $inputReader.unread( $cc );
                    break;
            }
        }
        else
        {
            if ($accepted == -1)
            {
                return 0;
            }
            else
            {
                return $accepted;
            }
        }
        return $accepted;
    }
    // Scans a quoted anonymous terminal (token 6), a symbol name (token 7) or an opening of token 14 / 17.
    private int $input1(InputReader $inputReader)
    {
        // One pass over the input with no backtracking beyond a single unread. $accepted holds the
        // token to report if the input ends or the scan stops.
        int $cc = -1;
        int $accepted = -1;
        $accepted = -1;
        $cc = $inputReader.read();
// Breaking out of this block means the input ended. The method then returns 0 if nothing was
// accepted, or 7 when a name ran to the end.
endOfInput:
        {
            if ($cc >= 0)
            {
// Leaving this block lands at the common exit: -1 returns with nothing unread, and 7 unreads the
// character that ended the name.
pushBack:
                {
                    // Code points in 216 to 246 or 64 to 95 start a name directly. All others are
                    // first tested as opening characters.
                    if (($cc < 216 || $cc >= 247) && ($cc < 64 || $cc >= 96))
                    {
                        // 39 opens a quoted terminal that the next 39 closes.
                        if ($cc == 39)
                        {
                            $accepted = -1;
                            $cc = $inputReader.read();
                            if ($cc >= 0)
                            {
                                // Since $cc is not negative here, this test means $cc equals 39.
                                // Two 39s in a row give -1, so an empty quote is not a token.
                                if (($cc < 0 || $cc >= 39) && $cc < 40)
                                {
                                    break pushBack;
                                }
                                $accepted = -1;
                                $cc = $inputReader.read();
                                if ($cc >= 0)
                                {
                                    // A third character of 39 closes a one-character body and
                                    // yields token 6.
                                    if ($cc != 39)
                                    {
                                        if ($cc >= 0 && $cc < 39 || $cc >= 40)
                                        {
                                            // Reads until the closing 39. Example: 39, 97, 98, 39
                                            // reads 97, then 98, and then the loop meets 39 and
                                            // returns 6. Input that ends before the closing 39
                                            // leaves $accepted at -1, so the method returns 0.
                                            do
                                            {
                                                $accepted = -1;
                                                $cc = $inputReader.read();
                                                if ($cc < 0)
                                                {
                                                    break endOfInput;
                                                }
                                                if ($cc == 39)
                                                {
                                                    $accepted = 6;
                                                    return $accepted;
                                                }
                                            } while ($cc >= 0 && $cc < 39 || $cc >= 40);
                                        }
                                        break pushBack;
                                    }
                                    $accepted = 6;
                                    return $accepted;
                                }
                            }
                            // Input ending right after the opening 39 returns 0 through
                            // endOfInput.
                            break endOfInput;
                        }
                        // 96 opens a second quoting form that 180 closes. It follows the same
                        // steps as the 39 case, including -1 for an empty body.
                        if ($cc == 96)
                        {
                            $accepted = -1;
                            $cc = $inputReader.read();
                            if ($cc >= 0)
                            {
                                if (($cc < 0 || $cc >= 180) && $cc < 181)
                                {
                                    break pushBack;
                                }
                                $accepted = -1;
                                $cc = $inputReader.read();
                                if ($cc >= 0)
                                {
                                    if ($cc != 180)
                                    {
                                        if ($cc >= 0 && $cc < 180 || $cc >= 181)
                                        {
                                            do
                                            {
                                                $accepted = -1;
                                                $cc = $inputReader.read();
                                                if ($cc < 0)
                                                {
                                                    break endOfInput;
                                                }
                                                if ($cc == 180)
                                                {
                                                    $accepted = 6;
                                                    return $accepted;
                                                }
                                            } while ($cc >= 0 && $cc < 180 || $cc >= 181);
                                        }
                                        break pushBack;
                                    }
                                    $accepted = 6;
                                    return $accepted;
                                }
                            }
                            break endOfInput;
                        }
                        // 931 yields token 14 only when 123 follows it. Otherwise the method
                        // returns -1, and the second character is consumed, not unread.
                        if ($cc == 931)
                        {
                            $accepted = -1;
                            $cc = $inputReader.read();
                            if ($cc >= 0)
                            {
                                if ($cc != 123)
                                {
                                    break pushBack;
                                }
                                $accepted = 14;
                                return $accepted;
                            }
                            break endOfInput;
                        }
                        // 981 followed by 123 yields token 17 under the same rule as 931.
                        if ($cc == 981)
                        {
                            $accepted = -1;
                            $cc = $inputReader.read();
                            if ($cc >= 0)
                            {
                                if ($cc != 123)
                                {
                                    break pushBack;
                                }
                                $accepted = 17;
                                return $accepted;
                            }
                            break endOfInput;
                        }
                        // A first character outside these five ranges, and outside the two tested
                        // at the top, starts no token and returns -1.
                        if (($cc < 45 || $cc >= 63) && ($cc < 126 || $cc >= 128) && ($cc < 33 || $cc >= 39) && ($cc < 192 || $cc >= 215) && ($cc < 97 || $cc >= 124))
                        {
                            break pushBack;
                        }
                    }
                    // $accepted is set to 7 before every read, so input ending inside a name still
                    // returns 7. The loop continues while the character lies in any of the seven
                    // ranges. Example: 97, 98, 44 passes on 97, continues on 98, and stops on 44,
                    // which is unread before 7 is returned.
                    $accepted = 7;
                    $cc = $inputReader.read();
                    if ($cc < 0)
                    {
                        break endOfInput;
                    }
                    if ($cc >= 216 && $cc < 247 || $cc >= 64 && $cc < 96 || $cc >= 45 && $cc < 63 || $cc >= 126 && $cc < 128 || $cc >= 33 && $cc < 39 || $cc >= 192 && $cc < 215 || $cc >= 97 && $cc < 124)
                    {
                        do
                        {
                            $accepted = 7;
                            $cc = $inputReader.read();
                            if ($cc < 0)
                            {
                                break endOfInput;
                            }
                        } while ($cc >= 216 && $cc < 247 || $cc >= 64 && $cc < 96 || $cc >= 45 && $cc < 63 || $cc >= 126 && $cc < 128 || $cc >= 33 && $cc < 39 || $cc >= 192 && $cc < 215 || $cc >= 97 && $cc < 124);
                    }
                }
                // $accepted is -1 here only when a pushBack break rejected the input, and then
                // nothing is unread.
                if ($accepted == -1)
                {
                    return $accepted;
                }
                $inputReader.unread( $cc );
                return $accepted;
            }
        }
        if ($accepted == -1)
        {
            return 0;
        }
        else
        {
            return $accepted;
        }
    }
    /**
     * Used in state 5, inside a sequence after at least one element. Token 9 continues the
     * sequence and token 15 closes it.
     */
    private int $input3(InputReader $inputReader)
    {
        int $cc = -1;
        int $accepted = -1;
        $accepted = -1;
        $cc = $inputReader.read();
        if ($cc >= 0)
        {
            switch ($cc)
            {
                case ',':	$accepted = 9;
                    break;
                case '}':	$accepted = 15;
                    break;
                // $accepted is still -1 here, so any other character returns -1 and the parse loop
                // treats it as a syntax error.
                default:
                    if ($accepted == -1)
                    {
                        return $accepted;
                    }
                    $inputReader.unread( $cc );
                    break;
            }
        }
        else
        {
            if ($accepted == -1)
            {
                return 0;
            }
            else
            {
                return $accepted;
            }
        }
        return $accepted;
    }
    /**
     * Used in states 6 and 11, right after a sequence element. It accepts $input3's tokens plus
     * the postfix characters, since the element may still take a postfix operator.
     */
    private int $input4(InputReader $inputReader)
    {
        int $cc = -1;
        int $accepted = -1;
        $accepted = -1;
        $cc = $inputReader.read();
        if ($cc >= 0)
        {
            switch ($cc)
            {
                case ',':   $accepted = 9;
                    break;
                case '}':   $accepted = 15;
                    break;
                case '¿':   $accepted = 13;
                    break;
                case 8853:  $accepted = 12;
                    break;
                case 8859:  $accepted = 11;
                    break;
                default:
                    if ($accepted == -1)
                    {
                        return $accepted;
                    }
                    $inputReader.unread( $cc );
                    break;
            }
        }
        else
        {
            if ($accepted == -1)
            {
                return 0;
            }
            else
            {
                return $accepted;
            }
        }
        return $accepted;
    }
    /**
     * Only element 12 of $valueStack is allocated, and every value-stack access goes through it.
     * The cursor values set here are overwritten at the start of each parse pass.
     */
    public SyntheticParserImpl()
    {
        $valueStack[12] = new Object[100];
        $sp = 0;
        $token = $curTok = $curType = $laState = $laToken = $laLength = 0;
        $exception = null;
        $ruleDescription = $expectedDescription = $lastToken = null;
    }
}
