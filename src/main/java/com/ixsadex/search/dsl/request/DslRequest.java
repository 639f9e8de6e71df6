/*
 * Holds the three top-level parts of a search request, each set once through the constructor,
 * which Jackson also uses to read the JSON keys queryDefinition, results and facets. clone()
 * builds a new request from a clone of each part.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.request.query.QueryDefinition;

/**
 * Top-level request: the query definition, the results options and the facets. Any part may be
 * null.
 */
public class DslRequest extends DslCloneable {

    private final QueryDefinition queryDefinition;
    private final Results results;
    private final Facets facets;

    @JsonCreator
    public DslRequest(@JsonProperty("queryDefinition") QueryDefinition queryDefinition,
                      @JsonProperty("results") Results results,
                      @JsonProperty("facets") Facets facets) {
        this.queryDefinition = queryDefinition;
        this.results = results;
        this.facets = facets;
    }

    public QueryDefinition getQueryDefinition() {
        return queryDefinition;
    }

    public Results getResults() {
        return results;
    }

    public Facets getFacets() {
        return facets;
    }

    @Override
    public DslRequest clone() {
        // Each part goes through the static null-safe clone, so a part that is null here stays
        // null in the copy instead of throwing.
        return new DslRequest(clone(queryDefinition), clone(results), clone(facets));
    }
}
