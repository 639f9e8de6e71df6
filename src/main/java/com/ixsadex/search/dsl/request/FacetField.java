/*
 * Names one field to facet on. Jackson reads it from the key field, and clone() builds a new
 * instance holding the same immutable string.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class FacetField extends DslCloneable {

    private final String field;

    @JsonCreator
    public FacetField(@JsonProperty("field") String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }

    @Override
    public FacetField clone() {
        return new FacetField(field);
    }
}
