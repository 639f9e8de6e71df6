/*
 * Checks three sets of builders. The results builder sets paging, fields, sorts, highlight and
 * group. The group builder is tried with each way of setting a leader strategy. The facets builder
 * builds facets, looks them up by field name and replaces them in place. Lists are checked for
 * order, and assertSame checks where a builder keeps the given instance itself.
 */
package com.ixsadex.search.dsl.request;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class RequestBuildersTest {

    private static final SortElement BY_PRICE = new SortElement(SortElement.Type.FIELD, "price", SortElement.Order.ASC, null);
    /**
     * A relevancy sort with no field and no order, unlike BY_PRICE.
     */
    private static final SortElement BY_SCORE = new SortElement(SortElement.Type.RELEVANCY, null, null, null);

    @Test
    void resultsBuilderSetsPagingFieldsSortsHighlightAndGroup() {
        Results results = ResultsBuilder.builder()
                .withStart(20L).withSize(10L).withCursor("abc")
                .withField("id").withFields(List.of("title", "price"))
                .withSort(BY_PRICE).withSorts(List.of(BY_SCORE))
                .withReturnScore(true).withIncludeRawResponse(false)
                .withHighlight().withField("title").withPre("<em>").withPost("</em>").withLength(80).withCount(2).withDefaultHighlight(true).end()
                .withGroup().withField("sku").withSize(3L).withSort(BY_SCORE).withMinFieldStrategy("price").end()
                .build();

        assertEquals(20L, results.getStart());
        assertEquals(10L, results.getSize());
        assertEquals("abc", results.getCursor());
        // List.copyOf turns the returned Collection into a List, so equality checks order against
        // List.of.
        assertEquals(List.of("id", "title", "price"), List.copyOf(results.getFields()));
        assertEquals(List.of(BY_PRICE, BY_SCORE), results.getSort());
        assertEquals(true, results.isReturnScore());
        assertEquals(false, results.getIncludeRawResponse());

        Highlight highlight = results.getHighlight();
        // Highlight fields are compared as sets, so only membership is checked, not order.
        assertEquals(Set.of("title"), Set.copyOf(highlight.getFields()));
        assertEquals(List.of("<em>", "</em>"), List.of(highlight.getPre(), highlight.getPost()));
        assertEquals(List.of(80, 2), List.of(highlight.getLength(), highlight.getCount()));
        assertEquals(true, highlight.getDefaultHighlight());

        Group group = results.getGroup();
        assertEquals("sku", group.getField());
        assertEquals(3L, group.getSize());
        assertEquals(List.of(BY_SCORE), group.getSort());
        assertEquals("price", ((MinFieldStrategy) group.getLeaderStrategy()).getFieldName());
    }

    @Test
    void groupTakesEachLeaderStrategy() {
        Group max = GroupBuilder.builder().withMaxFieldStrategy("rating").build();
        assertEquals("rating", ((MaxFieldStrategy) max.getLeaderStrategy()).getFieldName());

        // withSort and withSorts on the nested strategy append, giving price then score before
        // end() returns to the group builder.
        Group nested = GroupBuilder.builder().withSortStrategy().withSort(BY_PRICE).withSorts(List.of(BY_SCORE)).end().build();
        assertEquals(List.of(BY_PRICE, BY_SCORE), ((SortStrategy) nested.getLeaderStrategy()).getSort());

        SortStrategy standalone = SortStrategyBuilder.builder().withSort(BY_SCORE).build();
        // withGroupLeaderStrategy after withMinFieldStrategy replaces it, and assertSame shows the
        // given strategy is kept as is, not copied.
        Group given = GroupBuilder.builder().withMinFieldStrategy("price").withGroupLeaderStrategy(standalone).build();
        assertSame(standalone, given.getLeaderStrategy());

        // The list form builds the sort strategy directly, without a nested builder or end().
        Group fromList = GroupBuilder.builder().withSortStrategy(List.of(BY_PRICE)).build();
        assertEquals(List.of(BY_PRICE), ((SortStrategy) fromList.getLeaderStrategy()).getSort());
    }

    @Test
    void facetsAreBuiltFoundAndReplacedInPlace() {
        FacetRange price = FacetRangeBuilder.builder().withField("price").withStart("0").withEnd("100").withGap("10").build();
        // Range values are strings, so numbers such as 0 and 100 and date expressions such as
        // NOW-1YEAR and +1MONTH go through the same builder.
        Facets facets = FacetsBuilder.builder()
                .withField().withField("brand").end()
                .withFields(List.of(FacetFieldBuilder.builder().withField("color").build()))
                .withRange(price)
                .withRange().withField("date").withStart("NOW-1YEAR").withEnd("NOW").withGap("+1MONTH").end()
                .withGroupFacets(false)
                .build();
        assertEquals(false, facets.getGroupFacets());
        // withRange(price) keeps the given instance, and the lookup by field name finds that same
        // object.
        assertSame(price, facets.getFacetRangeByFieldName("price").orElseThrow());
        assertEquals("color", facets.getFacetFieldByFieldName("color").orElseThrow().getField());
        // A field name that is not present gives Optional.empty rather than null.
        assertEquals(Optional.empty(), facets.getFacetFieldByFieldName("size"));

        // builder(price) copies all four values, so only end changes, from 100 to 500, while price
        // keeps 100.
        FacetRange wider = FacetRangeBuilder.builder(price).withEnd("500").build();
        assertEquals(List.of("price", "0", "500", "10"), List.of(wider.getField(), wider.getStart(), wider.getEnd(), wider.getGap()));
        assertEquals("100", price.getEnd());

        // Replacing by field name keeps the position: wider takes index 0 where price was, and the
        // list still holds two ranges.
        facets.addOrReplaceFacetRangeForFieldName(wider);
        // size is new, so it is appended; brand exists, so the new instance replaces the old one
        // at index 0, giving brand, color, size.
        facets.addOrReplaceFacetFieldForFieldName(new FacetField("size"));
        FacetField brand = new FacetField("brand");
        facets.addOrReplaceFacetFieldForFieldName(brand);
        assertSame(wider, facets.getRanges().get(0));
        assertEquals(2, facets.getRanges().size());
        assertSame(brand, facets.getFields().get(0));
        assertEquals(List.of("brand", "color", "size"), facets.getFields().stream().map(FacetField::getField).toList());
    }
}
