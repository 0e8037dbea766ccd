/*
 * Checks ParsingResult for one variable, many variables, untyped text and errors, and which of
 * these count as parameters.
 */
package com.e1c.g5rt.appengine.esb.common.binding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.esb.common.binding.ParsingResult.ErrorType;
import com.e1c.g5rt.appengine.esb.common.binding.ParsingResult.ParsingError;

import java.util.List;

import org.junit.jupiter.api.Test;

class ParsingResultTest {

    @Test
    void singleParameterVariable() {
        // ofParameter takes the source text and the parameter name, and the resulting variable
        // reports PARAMETERS as its type.
        ParsedVariable amount = ParsedVariable.ofParameter("{Parameters.Amount}", "Amount");
        ParsingResult result = ParsingResult.ofVariable("{Parameters.Amount}", amount);

        assertTrue(result.isSingleVariable());
        assertSame(amount, result.getParameterVariable());
        assertEquals(List.of("Amount"), result.getParameterNames());
        assertEquals(VariableType.PARAMETERS, amount.getVariableType());
    }

    @Test
    void participantsAndUntypedTextAreNoParameters() {
        // A participant variable is a single variable but gives no parameter variable.
        ParsingResult participant = ParsingResult.ofVariable("p", ParsedVariable.ofParticipant("p", "Code"));
        assertNull(participant.getParameterVariable());
        assertTrue(participant.getSingleVariable().isParticipant());

        ParsingResult untyped = ParsingResult.ofUntyped("plain text");
        assertTrue(untyped.getSingleVariable().isUntyped());
        // Untyped text becomes a single untyped variable with no name.
        assertNull(untyped.getSingleVariable().getName());
        assertNull(untyped.getParameterVariable());
    }

    @Test
    void multipleVariablesKeepEveryParameterMention() {
        // In the text a b a, parameter A appears twice and both mentions are kept, while
        // participant B is left out of the names. With several variables, getSingleVariable
        // answers null.
        ParsingResult result = ParsingResult.ofVariables("a b a", List.of(ParsedVariable.ofParameter("a", "A"),
            ParsedVariable.ofParticipant("b", "B"), ParsedVariable.ofParameter("a", "A")));

        assertTrue(result.isMultipleVariables());
        assertNull(result.getSingleVariable());
        assertEquals(List.of("A", "A"), result.getParameterNames());
    }

    @Test
    void errorsHideTheVariables() {
        // With errors, the result is neither single nor multiple and has no single variable. An
        // error built from a type and a message has a null detail.
        ParsingResult result = ParsingResult.ofErrors("{", List.of(new ParsingError(ErrorType.SYNTAX_ERROR, "unclosed")));

        assertTrue(result.hasErrors());
        assertFalse(result.isSingleVariable());
        assertFalse(result.isMultipleVariables());
        assertNull(result.getSingleVariable());
        assertNull(result.getErrors().get(0).getDetail());
    }
}
