/*
 * A term query on a field and value with an optional proximity, serialized with type "phrase".
 * Field and value go to the superclass constructor, and proximity is kept here.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(PhraseQuery.TYPE)
public class PhraseQuery extends AbstractTermQuery{
    public static final String TYPE = "phrase";
    private Integer proximity;

    @JsonCreator
    public PhraseQuery(
            @JsonProperty("field") String field,
            @JsonProperty("value") String value,
            @JsonProperty("proximity") Integer proximity
    ){
        super(field, value);
        // Proximity is stored as given; no default replaces a null.
        this.proximity = proximity;
    }

    public Integer getProximity() {
        return proximity;
    }

    @Override
    public PhraseQuery clone() {
        // Field and value are read back through the superclass getters, so the copy matches
        // whatever the superclass holds.
        return new PhraseQuery(getField(), getValue(), proximity);
    }
}
