/*
 * A leaf query that limits a field to values between a lower and an upper bound, serialized with
 * type "range". The field is required, the bounds are kept as strings and may be null, and each
 * inclusivity flag is true unless given as false.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(RangeQuery.TYPE)
public class RangeQuery extends AbstractLeafQuery{
    private String field;
    public static final String TYPE = "range";
    private String lower;
    private String upper;
    private boolean lowerInclusive;
    private boolean upperInclusive;

    @JsonCreator
    public RangeQuery(
            @JsonProperty("field") String field,
            @JsonProperty("lower") String lower,
            @JsonProperty("upper") String upper,
            @JsonProperty("lowerInclusive") Boolean lowerInclusive,
            @JsonProperty("upperInclusive") Boolean upperInclusive){
        // A null field is rejected here, so reading JSON without "field" and building without
        // withField both fail with this exception.
        if(field == null)
            throw new IllegalArgumentException("RangeQuery requires 'field'");
        this.field = field;
        // The bounds are stored as given, with no parsing or check that lower is below upper.
        this.lower = lower;
        this.upper = upper;
        // Default to inclusive if not explicitly set to false
        this.lowerInclusive = !Boolean.FALSE.equals(lowerInclusive);
        // Worked cases: null becomes true, TRUE becomes true, and only FALSE becomes false.
        this.upperInclusive = !Boolean.FALSE.equals(upperInclusive);
    }

    public String getLower() {
        return lower;
    }

    public String getUpper() {
        return upper;
    }

    public boolean isLowerInclusive() {
        return lowerInclusive;
    }

    public boolean isUpperInclusive() {
        return upperInclusive;
    }

    public String getField() {
        return field;
    }

    @Override
    public RangeQuery clone() {
        // The primitive flags are boxed to non-null Booleans, so the copy keeps them exactly
        // instead of falling back to the default.
        return new RangeQuery(getField(), lower, upper, lowerInclusive, upperInclusive);
    }
}
