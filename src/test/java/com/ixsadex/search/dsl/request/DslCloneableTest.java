/*
 * Builds a request with many mutable parts: query values, clause lists, filters, boosts, returned
 * fields, sorts, highlight, group leader strategy and facets. It clones the request and changes
 * each of those parts in the clone. The string taken before cloning must still match the original
 * afterwards and must differ from the changed clone.
 */
package com.ixsadex.search.dsl.request;

import com.ixsadex.search.dsl.request.query.CompoundQuery;
import com.ixsadex.search.dsl.request.query.KeyAndBoost;
import com.ixsadex.search.dsl.request.query.MatchAllQuery;
import com.ixsadex.search.dsl.request.query.QueryDefinitionBuilder;
import com.ixsadex.search.dsl.request.query.TermsQuery;
import com.ixsadex.search.dsl.request.query.TextQuery;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class DslCloneableTest {

    @Test
    void changingACloneLeavesTheOriginal() {
        // One SortElement instance goes into three places: results sort, group sort and the sort
        // strategy. A clone sharing it would carry a change into all three at once.
        SortElement byPrice = new SortElement(SortElement.Type.FIELD, "price", SortElement.Order.ASC, null);
        DslRequest request = new DslRequest(
                QueryDefinitionBuilder.builder().withUserQuery("shoes")
                        .withMain().withCompoundQuery().withMust().withTextQuery().withValue("red").end().withShould(List.of(new MatchAllQuery())).end()
                        .withFilter().withTermsQuery().withField("brand").withValue("acme").end()
                        .withBoostByValue().withField("brand").withBoost("acme", 2.0).end()
                        .build(),
                ResultsBuilder.builder().withField("id").withSort(byPrice)
                        .withHighlight().withPre("<em>").end()
                        .withGroup().withField("sku").withSort(byPrice).withSortStrategy(List.of(byPrice)).end()
                        .build(),
                FacetsBuilder.builder().withField().withField("brand").end().build());
        // Captured before cloning as the reference the original must still match after the clone
        // is changed.
        String before = request.toString();

        DslRequest copy = request.clone();
        CompoundQuery main = (CompoundQuery) copy.getQueryDefinition().getMain();
        ((TextQuery) main.getMust().get(0)).setValue("blue");
        // Removing a child from the copy's compound query checks that the clause lists are new
        // lists, not the original's.
        main.removeChildQuery(main.getShould().get(0));
        ((TermsQuery) copy.getQueryDefinition().getFilters().get(0)).setValue("zenith");
        copy.getQueryDefinition().getBoostsByValues().get(0).getBoosts().add(new KeyAndBoost("zenith", 1.0));
        copy.getResults().getFields().add("title");
        copy.getResults().getSort().get(0).setValue("rating");
        copy.getResults().getHighlight().setPre("<b>");
        ((SortStrategy) copy.getResults().getGroup().getLeaderStrategy()).getSort().get(0).setValue("rating");
        copy.getResults().getGroup().getSort().get(0).setValue("rating");
        copy.getFacets().addOrReplaceFacetFieldForFieldName(new FacetField("color"));

        assertEquals(before, request.toString());
        // The second assertion rules out a clone whose changes went nowhere, which would leave
        // both strings equal.
        assertNotEquals(before, copy.toString());
    }
}
