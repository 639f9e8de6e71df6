/*
 * Unit tests pinning the request model's construction rules: which sort element fields each sort
 * type keeps, defaults and derived flags on term, range, group and facet objects, the negative
 * encoding of "max unmatched" in minimum-match builders, how a compound query replaces and removes
 * children, that built objects and setters keep lists apart from their sources, and which
 * strategies and builders refuse missing values. Each test builds its own objects, directly or
 * through builders, and asserts only on getters, so no state passes between tests.
 */
package com.ixsadex.search.dsl.request;

import com.ixsadex.search.dsl.request.query.BoostByValue;
import com.ixsadex.search.dsl.request.query.BoostByValueBuilder;
import com.ixsadex.search.dsl.request.query.CompoundQuery;
import com.ixsadex.search.dsl.request.query.MatchAllQuery;
import com.ixsadex.search.dsl.request.query.MinimumMatch;
import com.ixsadex.search.dsl.request.query.MinimumMatchBuilder;
import com.ixsadex.search.dsl.request.query.Query;
import com.ixsadex.search.dsl.request.query.QueryDefinition;
import com.ixsadex.search.dsl.request.query.QueryDefinitionBuilder;
import com.ixsadex.search.dsl.request.query.RangeQuery;
import com.ixsadex.search.dsl.request.query.SingleTermQuery;
import com.ixsadex.search.dsl.request.query.TermsQuery;
import com.ixsadex.search.dsl.request.query.TextQueryBuilder;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RequestRulesTest {

    @Test
    void sortElementKeepsOnlyWhatItsTypeUses() {
        Query query = new MatchAllQuery();
        // A relevancy sort is given a value, ASC and a query, yet the assertion expects value and
        // query null and the order DESC, so the constructor discards both and forces descending
        // order for this type.
        SortElement relevancy = new SortElement(SortElement.Type.RELEVANCY, "price", SortElement.Order.ASC, query);
        assertEquals(Arrays.asList(null, SortElement.Order.DESC, null), Arrays.asList(relevancy.getValue(), relevancy.getOrder(), relevancy.getQuery()));
        // A query sort keeps its order and query but still drops the value.
        SortElement byQuery = new SortElement(SortElement.Type.QUERY, "price", SortElement.Order.ASC, query);
        assertEquals(Arrays.asList(null, SortElement.Order.ASC, query), Arrays.asList(byQuery.getValue(), byQuery.getOrder(), byQuery.getQuery()));
        // An expression sort keeps only the value; the null order stays null and the query is
        // dropped.
        SortElement expression = new SortElement(SortElement.Type.EXPRESSION, "log(price)", null, query);
        assertEquals(Arrays.asList("log(price)", null, null), Arrays.asList(expression.getValue(), expression.getOrder(), expression.getQuery()));
        // Only the class of the cloned element's query is compared, so this checks that a clone
        // still carries a MatchAllQuery, not whether it is the same instance.
        assertEquals(MatchAllQuery.class, byQuery.clone().getQuery().getClass());
    }

    @Test
    void fuzzinessTurnsFuzzyOn() {
        // Fuzziness 2 turns fuzzy on even though the flag is false; a true flag needs no
        // fuzziness; only false with null fuzziness reads as not fuzzy.
        assertTrue(new SingleTermQuery("f", "v", false, 2).getFuzzy());
        assertTrue(new SingleTermQuery("f", "v", true, null).getFuzzy());
        assertFalse(new SingleTermQuery("f", "v", false, null).getFuzzy());
    }

    @Test
    void rangeQueryNeedsAFieldAndIsInclusiveUnlessFalse() {
        // A missing field is refused with IllegalArgumentException, while missing bounds are
        // accepted.
        assertThrows(IllegalArgumentException.class, () -> new RangeQuery(null, "1", "2", true, true));
        // Null inclusive flags read as inclusive on both ends; only an explicit false, boxed or
        // not, makes a bound exclusive.
        RangeQuery unset = new RangeQuery("price", null, null, null, null);
        assertTrue(unset.isLowerInclusive() && unset.isUpperInclusive());
        RangeQuery exclusive = new RangeQuery("price", "1", "2", false, Boolean.FALSE);
        assertFalse(exclusive.isLowerInclusive() || exclusive.isUpperInclusive());
    }

    @Test
    void maxUnmatchedIsStoredAsANegativeMinimum() {
        // "At most 2 unmatched clauses" is stored as clauses -2 with operand CLAUSES and no
        // condition.
        MinimumMatch clauses = MinimumMatchBuilder.builder().withMaxUnmatchedClauses(2).build();
        assertEquals(Arrays.asList(-2, MinimumMatch.Operand.CLAUSES, null),
                Arrays.asList(clauses.getClauses(), clauses.getOperand(), clauses.getCondition()));
        // The minimum of 3 stays positive, while the 30 percent unmatched allowance becomes
        // condition -30 under operand LESSER_PERCENT.
        MinimumMatch condition = MinimumMatchBuilder.builder().withMinimumClauses(3).withLesserConditionMaxUnmatchedPercent(30).build();
        assertEquals(Arrays.asList(3, MinimumMatch.Operand.LESSER_PERCENT, -30),
                Arrays.asList(condition.getClauses(), condition.getOperand(), condition.getCondition()));
        // The lambda never calls build, so the NullPointerException comes from
        // withMaxUnmatchedPercent itself.
        assertThrows(NullPointerException.class, () -> MinimumMatchBuilder.builder().withMaxUnmatchedPercent(null));
    }

    @Test
    void groupSizeAndGroupFacetsHaveDefaults() {
        // A null size defaults to 5; an explicit 2 is kept.
        assertEquals(5L, new Group("sku", null, null, null).getSize());
        assertEquals(2L, new Group("sku", null, null, 2L).getSize());
        // The constructor keeps an explicit false, but a builder with nothing set yields true.
        assertFalse(new Facets(null, null, false).getGroupFacets());
        assertTrue(FacetsBuilder.builder().build().getGroupFacets());
    }

    @Test
    void termsValueJoinsWithCommasAndSetReplacesAll() {
        // Values "9" and "10" read back as the single string "9,10".
        TermsQuery terms = new TermsQuery("size", List.of("9", "10"), null);
        assertEquals("9,10", terms.getValue());
        // setValue does not split on commas: "8,11" becomes the one and only element.
        terms.setValue("8,11");
        assertEquals(List.of("8,11"), terms.getValues());
    }

    @Test
    void compoundReplacesAndRemovesTheFirstIdenticalChild() {
        Query a = new MatchAllQuery();
        Query b = new MatchAllQuery();
        Query c = new MatchAllQuery();
        Query replacement = new MatchAllQuery();
        // Four distinct MatchAllQuery instances; b sits in both must and should, and must also
        // holds a null.
        CompoundQuery compound = new CompoundQuery(null, Arrays.asList(null, a, b), List.of(b), List.of(c), null);

        // Only the first list holding b, must, is changed; should keeps the original b.
        assertTrue(compound.replaceChildQuery(b, replacement));
        assertEquals(Arrays.asList(null, a, replacement), compound.getMust());
        assertSame(b, compound.getShould().get(0));
        // A new MatchAllQuery that is not in the tree matches nothing, so children are found by
        // identity. The null target is not matched either, even though must holds a null.
        assertFalse(compound.replaceChildQuery(new MatchAllQuery(), replacement));
        assertFalse(compound.replaceChildQuery(null, replacement));

        // Arrays.asList and List.of give lists that refuse removal, so these successful removals
        // show the compound keeps its own modifiable copies. Removing the only entry leaves an
        // empty list, not null.
        assertTrue(compound.removeChildQuery(c));
        assertEquals(new ArrayList<>(), compound.getMustNot());
        assertTrue(compound.removeChildQuery(a));
        assertEquals(Arrays.asList(null, replacement), compound.getMust());
    }

    @Test
    void builtAndSetListsAreNotShared() {
        // Each builder is used again after build, so the later additions must not reach the
        // objects already built.
        BoostByValueBuilder boosts = BoostByValueBuilder.builder().withField("brand").withBoost("acme", 2.0);
        BoostByValue builtBoosts = boosts.build();
        HighlightBuilder highlight = HighlightBuilder.builder().withField("title");
        Highlight builtHighlight = highlight.build();
        ResultsBuilder results = ResultsBuilder.builder().withField("id");
        Results builtResults = results.build();
        boosts.withBoost("zenith", 1.0);
        highlight.withField("body");
        results.withField("title");
        assertEquals(1, builtBoosts.getBoosts().size());
        // List.copyOf makes the comparison independent of the collection type the getter returns.
        assertEquals(List.of("title"), List.copyOf(builtHighlight.getFields()));
        assertEquals(List.of("id"), List.copyOf(builtResults.getFields()));

        QueryDefinition definition = QueryDefinitionBuilder.builder().withUserQuery("shoes").build();
        List<Query> given = List.of(new MatchAllQuery());
        // The given list is immutable; addFilter still succeeds and leaves it at one element, so
        // setFilters copies it.
        definition.setFilters(given);
        definition.addFilter(new MatchAllQuery());
        assertEquals(2, definition.getFilters().size());
        assertEquals(1, given.size());
    }

    @Test
    void strategiesAndTextQueriesRefuseMissingValues() {
        // Empty and null field names, an empty sort list, a sort builder with nothing set, and a
        // text query with a field but no value all fail with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new MaxFieldStrategy(""));
        assertThrows(IllegalStateException.class, () -> new MinFieldStrategy(null));
        assertThrows(IllegalStateException.class, () -> new SortStrategy(List.of()));
        assertThrows(IllegalStateException.class, () -> SortStrategyBuilder.builder().build());
        assertThrows(IllegalStateException.class, () -> TextQueryBuilder.builder().withField("title").build());
    }
}
