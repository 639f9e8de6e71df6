/*
 * Fluent base that collects field, bounds and inclusivity for a RangeQuery. build hands them over
 * unchanged, and the RangeQuery constructor checks the field and applies the defaults.
 */
package com.ixsadex.search.dsl.request.query;

public abstract class RangeQueryAbstractBuilder<T extends RangeQueryAbstractBuilder <T>> {
    protected T thisTyped;

    private String field;
    private String lower;
    private String upper;
    /**
     * These are Boolean wrappers so that "not set" stays null, and RangeQuery then treats it as
     * inclusive.
     */
    private Boolean lowerInclusive;
    private Boolean upperInclusive;

    public T withField (String field) {
        this.field = field;
        return thisTyped;
    }

    public T withLower(String lower) {
        this.lower = lower;
        return thisTyped;
    }

    public T withUpper(String upper) {
        this.upper = upper;
        return thisTyped;
    }

    public T withLowerInclusive(Boolean lowerInclusive) {
        this.lowerInclusive = lowerInclusive;
        return thisTyped;
    }

    public T withUpperInclusive(Boolean upperInclusive) {
        this.upperInclusive = upperInclusive;
        return thisTyped;
    }

    protected RangeQuery build() {
        // Throws IllegalArgumentException from the RangeQuery constructor if withField was never
        // called or was given null.
        return new RangeQuery(field, lower, upper, lowerInclusive, upperInclusive);
    }
}
