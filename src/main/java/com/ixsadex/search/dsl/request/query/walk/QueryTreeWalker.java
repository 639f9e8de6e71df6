package com.ixsadex.search.dsl.request.query.walk;

import com.ixsadex.search.dsl.DslBase;
import com.ixsadex.search.dsl.request.query.Query;
import com.ixsadex.search.dsl.request.query.QueryDefinition;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Walks the query tree of one QueryDefinition, starting at its main query. depthFirstWalk calls
 * back on each node and may replace nodes in place. contextStream only lists the nodes, pre-order.
 */
public class QueryTreeWalker extends DslBase {

  /**
   * Walks all of the queries recursively, calling the specified callback function on each visit to a given query.
   *
   * <p>
   * Note: This is a mutating action.  If the result of the callback will replace the currently processed query, a
   * deep copy should be done, otherwise, it should edited in place and returned.
   * </p><p>
   * So, as an example, one might consider a filter rewriting strategy:
   * </p><p>
   * <pre><code>
   *   void rewriteQueryFilters(QueryDefinition definition) {
   *     QueryTreeWalker qtw = new QueryTreeWalker();
   *     qtw.depthFirstWalk(definition, c -> {
   *         if (c.getQuery() instanceof BooleanOperation) {
   *           BooleanOperation bo = (BooleanOperation) c.getQuery();
   *           Query must = bo.getMust();
   *           if (must instanceof DismaxQuery) {
   *             Filters f = ((DismaxQuery) must).getFilters();
   *             logger.info("Got filters: {}", f);
   *             if (f != null) {
   *               if (f.isEmpty()) {
   *                 // just return bo, because we'd rather not mutate.
   *                 return bo;
   *               } else {
   *                 Boolean opposite = must.getOpposite();
   *                 Query filterQuery = QueryUtils.buildFilterQuery(f);
   *                 BooleanOperation newBO = new BooleanOperation();
   *                 newBO.addClause(Occur.must, must);
   *                 newBO.addClause(Occur.filter, filterQuery);
   *                 return newBO;
   *               }
   *             }
   *           }
   *         }
   * 
   *         return c.getQuery();
   *     });
   * 
   *     // note... definition mutated in place here rather than building a copy, and returning it.
   *   }
   * </code></pre>
   * </p>
   * @param queryDefinition the definition whose query tree is walked
   * @param perNodeAction callback applied to each visited query
   */
  public void depthFirstWalk(QueryDefinition queryDefinition, Function<QueryTreeWalker.QueryWalkContext, Query> perNodeAction) {

    // The root context wraps definition.getMain(). Its parent is passed as null, which
    // replaceCurrentNodeInTree takes to mean "replace the main query".
    QueryWalkContext context = new QueryWalkContext(queryDefinition);
    processQuery(null, context, perNodeAction);
  }

  protected void processQuery(Query parentQuery,
                              QueryWalkContext context,
                              Function<QueryTreeWalker.QueryWalkContext, Query> perNodeAction) {

    // we are performing a depth-first walk, but still want significant control over the pre or post processing.  
    // So perNodeAction determines the answer, and then we handle the resulting replacement logic.
    Query processedQuery = perNodeAction.apply(context);

    // This is an identity check, not equals. Returning the same instance keeps the node and
    // descends into it. Any other instance, even an equal one, replaces the node, and its children
    // are not visited: the callback owns the new subtree.
    if (processedQuery != context.getQuery()) {
      // this hands explicitly that all nested objects are to be handled by the caller, because they explicitly
      // return a different thing.  
      replaceCurrentNodeInTree(context.getDefinition(), parentQuery, context.getQuery(), processedQuery);
    } else {
      // The child list is collected before the loop. A child replaced during the loop therefore
      // does not change which siblings are visited.
      for (QueryWalkContext childContext : context.getChildContexts()) {
        processQuery(context.getQuery(), childContext, perNodeAction);
      }
    }
  }

  /**
   * A null parent means the node is the root. A false result from replaceChildQuery stops the walk
   * with IllegalStateException. Replacements made earlier in the walk stay in place.
   */
  private void replaceCurrentNodeInTree(QueryDefinition definition, Query parentQuery, Query originalCurrent, Query replacementCurrent) {
    if (parentQuery == null) {
      definition.setMain(replacementCurrent);
    } else {
      boolean replacementSuccessful = parentQuery.replaceChildQuery(originalCurrent, replacementCurrent);
      if (!replacementSuccessful) {
        throw new IllegalStateException("Query replacement unsuccessful during query-tree processing.  Parent: " + parentQuery + " Child: " + originalCurrent);
      }
    }
  }

  /**
   * Streams a flattened list of QueryWalkContexts from our unflattened source.  Does a pre-order traversal (depth first).
   * @param qd the QueryDefinition whose nested structure will be traversed.
   * @return a Stream of QueryWalkContexts, one per query, pre-order.
   */
  public static Stream<QueryWalkContext> contextStream(QueryDefinition qd) {
    // Read-only flattening: no callback runs and nothing is replaced. Example: main A with
    // children B (which holds C) and D yields A, B, C, D.
    return contextStream(new QueryWalkContext(qd));
  }

  private static Stream<QueryWalkContext> contextStream(QueryWalkContext currentContext) {
    // flatten the children into a stream
    Stream<Stream<QueryWalkContext>> unflattenedDescendants 
        = Stream.of(Stream.of(currentContext),
            currentContext.getChildContexts().stream().flatMap(QueryTreeWalker::contextStream));

    // Concatenates the two streams in order, so each node comes before its descendants.
    return unflattenedDescendants.flatMap(s -> s);
  }







  @SuppressWarnings("WeakerAccess")
  public static class QueryWalkContext extends DslBase {
    private final QueryDefinition definition;
    private final Query query;

    public QueryWalkContext(QueryDefinition definition) {
      // The main query must be non-null to walk it, since getChildContexts dereferences query.
      this(definition, definition.getMain());
    }

    public QueryWalkContext(QueryDefinition definition, Query query) {
      this.definition = definition;
      this.query = query;
    }

    public QueryDefinition getDefinition() {
      return definition;
    }

    public Query getQuery() {
      return query;
    }

    /**
     * Builds new context objects on every call, all sharing this context's definition.
     */
    public List<QueryWalkContext> getChildContexts() {
      return query.getChildQueries().stream().map(child -> new QueryWalkContext(definition, child)).collect(Collectors.toList());
    }
  }
}
