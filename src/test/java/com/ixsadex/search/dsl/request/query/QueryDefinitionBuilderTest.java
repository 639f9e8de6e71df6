/*
 * Builds one QueryDefinition through the nested fluent builder chain and checks that each part
 * lands in the slot it was declared in. A with...() call that opens a sub-builder returns a child
 * builder, and its end() returns to the parent, so the indentation mirrors the nesting, and
 * build() on the outer builder produces the definition. The assertions then cast their way down
 * the result to check types, order and values.
 */
package com.ixsadex.search.dsl.request.query;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

class QueryDefinitionBuilderTest {

    /**
     * Maps queries to their runtime classes, so a clause list can be checked for shape and order
     * in one assertion.
     */
    private static List<Class<?>> classes(List<Query> queries) {
        return queries.stream().map(Object::getClass).collect(Collectors.toList());
    }

    @Test
    void nestedBuildersHandEachPartToItsSlot() {
        // The text query needs two end() calls, the first closing its minimum match and the second
        // the text query. Repeated withMust, withShould and withMustNot calls append further
        // clauses. withBoostByQuery and withNamedFilter take objects that are already built.
        QueryDefinition definition = QueryDefinitionBuilder.builder()
                .withUserQuery("shoes")
                .withMain().withCompoundQuery()
                    .withMust().withTextQuery().withValue("red").withMinimumMatch().withMaxUnmatchedPercent(25).end().end()
                    .withMust().withPhraseQuery().withField("title").withValue("red shoes").end()
                    .withShould().withSingleTermQuery().withField("color").withValue("red").end()
                    .withShould().withTermsQuery().withField("size").withValue("9").withValue("10").end()
                    .withMustNot().withRangeQuery().withField("price").withLower("100").end()
                    .withMustNot().withModelQuery().withModel("ltr").end()
                    .withMinimumMatch().withMinimumClauses(1).end()
                .end()
                .withFilter().withBoostQuery().withBoost(2.0)
                    .withQuery().withJoinQuery().withFrom("parent").withTo("id").withFromIndex("products")
                        .withQuery().withGraphQuery().withFrom("a").withTo("b")
                            .withQuery().withCompoundQuery().end()
                        .end()
                    .end()
                .end()
                .withBoostByValue().withField("brand").withBoost("acme", 2.0).end()
                .withBoostByQuery(BoostQueryBuilder.builder().withQuery(new MatchAllQuery()).build())
                .withNamedFilter(NamedFilterBuilder.builder().withName("inStock")
                        .withFilter().withSingleTermQuery().withField("stock").withValue("yes").end().build())
                .withGroupedQuery().withTextQuery().withValue("grouped").end()
                .withGroupedFilter().withRangeQuery().withField("date").end()
                .build();

        CompoundQuery main = (CompoundQuery) definition.getMain();
        // Clauses keep their declaration order within each list.
        assertEquals(List.of(TextQuery.class, PhraseQuery.class), classes(main.getMust()));
        assertEquals(List.of(SingleTermQuery.class, TermsQuery.class), classes(main.getShould()));
        assertEquals(List.of(RangeQuery.class, ModelQuery.class), classes(main.getMustNot()));
        // Minimum match is held as a list; the compound's single entry keeps its minimum of 1
        // clause.
        assertEquals(1, main.getMinimumMatch().get(0).getClauses());
        MinimumMatch textMinimum = ((TextQuery) main.getMust().get(0)).getMinimumMatch().get(0);
        // A 25 percent unmatched allowance is stored as operand PERCENT with clauses -25, the same
        // negative encoding used for clause counts.
        assertEquals(MinimumMatch.Operand.PERCENT, textMinimum.getOperand());
        assertEquals(-25, textMinimum.getClauses());

        // The filter nests boost, then join, then graph, then an empty compound, each reached
        // through its parent's query getter.
        BoostQuery filter = (BoostQuery) definition.getFilters().get(0);
        assertEquals(2.0, filter.getBoost());
        JoinQuery join = (JoinQuery) filter.getQuery();
        assertEquals(List.of("parent", "id", "products"), List.of(join.getFrom(), join.getTo(), join.getFromIndex()));
        GraphQuery graph = (GraphQuery) join.getQuery();
        // A compound closed straight away with end() is still built and kept, not dropped.
        assertEquals(CompoundQuery.class, graph.getQuery().getClass());

        BoostByValue byValue = definition.getBoostsByValues().get(0);
        assertEquals("brand", byValue.getField());
        assertEquals("acme", byValue.getBoosts().get(0).getKey());
        assertEquals(MatchAllQuery.class, definition.getBoostsByQuery().get(0).getQuery().getClass());
        // The boost-by-query was built without withBoost, so 1.0 is its default.
        assertEquals(1.0, definition.getBoostsByQuery().get(0).getBoost());

        NamedFilter named = definition.getNamedFilters().get(0);
        assertEquals("inStock", named.getName());
        // The named filter's inner builder, closed with end(), handed its single-term query to the
        // filter slot before build.
        assertEquals("yes", ((SingleTermQuery) named.getFilter()).getValue());

        // The grouped query and grouped filters are kept apart from main and filters.
        assertEquals("grouped", ((TextQuery) definition.getGroupedQuery()).getValue());
        assertEquals(List.of(RangeQuery.class), classes(definition.getGroupedFilters()));
        assertEquals("shoes", definition.getUserQuery());
    }
}
