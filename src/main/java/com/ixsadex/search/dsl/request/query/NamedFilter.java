/*
 * Pairs a name with a filter query, both read by Jackson through the constructor. clone() keeps
 * the name and clones the filter through the null-safe static clone.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.request.DslCloneable;

/**
 * A filter query under a name. Neither value is checked.
 */
public class NamedFilter extends DslCloneable {
    private final String name;
    private final Query filter;

    @JsonCreator
    public NamedFilter(@JsonProperty("name") String name,
                       @JsonProperty("filter") Query filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    public Query getFilter() {
        return filter;
    }

    @Override
    public NamedFilter clone() {
        // The name string is shared since it cannot change; a null filter stays null in the copy
        // instead of throwing.
        return new NamedFilter(name, clone(filter));
    }
}
