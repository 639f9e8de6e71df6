/*
 * Collects the settings for a MinimumMatch through fluent setters, then build packs the stored
 * clauses, operand and condition into one. Each setter picks the operand and stores one number:
 * the clauses setters fill clauses, and the condition setters fill condition. Each "max unmatched"
 * variant negates its argument and delegates to its minimum counterpart, so a negative number
 * carries the unmatched meaning. Later calls overwrite the operand, but a number stored by an
 * earlier call stays and still reaches build. A subclass must assign thisTyped, or every setter
 * returns null.
 */
package com.ixsadex.search.dsl.request.query;

public abstract class MinimumMatchAbstractBuilder<T extends MinimumMatchAbstractBuilder<T>> {
    protected T thisTyped;

    private Integer clauses;
    private MinimumMatch.Operand operand;
    private Integer condition;

    public T withMinimumClauses(Integer clauses){
        this.operand = MinimumMatch.Operand.CLAUSES;
        this.clauses = clauses;
        return thisTyped;
    }

    public T withMaxUnmatchedClauses(Integer clauses){
        // For example, withMaxUnmatchedClauses(2) stores operand CLAUSES with clauses -2; a null
        // argument throws NullPointerException when it is unboxed for the multiplication.
        return withMinimumClauses(-1 * clauses);
    }

    public T withMinimumPercent(Integer clauses){
        this.operand = MinimumMatch.Operand.PERCENT;
        this.clauses = clauses;
        return thisTyped;
    }

    public T withMaxUnmatchedPercent(Integer clauses){
        return withMinimumPercent(-1 * clauses);
    }

    /**
     * Condition setters leave clauses untouched, so a value stored by an earlier clauses setter is
     * still passed to build alongside the new operand.
     */
    public T withGreaterConditionMinClauses(Integer condition){
        this.operand = MinimumMatch.Operand.GREATER;
        this.condition = condition;
        return thisTyped;
    }

    public T withGreaterConditionMaxUnmatchedClauses(Integer condition){
        return withGreaterConditionMinClauses(-1 * condition);
    }

    public T withGreaterConditionMinPercent(Integer condition){
        this.operand = MinimumMatch.Operand.GREATER_PERCENT;
        this.condition = condition;
        return thisTyped;
    }

    public T withGreaterConditionMaxUnmatchedPercent(Integer condition){
        return withGreaterConditionMinPercent(-1 * condition);
    }

    public T withLesserConditionMinClauses(Integer condition){
        this.operand = MinimumMatch.Operand.LESSER;
        this.condition = condition;
        return thisTyped;
    }

    public T withLesserConditionMaxUnmatchedClauses(Integer condition){
        return withLesserConditionMinClauses(-1 * condition);
    }

    public T withLesserConditionMinPercent(Integer condition){
        this.operand = MinimumMatch.Operand.LESSER_PERCENT;
        this.condition = condition;
        return thisTyped;
    }

    public T withLesserConditionMaxUnmatchedPercent(Integer condition){
        return withLesserConditionMinPercent(-1 * condition);
    }

    protected MinimumMatch build() {
        return new MinimumMatch(clauses, operand, condition);
    }
}
