/*
 * Tests QueryTreeWalker over a query definition. depthFirstWalk calls a visitor with a context for
 * each node and puts whatever the visitor returns in that node's place, the root included;
 * contextStream yields the same contexts as a stream in pre-order; a replacement the walker cannot
 * place ends the walk with IllegalStateException. The shared fixture is a compound whose must
 * holds a boost wrapping a phrase and whose should holds a single-term query.
 */
package com.ixsadex.search.dsl.request.query.walk;

import com.ixsadex.search.dsl.request.query.BoostQuery;
import com.ixsadex.search.dsl.request.query.BoostQueryBuilder;
import com.ixsadex.search.dsl.request.query.CompoundQuery;
import com.ixsadex.search.dsl.request.query.MatchAllQuery;
import com.ixsadex.search.dsl.request.query.PhraseQuery;
import com.ixsadex.search.dsl.request.query.Query;
import com.ixsadex.search.dsl.request.query.QueryDefinition;
import com.ixsadex.search.dsl.request.query.QueryDefinitionBuilder;
import com.ixsadex.search.dsl.request.query.SingleTermQuery;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class QueryTreeWalkerTest {

    /**
     * Four nodes in all: the compound, the boost, the phrase and the single-term query.
     */
    private static QueryDefinition definition() {
        return QueryDefinitionBuilder.builder().withMain().withCompoundQuery()
                .withMust().withBoostQuery().withQuery().withPhraseQuery().withField("title").withValue("red").end().end()
                .withShould().withSingleTermQuery().withField("color").withValue("red").end()
                .end().build();
    }

    @Test
    void depthFirstWalkReplacesTheRootAndNestedNodes() {
        QueryDefinition definition = definition();
        CompoundQuery main = (CompoundQuery) definition.getMain();
        Query boost = main.getMust().get(0);
        MatchAllQuery replacement = new MatchAllQuery();
        List<Query> visited = new ArrayList<>();

        // Only the phrase is swapped; every other node is returned unchanged. The count of 4 shows
        // each node is visited exactly once.
        new QueryTreeWalker().depthFirstWalk(definition, context -> {
            visited.add(context.getQuery());
            return context.getQuery() instanceof PhraseQuery ? replacement : context.getQuery();
        });
        // The boost was captured before the walk and is still in the tree, so the replacement was
        // written into its child list.
        assertSame(replacement, boost.getChildQueries().get(0));
        assertEquals(4, visited.size());

        // Returning the same node for every context replaces the root too, so main ends up as that
        // node.
        new QueryTreeWalker().depthFirstWalk(definition, context -> replacement);
        assertSame(replacement, definition.getMain());
    }

    @Test
    void contextStreamListsNodesPreOrder() {
        QueryDefinition definition = definition();
        List<Class<?>> order = QueryTreeWalker.contextStream(definition)
                .map(context -> context.getQuery().getClass()).collect(Collectors.toList());
        // Parents come before their children, and must clauses before should.
        assertEquals(List.of(CompoundQuery.class, BoostQuery.class, PhraseQuery.class, SingleTermQuery.class), order);
    }

    @Test
    void failedReplacementStopsTheWalk() {
        // The boost is built without an inner query, so its child slot is empty.
        QueryDefinition definition = QueryDefinitionBuilder.builder().withMain(BoostQueryBuilder.builder().build()).build();
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> new QueryTreeWalker()
                .depthFirstWalk(definition, context -> context.getQuery() == null ? new MatchAllQuery() : context.getQuery()));
        // The message names the parent by its toString, where the default boost 1.0 is shown and
        // the unset query is left out.
        assertTrue(thrown.getMessage().contains("Parent: boost{boost=1.0}"), thrown.getMessage());
    }
}
