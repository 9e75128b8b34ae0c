/*
 * Turns BNF text into calls on inherited grammar actions using two shift-reduce loops. One loop
 * reads a list of rules and passes each finished rule, with the target Grammar, to rule(). The
 * other reads a single right-hand side and returns the list it builds. Both keep parallel state,
 * type and value stacks indexed by sp, and pick a scanToken method by the top state, so a
 * character that cannot start a token the state expects gives -1. Scanners read the shared
 * InputReader, push back one lookahead character, and hand failures to the reader's recover
 * methods, after which the loop restarts at state 1.
 */
package org.raltanor.grammar.impl;

import java.util.List;

import org.raltanor.bcc.SwitchException;
import org.raltanor.grammar.Grammar;
import org.raltanor.lang.Primitives;
import org.raltanor.parser.ParserFeature;
import org.raltanor.parser.util.Input;
import org.raltanor.parser.util.InputReader;
import org.raltanor.util.EnumSetFlagger;

/**
 * Shift-reduce parser for BNF text. The semantic actions are in BnfGrammar.
 */
public final class BnfParser extends BnfGrammar
{
    /**
     * Runs once when the class is loaded. Because it assigns inputCheck without a qualifier inside
     * a static block, inputCheck must be a static field inherited from BnfGrammar, so every
     * BnfParser instance shares the single BnfParserRegex0 created here.
     */
    static
    {
    inputCheck = new BnfParserRegex0();
    }
    
    /**
     * Runs the rule-list automaton over inputReader and adds each complete rule to GRAMMAR through
     * rule(). The only return statement is the accept in state 2 on end of input; a syntax error
     * or exception calls a recover method and starts again from state 1 with an empty stack. Value
     * slot i holds the value of the grammar symbol that moved the automaton from stateStack[i] to
     * stateStack[i+1]. The lookahead token's value is kept at the top slot sp until the token is
     * shifted or reduced.
     */
    private void parseBnfInternal( InputReader inputReader, Grammar GRAMMAR )
    {
    // One entry per pushed state. The fixed size of 100 bounds how deep the stack can grow; a push
    // beyond it throws ArrayIndexOutOfBoundsException, which the catch below passes to
    // inputReader.recover(e) like any other exception.
    int[] stateStack = new int[100];
    // typeStack[i] records which value array holds slot i: 5 for the char array, 12 for the Object
    // array, and 8 when nothing was stored for that slot (for example after whitespace).
    int[] typeStack = new int[100];
    // Value arrays indexed by the type code, so only entries 5 and 12 are filled. The other
    // entries stay null and nothing in this method reads them.
    Object[] valueStack = new Object[21];
    // Per-slot char values: quantifier characters produced by quantifierChar, and the results of
    // quantifier(char) or quantifier() once an element's quantifier has been decided.
    valueStack[5] = new char[100];
    // Carries the char value of a scanned quantifier token from the token switch to the store into
    // the char array at the top slot.
    char cvalue = 0;
    // Per-slot object values. They start as the scanned names and literals from symbolName and
    // anonymousTerminal, and are then overwritten in place by the results of symbol, part, seqs,
    // choices, seq, choice and the group actions as reductions fold several slots into one.
    valueStack[12] = new Object[100];
    // Carries the object value of a scanned literal or symbol from the token switch to the store
    // into the Object array at the top slot.
    Object ovalue = null;

    Throwable exception = null;
    // Each pass is one parse attempt from state 1. The accept in state 2 returns, and every
    // failure path leads back here, so the attempt starts over with sp reset and only state 1 on
    // the stack.
    while (true)
    {
        // reset
        int token = -1;
        // nextToken keeps the kind of the current lookahead for the action table. token < 0 means
        // that lookahead was consumed and a new one must be scanned. Reductions that do not set
        // token to -1 leave it unconsumed, so the same token is examined again in the state
        // reached after the goto.
        int nextToken = -1;
        // Starts at 8, so if the first token carries no value (such as end of input), its slot is
        // recorded as holding nothing.
        int nextType = 8;
        // sp indexes the top entry of all three stacks at once. -1 means empty, and the push below
        // puts start state 1 at slot 0.
        int sp = -1;
        stateStack[++sp] = 1;
        // Anything thrown inside, whether from a scanner, an action, a failed cast, an array index
        // past 100 or a SwitchException for a state the tables do not expect, is caught below and
        // passed to inputReader.recover(e).
        try
        {
            // Breaking out of parse means a syntax error: either the state has no move for the
            // lookahead, or the scanner returned -1. Control then leaves the try and reaches
            // inputReader.recover() without an exception.
            parse:
            while(true)
            {
                // A new token is scanned only after the previous lookahead was consumed. Otherwise
                // the pending token is reused in the current, possibly new, top state.
                if (token < 0)
                {
                    // Repeats while the scanned token is whitespace (9), so whitespace never
                    // reaches the action table. Each repeat picks the scanner again by the
                    // unchanged top state.
                    do
                    {
                        // Chooses the scanner by the top state, because each scanToken method
                        // recognises only the tokens that its states can act on. A character
                        // outside that set makes the scanner return -1, which ends this parse
                        // attempt.
                        switch (stateStack[sp])
                        {
                        // States 1 and 2 lie between rules and need a rule name (literal or
                        // symbol), whitespace, or end of input.
                        case 1:
                        case 2:
                            if ((token = scanToken1(inputReader)) < 0)
                            {
                                break parse;
                            }
                            break;
                        // State 3 follows a rule name; its scanner knows only whitespace and
                        // '::='.
                        case 3:
                            if ((token = scanToken2(inputReader)) < 0)
                            {
                                break parse;
                            }
                            break;
                        // States 4, 6, 13 and 14 need the start of an element: a literal, a symbol
                        // or '('. Their scanner has no ')', '|', quantifier or line-end token.
                        case 4:
                        case 6:
                        case 13:
                        case 14:
                            if ((token = scanToken3(inputReader)) < 0)
                            {
                                break parse;
                            }
                            break;
                        // State 5 follows a sequence at the top level of a rule, so its scanner
                        // adds the line-end token that completes the rule.
                        case 5:
                            if ((token = scanToken4(inputReader)) < 0)
                            {
                                break parse;
                            }
                            break;
                        // States 7, 8 and 9 follow an element that may still take a quantifier, so
                        // they need every token that can follow an element: a quantifier, another
                        // element, ')', '|' or a line end.
                        case 7:
                        case 8:
                        case 9:
                            if ((token = scanToken5(inputReader)) < 0)
                            {
                                break parse;
                            }
                            break;
                        // State 10 is inside parentheses after a sequence, where ')' can close the
                        // group.
                        case 10:
                            if ((token = scanToken6(inputReader)) < 0)
                            {
                                break parse;
                            }
                            break;
                        // State 11 is inside parentheses after a single part, where '|' can turn
                        // it into the first alternative of a choice.
                        case 11:
                            if ((token = scanToken7(inputReader)) < 0)
                            {
                                break parse;
                            }
                            break;
                        // State 12 follows a list of alternatives, where only whitespace, ')' or
                        // '|' can be scanned.
                        case 12:
                            if ((token = scanToken8(inputReader)) < 0)
                            {
                                break parse;
                            }
                            break;
                        // Any other state would mean the tables disagree. The SwitchException is
                        // caught like any exception and passed to recover.
                        default:
                            throw new SwitchException();
                        }
                        // The kind is copied into nextToken because the action table tests
                        // nextToken, while token is the flag that a reduction or shift clears to
                        // -1 when it consumes the lookahead.
                        nextToken = token;
                        // tokens: 0 end of input, 6 quantifier, 7 literal, 8 symbol, 9 whitespace,
                        // 16 '(', 17 ')', 24 line end, 26 '|', 28 '::='
                        switch (nextToken)
                        {
                        // End of input and punctuation carry no semantic value, so no action runs
                        // and the value registers are not written.
                        case 0:
                        case 16:
                        case 17:
                        case 24:
                        case 26:
                        case 28:
                            break;
                        // The quantifier character is read from the reader by Primitives.parseChar
                        // and passed through quantifierChar. The result travels as a char with
                        // type 5.
                        case 6:
                            cvalue = quantifierChar(Primitives.parseChar(inputReader));
                            nextType = 5;
                            break;
                        // A literal's text from getString goes to anonymousTerminal together with
                        // GRAMMAR. This happens at scan time, before the enclosing element or rule
                        // has been reduced.
                        case 7:
                            ovalue = anonymousTerminal(inputReader.getString(), GRAMMAR);
                            nextType = 12;
                            break;
                        // A symbol's text from getString is passed through symbolName and stored
                        // as an object value.
                        case 8:
                            ovalue = symbolName(inputReader.getString());
                            nextType = 12;
                            break;
                        // Whitespace runs the s() action, and nextType becomes 8 so no value is
                        // stored for it. The do-while then scans again.
                        case 9:
                            s();
                            nextType = 8;
                            break;
                        default:
                            throw new SwitchException();
                        }
                        // Clears the reader's buffered token text, so the next getString covers
                        // only the next token. The scanners' end-of-input test depends on this: an
                        // empty buffer means plain end of input (0), a non-empty one means an
                        // unfinished token (-1).
                        inputReader.clear();
                    } while (token == 9);
                }
                // Stores the lookahead's value at the top slot on every pass, not only after a
                // scan, so after a reduction moves sp the pending token's value follows it.
                // Example: in state 1 the first name is stored at slot 0, bnf is reduced and state
                // 2 is pushed; on the next pass the same value is written to slot 1, where the
                // REFERENCE reduction reads it.
                switch (nextType)
                {
                    case 5:
                        typeStack[sp] = nextType;
                        ((char[])valueStack[nextType])[sp] = cvalue;
                        break;
                    case 8:
                        typeStack[sp] = 8;
                        break;
                    case 12:
                        typeStack[sp] = nextType;
                        ((Object[])valueStack[nextType])[sp] = ovalue;
                        break;
                    default:
                        throw new SwitchException();
                }
                // Each labelled block stands for shared reduction code. A state case breaks to a
                // label to run the code that follows that block. The trailing code of an inner
                // block falls into the next outer one, so a quantifier reduction continues
                // straight into the part reduction. From inside out the blocks are: '|' handling,
                // quantifier token, part building, sequence goto, literal, reference, symbol goto,
                // and bnf goto.
                bnfDone:
                {
                    symbolDone:
                    {
                        referenceToken:
                        {
                            literalToken:
                            {
                                seqsDone:
                                {
                                    quantifierDone:
                                    {
                                        quantifierToken:
                                        {
                                            // Action table for the top state and nextToken. A case
                                            // either shifts (pushes a state, sets token to -1 and
                                            // continues), breaks to a label to reduce, returns on
                                            // acceptance, or breaks parse for a token the state
                                            // does not accept.
                                            switch (stateStack[sp])
                                            {
                                            // The empty bnf is reduced before anything else, and
                                            // the lookahead is kept for state 2. Example: for
                                            // empty input the scanner gives 0, bnf() runs, state 2
                                            // is pushed, and state 2 accepts the same 0, so no
                                            // rule is added.
                                            case 1:
                                                if (nextToken == 0 || nextToken == 7 || nextToken == 8)
                                                {
                                                    bnf();
                                                    break bnfDone;
                                                }
                                                break parse;
                                            case 2:
                                                // Accept: end of input after zero or more complete
                                                // rules.
                                                if (nextToken == 0)
                                                {
                                                    sp--;
                                                    return;
                                                }
                                                // A literal or symbol here begins the next rule's
                                                // name. Both go through symbol() and the symbol
                                                // goto, which pushes state 3 on top of state 2.
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                break parse;
                                            case 3:
                                                // After a rule name only '::=' is valid. Since
                                                // scanToken2 recognises nothing else, any other
                                                // character has already given -1.
                                                if (nextToken != 28)
                                                {
                                                    break parse;
                                                }
                                                // The ++sp/--sp pair counts the lookahead as shifted
                                                // and pops it again, a one-symbol reduction that
                                                // leaves sp unchanged. products() stores no value,
                                                // the '::=' token is consumed, and the check below
                                                // confirms that the goto comes from state 3 before
                                                // state 4 is pushed.
                                                ++sp;
                                                --sp;
                                                products();
                                                token = -1;
                                                if (stateStack[sp] != 3)
                                                {
                                                    throw new SwitchException();
                                                }
                                                stateStack[++sp] = 4;
                                                continue;
                                            // After '::=' the right-hand side must begin with an
                                            // element. A line end is not recognised by scanToken3
                                            // in this state, so a rule with an empty right-hand
                                            // side fails.
                                            case 4:
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                // '(' is shifted straight into state 6 and consumed.
                                                // No reduction reads the slot under it.
                                                if (nextToken == 16)
                                                {
                                                    stateStack[++sp] = 6;
                                                    token = -1;
                                                    continue;
                                                }
                                                break parse;
                                            // After a top-level sequence: elements and '(' extend
                                            // it, and a line end finishes the whole rule.
                                            case 5:
                                                switch (nextToken)
                                                {
                                                case 7:
                                                    break literalToken;
                                                case 8:
                                                    break referenceToken;
                                                case 16:
                                                    stateStack[++sp] = 6;
                                                    token = -1;
                                                    continue;
                                                // Line end completes a rule. ln() first reduces the
                                                // line-end token in place and consumes it. Then
                                                // ++sp; sp -= 4 pops the rule's four symbols (name,
                                                // '::=', sequence, line end), which puts sp on the
                                                // state-2 slot that holds the name.
                                                case 24:
                                                    ++sp;
                                                    --sp;
                                                    ln();
                                                    token = -1;
                                                    if (stateStack[sp] != 5)
                                                    {
                                                        throw new SwitchException();
                                                    }
                                                    // Example: with states 1, 2, 3, 4, 5 in slots 0 to
                                                    // 4, sp goes from 4 to 1. rule then receives the
                                                    // name from slot 1 and the sequence list from slot
                                                    // 3; the slot for '::=' is not read.
                                                    ++sp;
                                                    sp -= 4;
                                                    // The casts expect the name slot to hold a String
                                                    // (the symbol() result) and the right-hand side to
                                                    // hold a List built by seqs.
                                                    rule((String) ((Object[])valueStack[12])[sp + 0], (List) ((Object[])valueStack[12])[sp + 2], GRAMMAR);
                                                    if (stateStack[sp] != 2)
                                                    {
                                                        throw new SwitchException();
                                                    }
                                                    // bnf ::= bnf rule: two more symbols are popped back
                                                    // to state 1, bnf() runs, and the bnf goto pushes
                                                    // state 2 again, ready for the next rule or end of
                                                    // input. The lookahead was already consumed by the
                                                    // line-end step, so a new token is scanned.
                                                    ++sp;
                                                    sp -= 2;
                                                    bnf();
                                                    break bnfDone;
                                                // End of input here fails, so every rule, including
                                                // the last one, needs a trailing line end.
                                                // scanToken4 never returns ')' or '|', so unmatched
                                                // ones at the top level fail earlier, with -1.
                                                default:
                                                    break parse;
                                                }
                                            // Just after '(' a group must begin with an element or
                                            // another '('. scanToken3 has no ')' token, so empty
                                            // parentheses fail.
                                            case 6:
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                if (nextToken == 16)
                                                {
                                                    stateStack[++sp] = 6;
                                                    token = -1;
                                                    continue;
                                                }
                                                break parse;
                                            // State 7 follows a closed choice group. A quantifier
                                            // token is reduced through quantifierToken and
                                            // consumed.
                                            case 7:
                                                switch (nextToken)
                                                {
                                                case 6:
                                                    break quantifierToken;
                                                // Any valid follower means there is no quantifier.
                                                // quantifier() with no argument supplies a char for
                                                // the slot above the element, the lookahead stays
                                                // unconsumed, and control jumps straight to the part
                                                // reduction.
                                                case 7:
                                                case 8:
                                                case 16:
                                                case 17:
                                                case 24:
                                                case 26:
                                                    ((char[])valueStack[5])[sp] = quantifier();
                                                    typeStack[sp] = 5;
                                                    break quantifierDone;
                                                default:
                                                    break parse;
                                                }
                                            // State 8 follows a literal or symbol and behaves
                                            // exactly like state 7: an optional quantifier, then
                                            // the part reduction.
                                            case 8:
                                                switch (nextToken)
                                                {
                                                case 6:
                                                    break quantifierToken;
                                                case 7:
                                                case 8:
                                                case 16:
                                                case 17:
                                                case 24:
                                                case 26:
                                                    ((char[])valueStack[5])[sp] = quantifier();
                                                    typeStack[sp] = 5;
                                                    break quantifierDone;
                                                default:
                                                    break parse;
                                                }
                                            // State 9 follows a closed sequence group and also
                                            // behaves like state 7.
                                            case 9:
                                                switch (nextToken)
                                                {
                                                case 6:
                                                    break quantifierToken;
                                                case 7:
                                                case 8:
                                                case 16:
                                                case 17:
                                                case 24:
                                                case 26:
                                                    ((char[])valueStack[5])[sp] = quantifier();
                                                    typeStack[sp] = 5;
                                                    break quantifierDone;
                                                default:
                                                    break parse;
                                                }
                                            // Inside parentheses after a sequence: further
                                            // elements or '(' extend the sequence, and ')' closes
                                            // it as a sequence group.
                                            case 10:
                                                switch (nextToken)
                                                {
                                                case 7:
                                                    break literalToken;
                                                case 8:
                                                    break referenceToken;
                                                case 16:
                                                    stateStack[++sp] = 6;
                                                    token = -1;
                                                    continue;
                                                // ')' ends '(' sequence ')'. ++sp; sp -= 3 pops
                                                // three symbols onto the state below the '(' and
                                                // seqPart reads the sequence list from sp + 1, the
                                                // slot of state 6. Example: with states 4, 6, 10 in
                                                // slots 3 to 5, sp becomes 3 and the list comes from
                                                // slot 4. The ')' is consumed.
                                                case 17:
                                                    ++sp;
                                                    sp -= 3;
                                                    ((Object[])valueStack[12])[sp] = seqPart((List) ((Object[])valueStack[12])[sp + 1]);
                                                    typeStack[sp] = 12;
                                                    token = -1;
                                                    // The state below the '(' is one of those that push
                                                    // 6 on '('. seqPart's result is reduced again in
                                                    // place by seq with GRAMMAR, and state 9 is pushed
                                                    // so a quantifier may follow the closed group.
                                                    switch (stateStack[sp])
                                                    {
                                                    case 4:
                                                    case 5:
                                                    case 6:
                                                    case 10:
                                                    case 13:
                                                    case 14:
                                                        ++sp;
                                                        --sp;
                                                        ((Object[])valueStack[12])[sp] = seq((List) ((Object[])valueStack[12])[sp + 0], GRAMMAR);
                                                        typeStack[sp] = 12;
                                                        switch (stateStack[sp])
                                                        {
                                                        case 4:
                                                        case 5:
                                                        case 6:
                                                        case 10:
                                                        case 13:
                                                        case 14:
                                                            stateStack[++sp] = 9;
                                                            continue;
                                                        default:
                                                            throw new SwitchException();
                                                        }
                                                    default:
                                                        throw new SwitchException();
                                                    }
                                                default:
                                                    break parse;
                                                }
                                            // A single part just inside '(' is either the start of
                                            // a sequence or the first alternative of a choice. For
                                            // an element, '(' or ')', --sp pops state 11 and seqs
                                            // wraps the part in place, leading to state 10, so
                                            // '(a)' closes as a sequence group. For '|' the switch
                                            // falls through to the '|' code.
                                            case 11:
                                                switch (nextToken)
                                                {
                                                case 7:
                                                case 8:
                                                case 16:
                                                case 17:
                                                    --sp;
                                                    ((Object[])valueStack[12])[sp] = seqs((String) ((Object[])valueStack[12])[sp + 0]);
                                                    typeStack[sp] = 12;
                                                    break seqsDone;
                                                // This break only leaves the inner switch. The break
                                                // after it leaves the state switch and reaches the
                                                // '|' code at the end of the quantifierToken block.
                                                case 26:
                                                    break;
                                                default:
                                                    break parse;
                                                }
                                                break;
                                            // After a list of alternatives only ')' or '|' can
                                            // follow; no element is accepted here, so each
                                            // alternative is exactly one element. ')' closes '('
                                            // choices ')' the same way as a sequence group,
                                            // through choicePart and then choice with GRAMMAR.
                                            case 12:
                                                if (nextToken == 17)
                                                {
                                                    ++sp;
                                                    sp -= 3;
                                                    ((Object[])valueStack[12])[sp] = choicePart((List) ((Object[])valueStack[12])[sp + 1]);
                                                    typeStack[sp] = 12;
                                                    token = -1;
                                                    // Any state that can hold a group pushes 7 after the
                                                    // choice, so the closed choice group can take a
                                                    // quantifier just like a symbol.
                                                    switch (stateStack[sp])
                                                    {
                                                    case 4:
                                                    case 5:
                                                    case 6:
                                                    case 10:
                                                    case 13:
                                                    case 14:
                                                        ++sp;
                                                        --sp;
                                                        ((Object[])valueStack[12])[sp] = choice((List) ((Object[])valueStack[12])[sp + 0], GRAMMAR);
                                                        typeStack[sp] = 12;
                                                        switch (stateStack[sp])
                                                        {
                                                        case 4:
                                                        case 5:
                                                        case 6:
                                                        case 10:
                                                        case 13:
                                                        case 14:
                                                            stateStack[++sp] = 7;
                                                            continue;
                                                        default:
                                                            throw new SwitchException();
                                                        }
                                                    default:
                                                        throw new SwitchException();
                                                    }
                                                }
                                                // '|' leaves the state switch and reaches the '|'
                                                // code.
                                                if (nextToken == 26)
                                                {
                                                    break;
                                                }
                                                break parse;
                                            // After 'part |' the next alternative must be a single
                                            // element. It is reduced to a part and then merged
                                            // with the first one by choices into an alternative
                                            // list.
                                            case 13:
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                if (nextToken == 16)
                                                {
                                                    stateStack[++sp] = 6;
                                                    token = -1;
                                                    continue;
                                                }
                                                break parse;
                                            // After 'alternatives |' the next element becomes a
                                            // part, which choices appends to the existing list.
                                            case 14:
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                if (nextToken == 16)
                                                {
                                                    stateStack[++sp] = 6;
                                                    token = -1;
                                                    continue;
                                                }
                                                break parse;
                                            default:
                                                throw new SwitchException();
                                            }
                                            // '|'
                                            ++sp;
                                            // '|' is reduced in place by or() and consumed. The
                                            // state under it chooses the goto: a first part (11)
                                            // goes to 13 and an existing alternative list (12)
                                            // goes to 14.
                                            --sp;
                                            or();
                                            token = -1;
                                            switch (stateStack[sp])
                                            {
                                            case 11:
                                                stateStack[++sp] = 13;
                                                continue;
                                            case 12:
                                                stateStack[++sp] = 14;
                                                continue;
                                            default:
                                                throw new SwitchException();
                                            }
                                        }
                                        // quantifier character
                                        ++sp;
                                        // Quantifier token case: quantifier(char) rewrites the
                                        // char already stored at the top slot, in place, and the
                                        // token is consumed. Control then falls into the part
                                        // reduction below.
                                        --sp;
                                        ((char[])valueStack[5])[sp] = quantifier(((char[])valueStack[5])[sp + 0]);
                                        typeStack[sp] = 5;
                                        token = -1;
                                    }
                                    // symbol with its quantifier
                                    switch (stateStack[sp])
                                    {
                                    // part ::= element quantifier. The element's value sits one
                                    // slot below the quantifier char, so ++sp; sp -= 2 lands on
                                    // the element's slot and part receives both. Example: with the
                                    // element in slot 3 and state 8 at slot 4 holding the char, sp
                                    // ends at 3. The three cases differ only in the kind of
                                    // element.
                                    case 7:
                                        ++sp;
                                        sp -= 2;
                                        ((Object[])valueStack[12])[sp] = part((String) ((Object[])valueStack[12])[sp + 0], ((char[])valueStack[5])[sp + 1], GRAMMAR);
                                        typeStack[sp] = 12;
                                        break;
                                    case 8:
                                        ++sp;
                                        sp -= 2;
                                        ((Object[])valueStack[12])[sp] = part((String) ((Object[])valueStack[12])[sp + 0], ((char[])valueStack[5])[sp + 1], GRAMMAR);
                                        typeStack[sp] = 12;
                                        break;
                                    case 9:
                                        ++sp;
                                        sp -= 2;
                                        ((Object[])valueStack[12])[sp] = part((String) ((Object[])valueStack[12])[sp + 0], ((char[])valueStack[5])[sp + 1], GRAMMAR);
                                        typeStack[sp] = 12;
                                        break;
                                    default:
                                        throw new SwitchException();
                                    }
                                    // Goto on a part, decided by the state now on top. State 4
                                    // starts a top-level sequence with seqs(part). States 5 and 10
                                    // append the part via seqs(list, part) after popping two
                                    // slots. State 6 pushes 11 to wait for '|' or a follower.
                                    // States 13 and 14 pop three slots and build the alternative
                                    // list with choices.
                                    switch (stateStack[sp])
                                    {
                                    case 4:
                                        ++sp;
                                        --sp;
                                        ((Object[])valueStack[12])[sp] = seqs((String) ((Object[])valueStack[12])[sp + 0]);
                                        typeStack[sp] = 12;
                                        break seqsDone;
                                    case 5:
                                    case 10:
                                        ++sp;
                                        sp -= 2;
                                        ((Object[])valueStack[12])[sp] = seqs((List) ((Object[])valueStack[12])[sp + 0], (String) ((Object[])valueStack[12])[sp + 1]);
                                        typeStack[sp] = 12;
                                        break seqsDone;
                                    case 6:
                                        stateStack[++sp] = 11;
                                        continue;
                                    case 13:
                                        ++sp;
                                        sp -= 3;
                                        ((Object[])valueStack[12])[sp] = choices((String) ((Object[])valueStack[12])[sp + 0], (String) ((Object[])valueStack[12])[sp + 2]);
                                        typeStack[sp] = 12;
                                        break;
                                    case 14:
                                        ++sp;
                                        sp -= 3;
                                        ((Object[])valueStack[12])[sp] = choices((List) ((Object[])valueStack[12])[sp + 0], (String) ((Object[])valueStack[12])[sp + 2]);
                                        typeStack[sp] = 12;
                                        break;
                                    default:
                                        throw new SwitchException();
                                    }
                                    // Both choices cases land on the state-6 slot that opened the
                                    // group, so state 12 is pushed there. Any other state would
                                    // mean the tables disagree.
                                    if (stateStack[sp] != 6)
                                    {
                                        throw new SwitchException();
                                    }
                                    stateStack[++sp] = 12;
                                    continue;
                                }
                                // sequence reduced
                                if (stateStack[sp] == 4)
                                {
                                    // A right-hand side right after '::=' goes to state 5, where a
                                    // line end can finish the rule.
                                    stateStack[++sp] = 5;
                                    continue;
                                }
                                if (stateStack[sp] == 6)
                                {
                                    // A sequence directly inside '(' goes to state 10, where ')'
                                    // can close it.
                                    stateStack[++sp] = 10;
                                    continue;
                                }
                                throw new SwitchException();
                            }
                            // LITERAL
                            ++sp;
                            // LITERAL and REFERENCE both run symbol on the slot's object value in
                            // place and consume the token. They receive different inputs: a
                            // literal was already passed through anonymousTerminal at scan time, a
                            // reference through symbolName.
                            --sp;
                            ((Object[])valueStack[12])[sp] = symbol((String) ((Object[])valueStack[12])[sp + 0]);
                            typeStack[sp] = 12;
                            token = -1;
                            // Jumps past the REFERENCE code, which would otherwise apply symbol to
                            // the value a second time.
                            break symbolDone;
                        }
                        // REFERENCE
                        ++sp;
                        // REFERENCE: the same in-place symbol reduction for a name token, followed
                        // by the symbol goto.
                        --sp;
                        ((Object[])valueStack[12])[sp] = symbol((String) ((Object[])valueStack[12])[sp + 0]);
                        typeStack[sp] = 12;
                        token = -1;
                    }
                    // Goto on a symbol. Above state 2 it is a rule name and state 3 waits for
                    // '::='. Above any element-start state it is an element, and state 8 allows a
                    // quantifier.
                    switch (stateStack[sp])
                    {
                    case 2:
                        stateStack[++sp] = 3;
                        continue;
                    case 4:
                    case 5:
                    case 6:
                    case 10:
                    case 13:
                    case 14:
                        stateStack[++sp] = 8;
                        continue;
                    default:
                        throw new SwitchException();
                    }
                }
                // bnf reduced
                if (stateStack[sp] != 1)
                {
                    // bnf always sits directly on state 1, whether it was reduced empty or after a
                    // rule, so any other state here means the tables disagree.
                    throw new SwitchException();
                }
                // State 2 is pushed and the loop continues, looking at the kept lookahead if a
                // reduction left one, otherwise scanning.
                stateStack[++sp] = 2;
            }
        }
        catch (Exception e)
        {
            // Exceptions go to recover(e), and then the outer loop starts a new attempt from state
            // 1.
            inputReader.recover(e);
            continue;
        }
        // Reached after break parse, when the current state cannot act on the lookahead or a
        // scanner returned -1. recover() is called without an exception and the outer loop starts
        // over.
        inputReader.recover();
    }
}

/**
 * Runs the right-hand-side automaton with the same stacks, value-slot convention and error
 * handling as parseBnfInternal. Its start state accepts elements directly, and there is no rule
 * name, '::=' or line end. The text is one sequence of elements; each may be quantified,
 * parenthesised as a sequence group, or split into single-element alternatives inside parentheses.
 * It returns the value in slot 0 when end of input arrives in state 2.
 */
private List<String> parseSeqsInternal( InputReader inputReader, Grammar GRAMMAR )
{
// Same layout as in parseBnfInternal: slot i belongs to the symbol that moved from stateStack[i]
// to stateStack[i+1], and 100 entries bound the stack depth.
int[] stateStack = new int[100];
int[] typeStack = new int[100];
Object[] valueStack = new Object[21];
// Char slots hold quantifier characters and quantifier results. Only entries 5 and 12 of
// valueStack are used.
valueStack[5] = new char[100];
char cvalue = 0;
// Object slots hold names and literals, and later the lists and values built by the reductions.
valueStack[12] = new Object[100];
Object ovalue = null;

Throwable exception = null;
// Each pass is one attempt from state 1. The only return is the accept in state 2, and every
// failure leads back here.
while (true)
{
    // reset
    int token = -1;
    int nextToken = -1;
    int nextType = 8;
    int sp = -1;
    // Start state 1 at slot 0. The accept later reads the finished sequence from this slot,
    // because state 2 is only ever pushed directly above state 1.
    stateStack[++sp] = 1;
    try
    {
        parse:
        while(true)
        {
            // The lookahead is scanned only after it has been consumed. Reductions that keep it
            // let the next state see the same token.
            if (token < 0)
            {
                do
                {
                    // States 1, 3, 10 and 11 need the start of an element (literal, symbol or
                    // '('), so they use scanToken3, which has no ')', '|' or quantifier.
                    switch (stateStack[sp])
                    {
                    case 1:
                    case 3:
                    case 10:
                    case 11:
                        if ((token = scanToken3(inputReader)) < 0)
                        {
                            break parse;
                        }
                        break;
                    // State 2, after a top-level sequence, uses scanToken9. It recognises the same
                    // tokens as scanToken3 and also returns 0 when input ends with an empty
                    // buffer, which is the accepting token here.
                    case 2:
                        if ((token = scanToken9(inputReader)) < 0)
                        {
                            break parse;
                        }
                        break;
                    // States 4, 5 and 6 follow an element. scanToken10 adds the quantifier
                    // characters, ')' and '|' to the element starts.
                    case 4:
                    case 5:
                    case 6:
                        if ((token = scanToken10(inputReader)) < 0)
                        {
                            break parse;
                        }
                        break;
                    // State 7, a sequence inside '(', adds ')' so the group can close.
                    case 7:
                        if ((token = scanToken6(inputReader)) < 0)
                        {
                            break parse;
                        }
                        break;
                    // State 8, a single part inside '(', adds ')' and '|'.
                    case 8:
                        if ((token = scanToken7(inputReader)) < 0)
                        {
                            break parse;
                        }
                        break;
                    // State 9, after an alternative list, accepts only whitespace, ')' or '|'.
                    case 9:
                        if ((token = scanToken8(inputReader)) < 0)
                        {
                            break parse;
                        }
                        break;
                    default:
                        throw new SwitchException();
                    }
                    nextToken = token;
                    // There is no line-end case here: none of the scanners used in this method
                    // return 24, and an unexpected kind would throw SwitchException into the
                    // catch.
                    switch (nextToken)
                    {
                    case 0:
                    case 16:
                    case 17:
                    case 26:
                        break;
                    case 6:
                        cvalue = quantifierChar(Primitives.parseChar(inputReader));
                        nextType = 5;
                        break;
                    case 7:
                        ovalue = anonymousTerminal(inputReader.getString(), GRAMMAR);
                        nextType = 12;
                        break;
                    case 8:
                        ovalue = symbolName(inputReader.getString());
                        nextType = 12;
                        break;
                    case 9:
                        s();
                        nextType = 8;
                        break;
                    default:
                        throw new SwitchException();
                    }
                    // Clears the buffered text, so the next token's getString and the scanners'
                    // empty-buffer test for end of input start fresh.
                    inputReader.clear();
                } while (token == 9);
            }
            // Writes the lookahead's value at the current top slot on every pass, so a token kept
            // across a reduction moves with sp.
            switch (nextType)
            {
                case 5:
                    typeStack[sp] = nextType;
                    ((char[])valueStack[nextType])[sp] = cvalue;
                    break;
                case 8:
                    typeStack[sp] = 8;
                    break;
                case 12:
                    typeStack[sp] = nextType;
                    ((Object[])valueStack[nextType])[sp] = ovalue;
                    break;
                default:
                    throw new SwitchException();
            }
            // Uses the same labelled-block scheme as parseBnfInternal, with two additions. A
            // noQuantifier block supplies the default quantifier. An openParen block's trailing
            // code shifts '(' into state 3 for every state that accepts it.
            openParen:
            {
                symbolDone:
                {
                    referenceToken:
                    {
                        literalToken:
                        {
                            seqsDone:
                            {
                                quantifierDone:
                                {
                                    noQuantifier:
                                    {
                                        quantifierToken:
                                        {
                                            // States: 1 start; 2 after a top-level sequence; 3
                                            // after '('; 4, 5 and 6 after a choice group, a symbol
                                            // and a sequence group; 7 after a sequence inside '(';
                                            // 8 after a first part inside '('; 9 after
                                            // alternatives; 10 and 11 after '|'.
                                            switch (stateStack[sp])
                                            {
                                            // The text must begin with an element. End of input is
                                            // not accepted in state 1, so an empty string fails
                                            // instead of returning an empty list.
                                            case 1:
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                if (nextToken == 16)
                                                {
                                                    break openParen;
                                                }
                                                break parse;
                                            case 2:
                                                // Accept: the complete sequence was reduced onto
                                                // slot 0 by seqs, and the raw List cast is returned
                                                // as List<String>.
                                                if (nextToken == 0)
                                                {
                                                    sp--;
                                                    return (List) ((Object[])valueStack[12])[0];
                                                }
                                                // More elements or '(' extend the top-level
                                                // sequence, through part and the two-argument seqs.
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                if (nextToken == 16)
                                                {
                                                    break openParen;
                                                }
                                                break parse;
                                            // Right after '(' a group must begin with an element
                                            // or another '('. ')' is not scanned here, so '()'
                                            // fails.
                                            case 3:
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                if (nextToken == 16)
                                                {
                                                    break openParen;
                                                }
                                                break parse;
                                            // State 4 follows a closed choice group. A quantifier
                                            // token goes through quantifierToken. Any other
                                            // follower, including end of input, takes noQuantifier
                                            // without consuming the lookahead.
                                            case 4:
                                                switch (nextToken)
                                                {
                                                case 0:
                                                case 7:
                                                case 8:
                                                case 16:
                                                case 17:
                                                case 26:
                                                    break noQuantifier;
                                                case 6:
                                                    break quantifierToken;
                                                default:
                                                    break parse;
                                                }
                                            // State 5 follows a literal or symbol and handles the
                                            // optional quantifier exactly like state 4.
                                            case 5:
                                                switch (nextToken)
                                                {
                                                case 0:
                                                case 7:
                                                case 8:
                                                case 16:
                                                case 17:
                                                case 26:
                                                    break noQuantifier;
                                                case 6:
                                                    break quantifierToken;
                                                default:
                                                    break parse;
                                                }
                                            // State 6 follows a closed sequence group and handles
                                            // the optional quantifier exactly like state 4.
                                            case 6:
                                                switch (nextToken)
                                                {
                                                case 0:
                                                case 7:
                                                case 8:
                                                case 16:
                                                case 17:
                                                case 26:
                                                    break noQuantifier;
                                                case 6:
                                                    break quantifierToken;
                                                default:
                                                    break parse;
                                                }
                                            // A sequence inside parentheses: elements and '('
                                            // extend it, and ')' closes it as a sequence group.
                                            case 7:
                                                switch (nextToken)
                                                {
                                                case 7:
                                                    break literalToken;
                                                case 8:
                                                    break referenceToken;
                                                case 16:
                                                    break openParen;
                                                case 17:
                                                    // Example: for '(a b)' at the start, states 1, 3, 7
                                                    // occupy slots 0 to 2 and the list is in slot 1.
                                                    // ++sp; sp -= 3 gives sp = 0, seqPart reads slot 1,
                                                    // seq rewrites slot 0, and state 6 is pushed at slot
                                                    // 1 so a quantifier may follow.
                                                    ++sp;
                                                    sp -= 3;
                                                    ((Object[])valueStack[12])[sp] = seqPart((List) ((Object[])valueStack[12])[sp + 1]);
                                                    typeStack[sp] = 12;
                                                    token = -1;
                                                    // The states listed are the element-start states,
                                                    // the ones that shift '(' into state 3, so the group
                                                    // is reduced to a seq value in the slot of the state
                                                    // that opened it.
                                                    switch (stateStack[sp])
                                                    {
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                    case 7:
                                                    case 10:
                                                    case 11:
                                                        ++sp;
                                                        --sp;
                                                        ((Object[])valueStack[12])[sp] = seq((List) ((Object[])valueStack[12])[sp + 0], GRAMMAR);
                                                        typeStack[sp] = 12;
                                                        switch (stateStack[sp])
                                                        {
                                                        case 1:
                                                        case 2:
                                                        case 3:
                                                        case 7:
                                                        case 10:
                                                        case 11:
                                                            stateStack[++sp] = 6;
                                                            continue;
                                                        default:
                                                            throw new SwitchException();
                                                        }
                                                    default:
                                                        throw new SwitchException();
                                                    }
                                                default:
                                                    break parse;
                                                }
                                            // A single part inside '(' is either the first item of
                                            // a sequence (element, '(' or ')': --sp and seqs wrap
                                            // it, leading to state 7) or the first alternative
                                            // ('|').
                                            case 8:
                                                switch (nextToken)
                                                {
                                                case 7:
                                                case 8:
                                                case 16:
                                                case 17:
                                                    --sp;
                                                    ((Object[])valueStack[12])[sp] = seqs((String) ((Object[])valueStack[12])[sp + 0]);
                                                    typeStack[sp] = 12;
                                                    break seqsDone;
                                                // This break only leaves the inner switch. The break
                                                // after it reaches the '|' code.
                                                case 26:
                                                    break;
                                                default:
                                                    break parse;
                                                }
                                                break;
                                            case 9:
                                                // After alternatives, ')' closes the choice group
                                                // through choicePart and choice with GRAMMAR, and
                                                // state 4 is pushed so a quantifier may follow. Only
                                                // ')' or '|' is valid here, so each alternative is a
                                                // single element.
                                                if (nextToken == 17)
                                                {
                                                    ++sp;
                                                    sp -= 3;
                                                    ((Object[])valueStack[12])[sp] = choicePart((List) ((Object[])valueStack[12])[sp + 1]);
                                                    typeStack[sp] = 12;
                                                    token = -1;
                                                    switch (stateStack[sp])
                                                    {
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                    case 7:
                                                    case 10:
                                                    case 11:
                                                        ++sp;
                                                        --sp;
                                                        ((Object[])valueStack[12])[sp] = choice((List) ((Object[])valueStack[12])[sp + 0], GRAMMAR);
                                                        typeStack[sp] = 12;
                                                        switch (stateStack[sp])
                                                        {
                                                        case 1:
                                                        case 2:
                                                        case 3:
                                                        case 7:
                                                        case 10:
                                                        case 11:
                                                            stateStack[++sp] = 4;
                                                            continue;
                                                        default:
                                                            throw new SwitchException();
                                                        }
                                                    default:
                                                        throw new SwitchException();
                                                    }
                                                }
                                                // '|' leaves the state switch and runs the '|' code.
                                                if (nextToken == 26)
                                                {
                                                    break;
                                                }
                                                break parse;
                                            // After 'part |' the next alternative must be one
                                            // element, which becomes a part and is joined by
                                            // choices.
                                            case 10:
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                if (nextToken == 16)
                                                {
                                                    break openParen;
                                                }
                                                break parse;
                                            // After 'alternatives |' the next element becomes a
                                            // part, which choices appends to the list.
                                            case 11:
                                                if (nextToken == 7)
                                                {
                                                    break literalToken;
                                                }
                                                if (nextToken == 8)
                                                {
                                                    break referenceToken;
                                                }
                                                if (nextToken == 16)
                                                {
                                                    break openParen;
                                                }
                                                break parse;
                                            default:
                                                throw new SwitchException();
                                            }
                                            // '|'
                                            ++sp;
                                            // '|' is reduced in place by or() and consumed. A
                                            // first part (8) leads to state 10, an alternative
                                            // list (9) to state 11.
                                            --sp;
                                            or();
                                            token = -1;
                                            switch (stateStack[sp])
                                            {
                                            case 8:
                                                stateStack[++sp] = 10;
                                                continue;
                                            case 9:
                                                stateStack[++sp] = 11;
                                                continue;
                                            default:
                                                throw new SwitchException();
                                            }
                                        }
                                        // quantifier character
                                        ++sp;
                                        // quantifier(char) rewrites the stored quantifier char in
                                        // place, and the token is consumed.
                                        --sp;
                                        ((char[])valueStack[5])[sp] = quantifier(((char[])valueStack[5])[sp + 0]);
                                        typeStack[sp] = 5;
                                        token = -1;
                                        // Jumps past the noQuantifier code, which would otherwise
                                        // overwrite the char just computed with the default.
                                        break quantifierDone;
                                    }
                                    // no quantifier
                                    ((char[])valueStack[5])[sp] = quantifier();
                                    // Default quantifier for an element with no quantifier token.
                                    // The lookahead is not consumed and is looked at again after
                                    // the part goto.
                                    typeStack[sp] = 5;
                                }
                                // symbol with its quantifier
                                switch (stateStack[sp])
                                {
                                // The same part reduction as in parseBnfInternal: the element in
                                // the slot below and the char in the top slot become one part
                                // value in the element's slot.
                                case 4:
                                    ++sp;
                                    sp -= 2;
                                    ((Object[])valueStack[12])[sp] = part((String) ((Object[])valueStack[12])[sp + 0], ((char[])valueStack[5])[sp + 1], GRAMMAR);
                                    typeStack[sp] = 12;
                                    break;
                                case 5:
                                    ++sp;
                                    sp -= 2;
                                    ((Object[])valueStack[12])[sp] = part((String) ((Object[])valueStack[12])[sp + 0], ((char[])valueStack[5])[sp + 1], GRAMMAR);
                                    typeStack[sp] = 12;
                                    break;
                                case 6:
                                    ++sp;
                                    sp -= 2;
                                    ((Object[])valueStack[12])[sp] = part((String) ((Object[])valueStack[12])[sp + 0], ((char[])valueStack[5])[sp + 1], GRAMMAR);
                                    typeStack[sp] = 12;
                                    break;
                                default:
                                    throw new SwitchException();
                                }
                                // Goto on a part. State 1 starts the top-level sequence with
                                // seqs(part). States 2 and 7 append to the sequence in the slot
                                // below. State 3 pushes 8. States 10 and 11 pop three slots and
                                // build or extend an alternative list with choices.
                                switch (stateStack[sp])
                                {
                                case 1:
                                    ++sp;
                                    --sp;
                                    ((Object[])valueStack[12])[sp] = seqs((String) ((Object[])valueStack[12])[sp + 0]);
                                    typeStack[sp] = 12;
                                    break seqsDone;
                                case 2:
                                case 7:
                                    ++sp;
                                    sp -= 2;
                                    ((Object[])valueStack[12])[sp] = seqs((List) ((Object[])valueStack[12])[sp + 0], (String) ((Object[])valueStack[12])[sp + 1]);
                                    typeStack[sp] = 12;
                                    break seqsDone;
                                // A first part right after '(' waits in state 8 to see whether '|'
                                // follows.
                                case 3:
                                    stateStack[++sp] = 8;
                                    continue;
                                case 10:
                                    ++sp;
                                    sp -= 3;
                                    ((Object[])valueStack[12])[sp] = choices((String) ((Object[])valueStack[12])[sp + 0], (String) ((Object[])valueStack[12])[sp + 2]);
                                    typeStack[sp] = 12;
                                    break;
                                case 11:
                                    ++sp;
                                    sp -= 3;
                                    ((Object[])valueStack[12])[sp] = choices((List) ((Object[])valueStack[12])[sp + 0], (String) ((Object[])valueStack[12])[sp + 2]);
                                    typeStack[sp] = 12;
                                    break;
                                default:
                                    throw new SwitchException();
                                }
                                // Both choices cases end on the state-3 slot of the opening '(',
                                // which is why state 9 is pushed there.
                                if (stateStack[sp] != 3)
                                {
                                    throw new SwitchException();
                                }
                                stateStack[++sp] = 9;
                                continue;
                            }
                            // sequence reduced
                            if (stateStack[sp] == 1)
                            {
                                // A top-level sequence goes to state 2, where end of input accepts
                                // and more elements extend it.
                                stateStack[++sp] = 2;
                                continue;
                            }
                            if (stateStack[sp] == 3)
                            {
                                // A sequence directly inside '(' goes to state 7, where ')' can
                                // close it.
                                stateStack[++sp] = 7;
                                continue;
                            }
                            throw new SwitchException();
                        }
                        // LITERAL
                        ++sp;
                        // LITERAL: symbol is applied in place to the value built by
                        // anonymousTerminal at scan time, and the token is consumed.
                        --sp;
                        ((Object[])valueStack[12])[sp] = symbol((String) ((Object[])valueStack[12])[sp + 0]);
                        typeStack[sp] = 12;
                        token = -1;
                        // Jumps past REFERENCE so symbol runs only once.
                        break symbolDone;
                    }
                    // REFERENCE
                    ++sp;
                    // REFERENCE: symbol is applied in place to the value built by symbolName, and
                    // the token is consumed.
                    --sp;
                    ((Object[])valueStack[12])[sp] = symbol((String) ((Object[])valueStack[12])[sp + 0]);
                    typeStack[sp] = 12;
                    token = -1;
                }
                // Every element-start state pushes 5 after a symbol, so a quantifier may follow.
                // Unlike parseBnfInternal, a symbol is never a rule name here.
                switch (stateStack[sp])
                {
                case 1:
                case 2:
                case 3:
                case 7:
                case 10:
                case 11:
                    stateStack[++sp] = 5;
                    continue;
                default:
                    throw new SwitchException();
                }
            }
            // '('
            stateStack[++sp] = 3;
            // openParen code, reached from every element-start state on '(': state 3 is pushed and
            // the '(' is consumed. No reduction reads the slot under it.
            token = -1;
        }
    }
    catch (Exception e)
    {
        // Exceptions go to recover(e), and the outer loop then retries from state 1.
        inputReader.recover(e);
        continue;
    }
    // Reached after break parse, when a token was not valid in the current state or a scanner
    // returned -1. recover() is called and the parse starts over.
    inputReader.recover();
}
}

/**
 * Parses BNF rules from in and adds them to GRAMMAR.
 * @param in
 * @param GRAMMAR
 */
@Override
public void parseBnf(CharSequence in, Grammar GRAMMAR )
{
    // Wraps the text in an InputReader with the ParserFeature set that EnumSetFlagger builds from
    // the flags value 0. The rule-list automaton then runs on it; its only return statement is the
    // accept after complete rules and end of input.
    InputReader inputReader = Input.getInstance(in, EnumSetFlagger.getSet(ParserFeature.class, 0));
    this.parseBnfInternal(inputReader, GRAMMAR);
}
/**
 * Parses a right hand side BNF string and returns it as a list.
 * @param in
 * @param GRAMMAR
 * @return
 */
@Override
public List<String> parseRhsString(String in, Grammar GRAMMAR )
{
    // Same reader set-up as parseBnf. The returned list is the value the right-hand-side automaton
    // finds in slot 0 when it accepts.
    InputReader inputReader = Input.getInstance(in, EnumSetFlagger.getSet(ParserFeature.class, 0));
    return this.parseSeqsInternal(inputReader, GRAMMAR);
}
/**
 * Scanner for state 12 of the rule automaton and state 9 of the right-hand-side one. It recognises
 * a run of tabs and spaces (9), ')' (17) or '|' (26), and returns -1 for any other character.
 */
private int scanToken8(InputReader inputReader)
{
    // 9, 17, 26
    int TOKEN = -1;
    // A negative read means end of input, which skips to the end-of-input handling after the eof
    // block.
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            switch (ch)
            {
            // Tab (9) or space (32) starts a whitespace token. The loop keeps reading while blanks
            // follow, so tab, space, tab, then 'x' returns 9 once and 'x' is pushed back.
            case 9:
            case 32:
                TOKEN = 9;
                ch = inputReader.read();
                if (ch >= 0)
                {
                    if (ch == 9 || ch == 32)
                    {
                        do
                        {
                            TOKEN = 9;
                            ch = inputReader.read();
                            if (ch < 0)
                            {
                                break eof;
                            }
                        } while (ch == 9 || ch == 32);
                    }
                    // Leaves the switch with TOKEN 9 and ch holding the first character after the
                    // blanks, which is unread below.
                    break;
                }
                // A lone blank right before end of input: the end-of-input path returns the 9
                // already set.
                break eof;
            // ')' and '|' are complete after one character, so they return without unreading
            // anything.
            case 41:
                TOKEN = 17;
                return TOKEN;
            case 124:
                TOKEN = 26;
                return TOKEN;
            // Any other character is no token here. TOKEN stays -1 and is returned, which the
            // parser treats as a syntax error.
            default:
                break;
            }
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            // Pushes back the character that ended the token, so the next scan starts with it.
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    // Reached when input ended: 0 if nothing was read, -1 inside an unfinished token such as an
    // unclosed literal, otherwise the token that end of input completed.
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for states 4, 5 and 6 of the right-hand-side automaton, after an element. Characters are
 * tested in a fixed order, with parts of the name class interleaved with one-character tokens, and
 * any character outside all tests leaves TOKEN at -1.
 */
private int scanToken10(InputReader inputReader)
{
    // 6, 7, 8, 9, 16, 17, 26
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            done:
            {
                reference:
                {
                    // The name class used by every scanner is the union of the ranges 216–246,
                    // 64–95, 45–62, 126–127, 33–38, 192–214 and 97–123. This first test sends the
                    // first two ranges straight to the symbol code. Example: 'a' (97) and 'Z' (90)
                    // are names, '(' (40) and '|' (124) are not.
                    if ((ch < 216 || ch >= 247) && (ch < 64 || ch >= 96))
                    {
                        // Space (32) skips every test below and reaches the whitespace code. Tab
                        // joins it through the ch != 9 test.
                        if (ch != 32)
                        {
                            // '(' (40) is a one-character token.
                            if (ch == 40)
                            {
                                TOKEN = 16;
                                return TOKEN;
                            }
                            // A backtick (96) opens a literal that ends at character code 180. At
                            // least one character must lie between the delimiters, and end of
                            // input before the closer returns -1 through the non-empty-buffer
                            // test.
                            if (ch == 96)
                            {
                                TOKEN = -1;
                                ch = inputReader.read();
                                if (ch >= 0)
                                {
                                    // With ch non-negative this is true only for ch == 180, an
                                    // empty literal, which leaves TOKEN at -1.
                                    if ((ch < 0 || ch >= 180) && ch < 181)
                                    {
                                        break done;
                                    }
                                    TOKEN = -1;
                                    ch = inputReader.read();
                                    if (ch >= 0)
                                    {
                                        // A closer in second position ends a one-character
                                        // literal. Otherwise the loop reads until the closer,
                                        // which is consumed and not unread.
                                        if (ch != 180)
                                        {
                                            if (ch >= 0 && ch < 180 || ch >= 181)
                                            {
                                                do
                                                {
                                                    TOKEN = -1;
                                                    ch = inputReader.read();
                                                    if (ch < 0)
                                                    {
                                                        break eof;
                                                    }
                                                    if (ch == 180)
                                                    {
                                                        TOKEN = 7;
                                                        return TOKEN;
                                                    }
                                                } while (ch >= 0 && ch < 180 || ch >= 181);
                                            }
                                            break done;
                                        }
                                        TOKEN = 7;
                                        return TOKEN;
                                    }
                                }
                                break eof;
                            }
                            // '|' (124) is a one-character token. It is tested before the 97–123
                            // range, which ends just below it.
                            if (ch == 124)
                            {
                                TOKEN = 26;
                                return TOKEN;
                            }
                            // The name ranges 45–62 and 126–127 start a symbol. '*' (42) and '+'
                            // (43) lie outside them and reach the quantifier test next.
                            if (ch >= 45 && ch < 63 || ch >= 126 && ch < 128)
                            {
                                break reference;
                            }
                            // '*' and '+' are one-character quantifier tokens. '?' (63) is handled
                            // further down.
                            if (ch >= 42 && ch < 44)
                            {
                                TOKEN = 6;
                                return TOKEN;
                            }
                            // Lower-case ASCII letters and the other characters in 97–123 start a
                            // symbol.
                            if (ch >= 97 && ch < 124)
                            {
                                break reference;
                            }
                            // A tab fails this test and falls to the whitespace code, together
                            // with space.
                            if (ch != 9)
                            {
                                // An apostrophe (39) opens a literal that ends at the next
                                // apostrophe. As with the backtick form, '' with nothing inside
                                // returns -1, and an apostrophe left open at end of input returns
                                // -1.
                                if (ch == 39)
                                {
                                    TOKEN = -1;
                                    ch = inputReader.read();
                                    if (ch >= 0)
                                    {
                                        if ((ch < 0 || ch >= 39) && ch < 40)
                                        {
                                            break done;
                                        }
                                        TOKEN = -1;
                                        ch = inputReader.read();
                                        if (ch >= 0)
                                        {
                                            if (ch != 39)
                                            {
                                                if (ch >= 0 && ch < 39 || ch >= 40)
                                                {
                                                    do
                                                    {
                                                        TOKEN = -1;
                                                        ch = inputReader.read();
                                                        if (ch < 0)
                                                        {
                                                            break eof;
                                                        }
                                                        if (ch == 39)
                                                        {
                                                            TOKEN = 7;
                                                            return TOKEN;
                                                        }
                                                    } while (ch >= 0 && ch < 39 || ch >= 40);
                                                }
                                                break done;
                                            }
                                            TOKEN = 7;
                                            return TOKEN;
                                        }
                                    }
                                    break eof;
                                }
                                // ')' (41) is a one-character token.
                                if (ch == 41)
                                {
                                    TOKEN = 17;
                                    return TOKEN;
                                }
                                // '?' is the third quantifier character. The ranges 33–38 and
                                // 192–214 complete the name class. Anything else, such as a line
                                // feed, ends with TOKEN at -1.
                                if (ch != 63)
                                {
                                    if (ch >= 33 && ch < 39 || ch >= 192 && ch < 215)
                                    {
                                        break reference;
                                    }
                                    break done;
                                }
                                TOKEN = 6;
                                return TOKEN;
                            }
                        }
                        // Whitespace code shared by space and tab: TOKEN 9 covers the whole run of
                        // 9 and 32, and the first other character is unread.
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if (ch == 9 || ch == 32)
                            {
                                do
                                {
                                    TOKEN = 9;
                                    ch = inputReader.read();
                                    if (ch < 0)
                                    {
                                        break eof;
                                    }
                                } while (ch == 9 || ch == 32);
                            }
                            break done;
                        }
                        break eof;
                    }
                }
                // Symbol: TOKEN becomes 8 after the first name character, and the loop reads while
                // name characters follow. Example: 'ab)' reads ')' as the stopping character,
                // which is pushed back, and returns 8; if input ends inside the name, 8 is
                // returned through the end-of-input path.
                TOKEN = 8;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63 || ch >= 126 && ch < 128
                        || ch >= 33 && ch < 39 || ch >= 192 && ch < 215 || ch >= 97 && ch < 124)
                {
                    do
                    {
                        TOKEN = 8;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63
                            || ch >= 126 && ch < 128 || ch >= 33 && ch < 39 || ch >= 192 && ch < 215
                            || ch >= 97 && ch < 124);
                }
            }
            // A failed literal or an unexpected character gives -1 here without unreading, so the
            // parser's recovery starts from the reader's current position.
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            // Only multi-character tokens that stopped on a foreign character get here, and that
            // character is pushed back.
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for states that expect the start of an element: a whitespace run, a literal in either
 * quote form, '(' or a symbol. It has no ')', '|', quantifier or line-end token, so such
 * characters return -1.
 */
private int scanToken3(InputReader inputReader)
{
    // 7, 8, 9, 16
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            done:
            {
                // Characters in 216–246 or 64–95 skip every test and go straight to the symbol
                // code.
                if ((ch < 216 || ch >= 247) && (ch < 64 || ch >= 96))
                {
                    // Tab or space: one whitespace token for the whole run, with the following
                    // character unread.
                    if (ch == 9 || ch == 32)
                    {
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if (ch == 9 || ch == 32)
                            {
                                do
                                {
                                    TOKEN = 9;
                                    ch = inputReader.read();
                                    if (ch < 0)
                                    {
                                        break eof;
                                    }
                                } while (ch == 9 || ch == 32);
                            }
                            break done;
                        }
                        break eof;
                    }
                    // Apostrophe literal: '' returns -1, 'x' returns 7 at once, and a longer
                    // literal reads up to the next apostrophe. End of input inside it returns -1.
                    if (ch == 39)
                    {
                        TOKEN = -1;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if ((ch < 0 || ch >= 39) && ch < 40)
                            {
                                break done;
                            }
                            TOKEN = -1;
                            ch = inputReader.read();
                            if (ch >= 0)
                            {
                                if (ch != 39)
                                {
                                    if (ch >= 0 && ch < 39 || ch >= 40)
                                    {
                                        do
                                        {
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch < 0)
                                            {
                                                break eof;
                                            }
                                            if (ch == 39)
                                            {
                                                TOKEN = 7;
                                                return TOKEN;
                                            }
                                        } while (ch >= 0 && ch < 39 || ch >= 40);
                                    }
                                    break done;
                                }
                                TOKEN = 7;
                                return TOKEN;
                            }
                        }
                        break eof;
                    }
                    // '(' is a complete one-character token.
                    if (ch == 40)
                    {
                        TOKEN = 16;
                        return TOKEN;
                    }
                    // Backtick literal closed by character code 180, with the same rules for empty
                    // and unterminated literals as the apostrophe form.
                    if (ch == 96)
                    {
                        TOKEN = -1;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if ((ch < 0 || ch >= 180) && ch < 181)
                            {
                                break done;
                            }
                            TOKEN = -1;
                            ch = inputReader.read();
                            if (ch >= 0)
                            {
                                if (ch != 180)
                                {
                                    if (ch >= 0 && ch < 180 || ch >= 181)
                                    {
                                        do
                                        {
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch < 0)
                                            {
                                                break eof;
                                            }
                                            if (ch == 180)
                                            {
                                                TOKEN = 7;
                                                return TOKEN;
                                            }
                                        } while (ch >= 0 && ch < 180 || ch >= 181);
                                    }
                                    break done;
                                }
                                TOKEN = 7;
                                return TOKEN;
                            }
                        }
                        break eof;
                    }
                    // A character in none of the remaining name ranges ends with TOKEN -1.
                    // Example: a line feed (10) or ')' (41) here makes the parser fail in this
                    // state.
                    if ((ch < 45 || ch >= 63) && (ch < 126 || ch >= 128) && (ch < 33 || ch >= 39)
                            && (ch < 192 || ch >= 215) && (ch < 97 || ch >= 124))
                    {
                        break done;
                    }
                }
                // Symbol run: reads name characters until another character, which is unread, or
                // end of input, which returns 8.
                TOKEN = 8;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63 || ch >= 126 && ch < 128
                        || ch >= 33 && ch < 39 || ch >= 192 && ch < 215 || ch >= 97 && ch < 124)
                {
                    do
                    {
                        TOKEN = 8;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63
                            || ch >= 126 && ch < 128 || ch >= 33 && ch < 39 || ch >= 192 && ch < 215
                            || ch >= 97 && ch < 124);
                }
            }
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    // The first read already hit end of input, or a literal was cut off. An empty buffer gives 0
    // for end of input, otherwise -1.
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for state 10 of the rule automaton and state 7 of the right-hand-side one, inside
 * parentheses after a sequence. It works like scanToken3 plus ')' (17), so a quantifier or '|'
 * returns -1 here.
 */
private int scanToken6(InputReader inputReader)
{
    // 7, 8, 9, 16, 17
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            done:
            {
                reference:
                {
                    // Characters in 216–246 or 64–95 skip the tests and start a symbol directly.
                    if ((ch < 216 || ch >= 247) && (ch < 64 || ch >= 96))
                    {
                        if (ch != 32)
                        {
                            // '(' opens a nested group.
                            if (ch == 40)
                            {
                                TOKEN = 16;
                                return TOKEN;
                            }
                            // Backtick literal up to character code 180. It is empty or
                            // unterminated gives -1, and the closer is consumed.
                            if (ch == 96)
                            {
                                TOKEN = -1;
                                ch = inputReader.read();
                                if (ch >= 0)
                                {
                                    if ((ch < 0 || ch >= 180) && ch < 181)
                                    {
                                        break done;
                                    }
                                    TOKEN = -1;
                                    ch = inputReader.read();
                                    if (ch >= 0)
                                    {
                                        if (ch != 180)
                                        {
                                            if (ch >= 0 && ch < 180 || ch >= 181)
                                            {
                                                do
                                                {
                                                    TOKEN = -1;
                                                    ch = inputReader.read();
                                                    if (ch < 0)
                                                    {
                                                        break eof;
                                                    }
                                                    if (ch == 180)
                                                    {
                                                        TOKEN = 7;
                                                        return TOKEN;
                                                    }
                                                } while (ch >= 0 && ch < 180 || ch >= 181);
                                            }
                                            break done;
                                        }
                                        TOKEN = 7;
                                        return TOKEN;
                                    }
                                }
                                break eof;
                            }
                            // These ranges of the name class start a symbol. The remaining two
                            // ranges are checked after the literal and ')' tests.
                            if (ch >= 45 && ch < 63 || ch >= 126 && ch < 128 || ch >= 97 && ch < 124)
                            {
                                break reference;
                            }
                            if (ch != 9)
                            {
                                // Apostrophe literal with the same rules as the backtick form: it
                                // cannot be empty and must be closed before end of input.
                                if (ch == 39)
                                {
                                    TOKEN = -1;
                                    ch = inputReader.read();
                                    if (ch >= 0)
                                    {
                                        if ((ch < 0 || ch >= 39) && ch < 40)
                                        {
                                            break done;
                                        }
                                        TOKEN = -1;
                                        ch = inputReader.read();
                                        if (ch >= 0)
                                        {
                                            if (ch != 39)
                                            {
                                                if (ch >= 0 && ch < 39 || ch >= 40)
                                                {
                                                    do
                                                    {
                                                        TOKEN = -1;
                                                        ch = inputReader.read();
                                                        if (ch < 0)
                                                        {
                                                            break eof;
                                                        }
                                                        if (ch == 39)
                                                        {
                                                            TOKEN = 7;
                                                            return TOKEN;
                                                        }
                                                    } while (ch >= 0 && ch < 39 || ch >= 40);
                                                }
                                                break done;
                                            }
                                            TOKEN = 7;
                                            return TOKEN;
                                        }
                                    }
                                    break eof;
                                }
                                // ')' closes the surrounding group.
                                if (ch == 41)
                                {
                                    TOKEN = 17;
                                    return TOKEN;
                                }
                                // The last two name ranges. Any other character leaves TOKEN -1
                                // for the parser to reject.
                                if (ch >= 33 && ch < 39 || ch >= 192 && ch < 215)
                                {
                                    break reference;
                                }
                                break done;
                            }
                        }
                        // Whitespace code for space and tab, reading the whole run.
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if (ch == 9 || ch == 32)
                            {
                                do
                                {
                                    TOKEN = 9;
                                    ch = inputReader.read();
                                    if (ch < 0)
                                    {
                                        break eof;
                                    }
                                } while (ch == 9 || ch == 32);
                            }
                            break done;
                        }
                        break eof;
                    }
                }
                // Symbol run over the full name class.
                TOKEN = 8;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63 || ch >= 126 && ch < 128
                        || ch >= 33 && ch < 39 || ch >= 192 && ch < 215 || ch >= 97 && ch < 124)
                {
                    do
                    {
                        TOKEN = 8;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63
                            || ch >= 126 && ch < 128 || ch >= 33 && ch < 39 || ch >= 192 && ch < 215
                            || ch >= 97 && ch < 124);
                }
            }
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for state 2 of the right-hand-side automaton. Its tests match scanToken3 step by step,
 * so the same characters give the same tokens, and end of input with an empty buffer gives 0, the
 * accepting token in that state.
 */
private int scanToken9(InputReader inputReader)
{
    // 7, 8, 9, 16
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            done:
            {
                // Characters in 216–246 or 64–95 go straight to the symbol code.
                if ((ch < 216 || ch >= 247) && (ch < 64 || ch >= 96))
                {
                    if (ch == 9 || ch == 32)
                    {
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if (ch == 9 || ch == 32)
                            {
                                do
                                {
                                    TOKEN = 9;
                                    ch = inputReader.read();
                                    if (ch < 0)
                                    {
                                        break eof;
                                    }
                                } while (ch == 9 || ch == 32);
                            }
                            break done;
                        }
                        break eof;
                    }
                    // Apostrophe literal: non-empty, ends at the next apostrophe, and -1 if input
                    // ends first.
                    if (ch == 39)
                    {
                        TOKEN = -1;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if ((ch < 0 || ch >= 39) && ch < 40)
                            {
                                break done;
                            }
                            TOKEN = -1;
                            ch = inputReader.read();
                            if (ch >= 0)
                            {
                                if (ch != 39)
                                {
                                    if (ch >= 0 && ch < 39 || ch >= 40)
                                    {
                                        do
                                        {
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch < 0)
                                            {
                                                break eof;
                                            }
                                            if (ch == 39)
                                            {
                                                TOKEN = 7;
                                                return TOKEN;
                                            }
                                        } while (ch >= 0 && ch < 39 || ch >= 40);
                                    }
                                    break done;
                                }
                                TOKEN = 7;
                                return TOKEN;
                            }
                        }
                        break eof;
                    }
                    // '(' starts a group after the top-level sequence.
                    if (ch == 40)
                    {
                        TOKEN = 16;
                        return TOKEN;
                    }
                    // Backtick literal up to character code 180, with the same empty and
                    // unterminated rules.
                    if (ch == 96)
                    {
                        TOKEN = -1;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if ((ch < 0 || ch >= 180) && ch < 181)
                            {
                                break done;
                            }
                            TOKEN = -1;
                            ch = inputReader.read();
                            if (ch >= 0)
                            {
                                if (ch != 180)
                                {
                                    if (ch >= 0 && ch < 180 || ch >= 181)
                                    {
                                        do
                                        {
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch < 0)
                                            {
                                                break eof;
                                            }
                                            if (ch == 180)
                                            {
                                                TOKEN = 7;
                                                return TOKEN;
                                            }
                                        } while (ch >= 0 && ch < 180 || ch >= 181);
                                    }
                                    break done;
                                }
                                TOKEN = 7;
                                return TOKEN;
                            }
                        }
                        break eof;
                    }
                    // A character outside the rest of the name class leaves TOKEN -1.
                    if ((ch < 45 || ch >= 63) && (ch < 126 || ch >= 128) && (ch < 33 || ch >= 39)
                            && (ch < 192 || ch >= 215) && (ch < 97 || ch >= 124))
                    {
                        break done;
                    }
                }
                // Symbol run; the character that stops it is unread.
                TOKEN = 8;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63 || ch >= 126 && ch < 128
                        || ch >= 33 && ch < 39 || ch >= 192 && ch < 215 || ch >= 97 && ch < 124)
                {
                    do
                    {
                        TOKEN = 8;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63
                            || ch >= 126 && ch < 128 || ch >= 33 && ch < 39 || ch >= 192 && ch < 215
                            || ch >= 97 && ch < 124);
                }
            }
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for the state after a single part inside parentheses (11 in the rule automaton, 8 in the
 * right-hand-side one): element starts plus ')' and '|'. A quantifier character returns -1 here,
 * because the part reduction has already consumed any quantifier.
 */
private int scanToken7(InputReader inputReader)
{
    // 7, 8, 9, 16, 17, 26
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            done:
            {
                reference:
                {
                    // Characters in 216–246 or 64–95 start a symbol at once.
                    if ((ch < 216 || ch >= 247) && (ch < 64 || ch >= 96))
                    {
                        if (ch != 32)
                        {
                            if (ch == 40)
                            {
                                TOKEN = 16;
                                return TOKEN;
                            }
                            // Backtick literal up to character code 180; it is non-empty and must
                            // be closed before end of input.
                            if (ch == 96)
                            {
                                TOKEN = -1;
                                ch = inputReader.read();
                                if (ch >= 0)
                                {
                                    if ((ch < 0 || ch >= 180) && ch < 181)
                                    {
                                        break done;
                                    }
                                    TOKEN = -1;
                                    ch = inputReader.read();
                                    if (ch >= 0)
                                    {
                                        if (ch != 180)
                                        {
                                            if (ch >= 0 && ch < 180 || ch >= 181)
                                            {
                                                do
                                                {
                                                    TOKEN = -1;
                                                    ch = inputReader.read();
                                                    if (ch < 0)
                                                    {
                                                        break eof;
                                                    }
                                                    if (ch == 180)
                                                    {
                                                        TOKEN = 7;
                                                        return TOKEN;
                                                    }
                                                } while (ch >= 0 && ch < 180 || ch >= 181);
                                            }
                                            break done;
                                        }
                                        TOKEN = 7;
                                        return TOKEN;
                                    }
                                }
                                break eof;
                            }
                            // '|' makes the part the first alternative of a choice.
                            if (ch == 124)
                            {
                                TOKEN = 26;
                                return TOKEN;
                            }
                            // First group of name ranges; the rest are checked after the
                            // apostrophe and ')' tests.
                            if (ch >= 45 && ch < 63 || ch >= 126 && ch < 128 || ch >= 97 && ch < 124)
                            {
                                break reference;
                            }
                            if (ch != 9)
                            {
                                // Apostrophe literal with the same rules.
                                if (ch == 39)
                                {
                                    TOKEN = -1;
                                    ch = inputReader.read();
                                    if (ch >= 0)
                                    {
                                        if ((ch < 0 || ch >= 39) && ch < 40)
                                        {
                                            break done;
                                        }
                                        TOKEN = -1;
                                        ch = inputReader.read();
                                        if (ch >= 0)
                                        {
                                            if (ch != 39)
                                            {
                                                if (ch >= 0 && ch < 39 || ch >= 40)
                                                {
                                                    do
                                                    {
                                                        TOKEN = -1;
                                                        ch = inputReader.read();
                                                        if (ch < 0)
                                                        {
                                                            break eof;
                                                        }
                                                        if (ch == 39)
                                                        {
                                                            TOKEN = 7;
                                                            return TOKEN;
                                                        }
                                                    } while (ch >= 0 && ch < 39 || ch >= 40);
                                                }
                                                break done;
                                            }
                                            TOKEN = 7;
                                            return TOKEN;
                                        }
                                    }
                                    break eof;
                                }
                                // ')' closes the group as a one-part sequence.
                                if (ch == 41)
                                {
                                    TOKEN = 17;
                                    return TOKEN;
                                }
                                // Remaining name ranges; anything else gives -1.
                                if (ch >= 33 && ch < 39 || ch >= 192 && ch < 215)
                                {
                                    break reference;
                                }
                                break done;
                            }
                        }
                        // Whitespace run of tabs and spaces.
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if (ch == 9 || ch == 32)
                            {
                                do
                                {
                                    TOKEN = 9;
                                    ch = inputReader.read();
                                    if (ch < 0)
                                    {
                                        break eof;
                                    }
                                } while (ch == 9 || ch == 32);
                            }
                            break done;
                        }
                        break eof;
                    }
                }
                // Symbol run over the full name class.
                TOKEN = 8;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63 || ch >= 126 && ch < 128
                        || ch >= 33 && ch < 39 || ch >= 192 && ch < 215 || ch >= 97 && ch < 124)
                {
                    do
                    {
                        TOKEN = 8;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63
                            || ch >= 126 && ch < 128 || ch >= 33 && ch < 39 || ch >= 192 && ch < 215
                            || ch >= 97 && ch < 124);
                }
            }
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for state 3 of the rule automaton, after a rule name. It recognises a whitespace run, or
 * ':', ':', '=' in that order as one token.
 */
private int scanToken2(InputReader inputReader)
{
    // 9, 28
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            // Whitespace run. The character after it is unread by the code at the end.
            if (ch == 9 || ch == 32)
            {
                TOKEN = 9;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch == 9 || ch == 32)
                {
                    do
                    {
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch == 9 || ch == 32);
                }
            }
            else if (ch == 58)
            {
                // :
                TOKEN = -1;
                // After the first ':' a second ':' must follow, and then '='. Any other character
                // leaves TOKEN -1, which is returned without unreading. End of input after ':' or
                // '::' returns -1 through the non-empty-buffer test.
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch == 58)
                {
                    TOKEN = -1;
                    ch = inputReader.read();
                    if (ch < 0)
                    {
                        break eof;
                    }
                    if (ch == 61)
                    {
                        // =
                        TOKEN = 28;
                        // The '=' is the last character of the token, so nothing is unread.
                        return TOKEN;
                    }
                }
            }
            // Also reached by a first character that is neither blank nor ':', which returns -1.
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for states 1 and 2 of the rule automaton, between rules: whitespace, a literal, a
 * symbol, or 0 when input ends with an empty buffer. It has no '(' or line-end token, so input
 * that starts with a line feed fails in state 1.
 */
private int scanToken1(InputReader inputReader)
{
    // 0, 7, 8, 9
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            done:
            {
                // Characters in 216–246 or 64–95 go straight to the symbol code.
                if ((ch < 216 || ch >= 247) && (ch < 64 || ch >= 96))
                {
                    // Whitespace run of tabs and spaces before a rule name.
                    if (ch == 9 || ch == 32)
                    {
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if (ch == 9 || ch == 32)
                            {
                                do
                                {
                                    TOKEN = 9;
                                    ch = inputReader.read();
                                    if (ch < 0)
                                    {
                                        break eof;
                                    }
                                } while (ch == 9 || ch == 32);
                            }
                            break done;
                        }
                        break eof;
                    }
                    // Apostrophe literal as a rule name. It may not be empty and must close before
                    // end of input.
                    if (ch == 39)
                    {
                        TOKEN = -1;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if ((ch < 0 || ch >= 39) && ch < 40)
                            {
                                break done;
                            }
                            TOKEN = -1;
                            ch = inputReader.read();
                            if (ch >= 0)
                            {
                                if (ch != 39)
                                {
                                    if (ch >= 0 && ch < 39 || ch >= 40)
                                    {
                                        do
                                        {
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch < 0)
                                            {
                                                break eof;
                                            }
                                            if (ch == 39)
                                            {
                                                TOKEN = 7;
                                                return TOKEN;
                                            }
                                        } while (ch >= 0 && ch < 39 || ch >= 40);
                                    }
                                    break done;
                                }
                                TOKEN = 7;
                                return TOKEN;
                            }
                        }
                        break eof;
                    }
                    // Backtick literal as a rule name, ending at character code 180 under the same
                    // rules.
                    if (ch == 96)
                    {
                        TOKEN = -1;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if ((ch < 0 || ch >= 180) && ch < 181)
                            {
                                break done;
                            }
                            TOKEN = -1;
                            ch = inputReader.read();
                            if (ch >= 0)
                            {
                                if (ch != 180)
                                {
                                    if (ch >= 0 && ch < 180 || ch >= 181)
                                    {
                                        do
                                        {
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch < 0)
                                            {
                                                break eof;
                                            }
                                            if (ch == 180)
                                            {
                                                TOKEN = 7;
                                                return TOKEN;
                                            }
                                        } while (ch >= 0 && ch < 180 || ch >= 181);
                                    }
                                    break done;
                                }
                                TOKEN = 7;
                                return TOKEN;
                            }
                        }
                        break eof;
                    }
                    // Outside the rest of the name class, TOKEN stays -1 and the parser rejects
                    // the character.
                    if ((ch < 45 || ch >= 63) && (ch < 126 || ch >= 128) && (ch < 33 || ch >= 39)
                            && (ch < 192 || ch >= 215) && (ch < 97 || ch >= 124))
                    {
                        break done;
                    }
                }
                // Symbol run for a rule name; the stopping character, usually a blank or ':', is
                // pushed back for scanToken2.
                TOKEN = 8;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63 || ch >= 126 && ch < 128
                        || ch >= 33 && ch < 39 || ch >= 192 && ch < 215 || ch >= 97 && ch < 124)
                {
                    do
                    {
                        TOKEN = 8;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63
                            || ch >= 126 && ch < 128 || ch >= 33 && ch < 39 || ch >= 192 && ch < 215
                            || ch >= 97 && ch < 124);
                }
            }
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for state 5 of the rule automaton, after a complete top-level sequence. It recognises
 * element starts, whitespace, and a line-end token (24) made of one or more line feeds (10) and
 * carriage returns (13) in any mix, so CR LF CR LF is one token.
 */
private int scanToken4(InputReader inputReader)
{
    // 7, 8, 9, 16, 24
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            done:
            {
                reference:
                {
                    // Characters in 216–246 or 64–95 start a symbol directly.
                    if ((ch < 216 || ch >= 247) && (ch < 64 || ch >= 96))
                    {
                        // The whitespace block lets a tab break out to the blank-run code shared
                        // with space. A line feed skips the inner tests and reaches the line-end
                        // code, and so does a carriage return through the ch != 13 test.
                        whitespace:
                        {
                            if (ch != 32)
                            {
                                if (ch != 10)
                                {
                                    // '(' starts a group that continues the sequence.
                                    if (ch == 40)
                                    {
                                        TOKEN = 16;
                                        return TOKEN;
                                    }
                                    // Backtick literal up to character code 180, with the same
                                    // empty and unterminated rules as elsewhere.
                                    if (ch == 96)
                                    {
                                        TOKEN = -1;
                                        ch = inputReader.read();
                                        if (ch >= 0)
                                        {
                                            if ((ch < 0 || ch >= 180) && ch < 181)
                                            {
                                                break done;
                                            }
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch >= 0)
                                            {
                                                if (ch != 180)
                                                {
                                                    if (ch >= 0 && ch < 180 || ch >= 181)
                                                    {
                                                        do
                                                        {
                                                            TOKEN = -1;
                                                            ch = inputReader.read();
                                                            if (ch < 0)
                                                            {
                                                                break eof;
                                                            }
                                                            if (ch == 180)
                                                            {
                                                                TOKEN = 7;
                                                                return TOKEN;
                                                            }
                                                        } while (ch >= 0 && ch < 180 || ch >= 181);
                                                    }
                                                    break done;
                                                }
                                                TOKEN = 7;
                                                return TOKEN;
                                            }
                                        }
                                        break eof;
                                    }
                                    // Name ranges checked before the tab and line-end tests.
                                    if (ch >= 45 && ch < 63 || ch >= 126 && ch < 128 || ch >= 97 && ch < 124)
                                    {
                                        break reference;
                                    }
                                    if (ch == 9)
                                    {
                                        break whitespace;
                                    }
                                    if (ch != 13)
                                    {
                                        // Apostrophe literal continuing the sequence.
                                        if (ch == 39)
                                        {
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch >= 0)
                                            {
                                                if ((ch < 0 || ch >= 39) && ch < 40)
                                                {
                                                    break done;
                                                }
                                                TOKEN = -1;
                                                ch = inputReader.read();
                                                if (ch >= 0)
                                                {
                                                    if (ch != 39)
                                                    {
                                                        if (ch >= 0 && ch < 39 || ch >= 40)
                                                        {
                                                            do
                                                            {
                                                                TOKEN = -1;
                                                                ch = inputReader.read();
                                                                if (ch < 0)
                                                                {
                                                                    break eof;
                                                                }
                                                                if (ch == 39)
                                                                {
                                                                    TOKEN = 7;
                                                                    return TOKEN;
                                                                }
                                                            } while (ch >= 0 && ch < 39 || ch >= 40);
                                                        }
                                                        break done;
                                                    }
                                                    TOKEN = 7;
                                                    return TOKEN;
                                                }
                                            }
                                            break eof;
                                        }
                                        // Remaining name ranges. Any other character, including
                                        // ')' and '|', returns -1 because they cannot appear at
                                        // the top level.
                                        if (ch >= 33 && ch < 39 || ch >= 192 && ch < 215)
                                        {
                                            break reference;
                                        }
                                        break done;
                                    }
                                }
                                // line end
                                TOKEN = 24;
                                // Keeps reading while line feeds or carriage returns follow, so
                                // blank lines made only of line breaks merge into this token. A
                                // space ends it and is unread.
                                ch = inputReader.read();
                                if (ch >= 0)
                                {
                                    if (ch == 10 || ch == 13)
                                    {
                                        do
                                        {
                                            TOKEN = 24;
                                            ch = inputReader.read();
                                            if (ch < 0)
                                            {
                                                break eof;
                                            }
                                        } while (ch == 10 || ch == 13);
                                    }
                                    break done;
                                }
                                break eof;
                            }
                        }
                        // Blank run of tabs and spaces.
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if (ch == 9 || ch == 32)
                            {
                                do
                                {
                                    TOKEN = 9;
                                    ch = inputReader.read();
                                    if (ch < 0)
                                    {
                                        break eof;
                                    }
                                } while (ch == 9 || ch == 32);
                            }
                            break done;
                        }
                        break eof;
                    }
                }
                // Symbol run over the full name class.
                TOKEN = 8;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63 || ch >= 126 && ch < 128
                        || ch >= 33 && ch < 39 || ch >= 192 && ch < 215 || ch >= 97 && ch < 124)
                {
                    do
                    {
                        TOKEN = 8;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63
                            || ch >= 126 && ch < 128 || ch >= 33 && ch < 39 || ch >= 192 && ch < 215
                            || ch >= 97 && ch < 124);
                }
            }
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}
/**
 * Scanner for states 7, 8 and 9 of the rule automaton, after an element at any depth. It
 * recognises every token that can follow an element: a quantifier, literal, symbol, whitespace,
 * '(', ')', a line end, and '|'.
 */
private int scanToken5(InputReader inputReader)
{
    // 6, 7, 8, 9, 16, 17, 24, 26
    int TOKEN = -1;
    int ch = inputReader.read();
    eof:
    {
        if (ch >= 0)
        {
            done:
            {
                reference:
                {
                    // Characters in 216–246 or 64–95 start a symbol directly.
                    if ((ch < 216 || ch >= 247) && (ch < 64 || ch >= 96))
                    {
                        // A tab breaks out to the blank-run code. A line feed or carriage return
                        // reaches the line-end code, as in scanToken4.
                        whitespace:
                        {
                            if (ch != 32)
                            {
                                if (ch != 10)
                                {
                                    if (ch == 40)
                                    {
                                        TOKEN = 16;
                                        return TOKEN;
                                    }
                                    // Backtick literal up to character code 180: it is non-empty
                                    // and must be closed before end of input.
                                    if (ch == 96)
                                    {
                                        TOKEN = -1;
                                        ch = inputReader.read();
                                        if (ch >= 0)
                                        {
                                            if ((ch < 0 || ch >= 180) && ch < 181)
                                            {
                                                break done;
                                            }
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch >= 0)
                                            {
                                                if (ch != 180)
                                                {
                                                    if (ch >= 0 && ch < 180 || ch >= 181)
                                                    {
                                                        do
                                                        {
                                                            TOKEN = -1;
                                                            ch = inputReader.read();
                                                            if (ch < 0)
                                                            {
                                                                break eof;
                                                            }
                                                            if (ch == 180)
                                                            {
                                                                TOKEN = 7;
                                                                return TOKEN;
                                                            }
                                                        } while (ch >= 0 && ch < 180 || ch >= 181);
                                                    }
                                                    break done;
                                                }
                                                TOKEN = 7;
                                                return TOKEN;
                                            }
                                        }
                                        break eof;
                                    }
                                    // '|' ends the element, and the parser then decides whether it
                                    // belongs to a choice.
                                    if (ch == 124)
                                    {
                                        TOKEN = 26;
                                        return TOKEN;
                                    }
                                    // Name ranges tested before the quantifier test. '*' and '+'
                                    // lie outside them.
                                    if (ch >= 45 && ch < 63 || ch >= 126 && ch < 128)
                                    {
                                        break reference;
                                    }
                                    // '*' (42) and '+' (43) are quantifier tokens.
                                    if (ch >= 42 && ch < 44)
                                    {
                                        TOKEN = 6;
                                        return TOKEN;
                                    }
                                    if (ch >= 97 && ch < 124)
                                    {
                                        break reference;
                                    }
                                    if (ch == 9)
                                    {
                                        break whitespace;
                                    }
                                    if (ch != 13)
                                    {
                                        // Apostrophe literal, non-empty and closed by the next
                                        // apostrophe.
                                        if (ch == 39)
                                        {
                                            TOKEN = -1;
                                            ch = inputReader.read();
                                            if (ch >= 0)
                                            {
                                                if ((ch < 0 || ch >= 39) && ch < 40)
                                                {
                                                    break done;
                                                }
                                                TOKEN = -1;
                                                ch = inputReader.read();
                                                if (ch >= 0)
                                                {
                                                    if (ch != 39)
                                                    {
                                                        if (ch >= 0 && ch < 39 || ch >= 40)
                                                        {
                                                            do
                                                            {
                                                                TOKEN = -1;
                                                                ch = inputReader.read();
                                                                if (ch < 0)
                                                                {
                                                                    break eof;
                                                                }
                                                                if (ch == 39)
                                                                {
                                                                    TOKEN = 7;
                                                                    return TOKEN;
                                                                }
                                                            } while (ch >= 0 && ch < 39 || ch >= 40);
                                                        }
                                                        break done;
                                                    }
                                                    TOKEN = 7;
                                                    return TOKEN;
                                                }
                                            }
                                            break eof;
                                        }
                                        // ')' closes the surrounding group.
                                        if (ch == 41)
                                        {
                                            TOKEN = 17;
                                            return TOKEN;
                                        }
                                        // '?' (63) is the third quantifier. The last two name
                                        // ranges start a symbol, and anything else gives -1.
                                        if (ch != 63)
                                        {
                                            if (ch >= 33 && ch < 39 || ch >= 192 && ch < 215)
                                            {
                                                break reference;
                                            }
                                            break done;
                                        }
                                        TOKEN = 6;
                                        return TOKEN;
                                    }
                                }
                                // line end
                                TOKEN = 24;
                                // Line-end run of line feeds and carriage returns. It finishes the
                                // rule only when the state below is 5, after the element has been
                                // reduced to a part and appended.
                                ch = inputReader.read();
                                if (ch >= 0)
                                {
                                    if (ch == 10 || ch == 13)
                                    {
                                        do
                                        {
                                            TOKEN = 24;
                                            ch = inputReader.read();
                                            if (ch < 0)
                                            {
                                                break eof;
                                            }
                                        } while (ch == 10 || ch == 13);
                                    }
                                    break done;
                                }
                                break eof;
                            }
                        }
                        // Blank run of tabs and spaces.
                        TOKEN = 9;
                        ch = inputReader.read();
                        if (ch >= 0)
                        {
                            if (ch == 9 || ch == 32)
                            {
                                do
                                {
                                    TOKEN = 9;
                                    ch = inputReader.read();
                                    if (ch < 0)
                                    {
                                        break eof;
                                    }
                                } while (ch == 9 || ch == 32);
                            }
                            break done;
                        }
                        break eof;
                    }
                }
                // Symbol run over the full name class. The stopping character is unread, so a
                // quantifier directly after a name, as in 'a*', is scanned next.
                TOKEN = 8;
                ch = inputReader.read();
                if (ch < 0)
                {
                    break eof;
                }
                if (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63 || ch >= 126 && ch < 128
                        || ch >= 33 && ch < 39 || ch >= 192 && ch < 215 || ch >= 97 && ch < 124)
                {
                    do
                    {
                        TOKEN = 8;
                        ch = inputReader.read();
                        if (ch < 0)
                        {
                            break eof;
                        }
                    } while (ch >= 216 && ch < 247 || ch >= 64 && ch < 96 || ch >= 45 && ch < 63
                            || ch >= 126 && ch < 128 || ch >= 33 && ch < 39 || ch >= 192 && ch < 215
                            || ch >= 97 && ch < 124);
                }
            }
            if (TOKEN == -1)
            {
                return TOKEN;
            }
            inputReader.unread(ch);
            return TOKEN;
        }
    }
    if (TOKEN == -1)
    {
        return inputReader.getString().isEmpty() ? 0 : -1;
    }
    return TOKEN;
}

}
