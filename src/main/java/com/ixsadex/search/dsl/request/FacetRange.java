/*
 * Describes one range facet by field, start, end and gap, all fixed at construction; Jackson reads
 * the JSON keys of the same names through the constructor. There are no setters, so changing one
 * value means building a new instance, for example with FacetRangeBuilder.builder(base) and one
 * with-call.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * start, end and gap are strings, so numeric and date ranges are written the same way.
 */
public class FacetRange extends DslCloneable {

    private final String field;
    private final String start;
    private final String end;
    private final String gap;

    @JsonCreator
    public FacetRange(@JsonProperty("field") String field,
                      @JsonProperty("start") String start,
                      @JsonProperty("end") String end,
                      @JsonProperty("gap") String gap) {
        this.field = field;
        this.start = start;
        this.end = end;
        this.gap = gap;
    }

    public String getField() {
        return field;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getGap() {
        return gap;
    }

    @Override
    public FacetRange clone() {
        // Every field is an immutable String, so a new instance holding the same references is a
        // complete copy.
        return new FacetRange(field, start, end, gap);
    }
}
