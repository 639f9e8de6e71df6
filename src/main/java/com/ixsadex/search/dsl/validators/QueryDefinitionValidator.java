/*
 * Rejects a definition that has neither a user query nor a main query, builds a text main query
 * from the user query when main is missing, then walks the tree to give value-less text queries
 * that user query.
 */
package com.ixsadex.search.dsl.validators;

import com.ixsadex.search.dsl.request.query.QueryDefinition;
import com.ixsadex.search.dsl.request.query.TextQueryBuilder;
import com.ixsadex.search.dsl.request.query.walk.QueryTreeWalker;

import org.apache.commons.lang3.StringUtils;

public class QueryDefinitionValidator {

  public static void validate(QueryDefinition queryDefinition) {

    // isEmpty treats null and "" alike, so an empty user query with no main query is rejected.
    if (StringUtils.isEmpty(queryDefinition.getUserQuery()) && queryDefinition.getMain() == null) {
      throw new IllegalStateException("QueryDefinition has to have user query or mainQuery");
    }

    // Changes the definition in place, so the caller's object gains the built main query.
    if (queryDefinition.getMain() == null) {
      queryDefinition.setMain(TextQueryBuilder.builder().withValue(queryDefinition.getUserQuery()).build());
    }

    QueryTreeWalker walker = new QueryTreeWalker();
    walker.depthFirstWalk(queryDefinition, new TextQueryValueFunction());
  }
}
