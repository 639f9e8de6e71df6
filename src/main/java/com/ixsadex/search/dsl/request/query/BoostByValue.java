/*
 * Holds a field name and a list of KeyAndBoost pairs. It can be read from JSON or built by
 * BoostByValueBuilder, and it can be copied with clone.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.request.DslCloneable;

import java.util.List;

public class BoostByValue extends DslCloneable {
    // could this be moved to a super class
    private String field;
    private List<KeyAndBoost> boosts;

    @JsonCreator
    public BoostByValue(@JsonProperty("field") String field,
                        @JsonProperty("boosts") List<KeyAndBoost> boosts) {
        this.field = field;
        // The list is kept as given, so a caller that changes it afterwards also changes this
        // object.
        this.boosts = boosts;
    }

    public String getField() {
        return this.field;
    }

    public List<KeyAndBoost> getBoosts() {
        return this.boosts;
    }

    @Override
    public BoostByValue clone() {

        // The field string is shared, while the boosts list is passed through deepClone, so the
        // copy does not share the list with the original.
        return new BoostByValue(field, deepClone(boosts));
    }

}
