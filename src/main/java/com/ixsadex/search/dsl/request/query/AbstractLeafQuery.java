/*
 * Base for queries that have no sub-queries: they report an empty child list and refuse every
 * replacement.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.Collections;
import java.util.List;

/**
 * A query that doesn't support nested queries
 */
public abstract class AbstractLeafQuery extends Query {
    @Override
    public List<Query> getChildQueries(){
        return Collections.emptyList();
    }

    @Override
    public boolean replaceChildQuery(Query toReplace, Query replacement){
        // Returning false tells callers that rewrite a query tree that nothing was swapped here.
        return false;
    }
}
