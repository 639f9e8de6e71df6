/*
 * Leaf query with no state of its own, identified in JSON by the type name "matchAll".
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(MatchAllQuery.TYPE)
public class MatchAllQuery extends AbstractLeafQuery {

    public static final String TYPE = "matchAll";

    @Override
    public MatchAllQuery clone() {
        // With no fields to copy, a new instance is a complete clone.
        return new MatchAllQuery();
    }
}
