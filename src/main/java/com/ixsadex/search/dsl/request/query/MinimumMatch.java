package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.ixsadex.search.dsl.request.DslCloneable;

/**
 * Immutable minimum-match setting. The builders fill clauses for CLAUSES and PERCENT and condition
 * for the other operands. A negative value comes from the "max unmatched" builder methods.
 */
public class MinimumMatch extends DslCloneable {
    /* Number of clauses that must match or mismatch for the match to be made */
    private Integer clauses;

    /* How the evaluation of whether this minimum should be met should be done */
    private Operand operand;

    /* If a clause/percent threshold is met, means to narrow down as percent of clauses or as a number of clauses */
    private Integer condition;

    @JsonCreator
    public MinimumMatch(
            @JsonProperty("clauses") Integer clauses,
            @JsonProperty("operand") Operand operand,
            @JsonProperty("condition") Integer condition){
        this.clauses = clauses;
        this.operand = operand;
        this.condition = condition;
    }

    public Integer getClauses() {
        return clauses;
    }

    public Operand getOperand() {
        return operand;
    }

    public Integer getCondition() {
        return condition;
    }

    @Override
    public MinimumMatch clone() {
        // All three fields are immutable values, so a field-by-field copy is a complete copy.
        return new MinimumMatch(clauses, operand, condition);
    }

    public enum Operand {
        CLAUSES, PERCENT, GREATER, GREATER_PERCENT, LESSER, LESSER_PERCENT;

        @Override
        @JsonValue
        public String toString() {
            // Serialized in lower case; for example GREATER_PERCENT is written as
            // "greater_percent".
            return super.toString().toLowerCase();
        }
    }
}
