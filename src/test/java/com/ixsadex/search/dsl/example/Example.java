/*
 * Shows the library end to end. Nested builders assemble a request, each inner part closed with
 * end() and the whole finished with build(). The validator then checks it, and it is printed
 * through toString and as JSON. That JSON is read back to show it parses. A short response string
 * is then read, and values are pulled from its first document and its brand facet.
 */
package com.ixsadex.search.dsl.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsadex.search.dsl.request.DslRequest;
import com.ixsadex.search.dsl.request.FacetsBuilder;
import com.ixsadex.search.dsl.request.ResultsBuilder;
import com.ixsadex.search.dsl.request.SortElement;
import com.ixsadex.search.dsl.request.query.QueryDefinitionBuilder;
import com.ixsadex.search.dsl.response.DslResponse;
import com.ixsadex.search.dsl.response.FieldCount;
import com.ixsadex.search.dsl.response.ResponseDocument;
import com.ixsadex.search.dsl.validators.DslRequestValidator;

/**
 * The README's example: builds a request, validates it, prints it and its JSON, reads that JSON
 * back, and reads a small response.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();

        // Each inner end() returns to the builder that opened it. The text and phrase queries
        // return to the compound query, and the compound query's own end() returns to the query
        // definition builder so withFilter can follow.
        DslRequest request = new DslRequest(
                QueryDefinitionBuilder.builder()
                        .withUserQuery("red shoes")
                        .withMain().withCompoundQuery()
                            .withMust().withTextQuery().withField("title", 2.0).withField("description").withValue("red shoes").end()
                            .withShould().withPhraseQuery().withField("title").withValue("red shoes").withProximity(1).end()
                        .end()
                        .withFilter().withTermsQuery().withField("brand").withValue("acme").withValue("zenith").end()
                        .build(),
                ResultsBuilder.builder()
                        .withStart(0L).withSize(10L)
                        .withSort(new SortElement(SortElement.Type.FIELD, "price", SortElement.Order.ASC, null))
                        .withGroup().withField("sku").withMaxFieldStrategy("popularity").end()
                        .build(),
                FacetsBuilder.builder()
                        .withField().withField("brand").end()
                        .withRange().withField("price").withStart("0").withEnd("200").withGap("50").end()
                        .build());

        DslRequestValidator.validate(request);
        System.out.println("Request:   " + request);

        String json = mapper.writeValueAsString(request);
        System.out.println("JSON:      " + json);
        // Reading the written JSON back and printing it shows the request survives the trip
        // through its JSON form.
        System.out.println("Read back: " + mapper.readValue(json, DslRequest.class));

        // Only results and facets are set, the two parts read below.
        String responseJson = """
                {"results": {"list": {"hits": 42, "docs": [
                    {"id": "shoe-1", "score": 3.5, "fields": {"title": "Red running shoes"}}]}},
                 "facets": {"field": {"brand": {"counts": [{"value": "acme", "count": 30}]}}}}
                """;
        DslResponse response = mapper.readValue(responseJson, DslResponse.class);
        // get(0) needs at least one document; an empty docs list would throw
        // IndexOutOfBoundsException.
        ResponseDocument first = response.getResults().getList().getDocs().get(0);
        // Field facets are keyed by field name and their counts keep the JSON order, so acme with
        // 30 is the first bucket.
        FieldCount brand = response.getFacets().getField().get("brand").getCounts().get(0);
        // With this input it prints 42 hits; first shoe-1, Red running shoes, score 3.5; brand
        // acme: 30.
        System.out.println("Response:  " + response.getResults().getList().getHits() + " hits; first "
                + first.getId() + ", " + first.getFields().get("title") + ", score " + first.getScore()
                + "; brand " + brand.getValue() + ": " + brand.getCount());
    }
}
