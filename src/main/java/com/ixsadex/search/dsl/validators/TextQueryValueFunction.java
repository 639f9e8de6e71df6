/*
 * Callback for the tree walk that gives each text query lacking a value the definition's user
 * query, leaving other queries and valued text queries unchanged.
 */
package com.ixsadex.search.dsl.validators;

import com.ixsadex.search.dsl.request.query.Query;
import com.ixsadex.search.dsl.request.query.TextQuery;
import com.ixsadex.search.dsl.request.query.walk.QueryTreeWalker;

import java.util.function.Function;

public class TextQueryValueFunction implements Function<QueryTreeWalker.QueryWalkContext, Query> {
  @Override
  public Query apply(QueryTreeWalker.QueryWalkContext queryWalkContext) {
    Query toProcess = queryWalkContext.getQuery();
    if (toProcess instanceof TextQuery) {
      TextQuery textQuery = (TextQuery) toProcess;
      if (textQuery.getValue() == null) {
        textQuery.setValue(queryWalkContext.getDefinition().getUserQuery());
      }
    }
    // Always returns the node it received, after any change in place.
    return toProcess;
  }
}
