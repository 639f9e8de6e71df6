/*
 * Checks that Jackson reads request and response JSON into the right concrete classes and writes
 * them back unchanged. The request test uses each query type key, nests boost, join and graph
 * queries, and checks classes and a few values. Then it compares a second write with the first.
 * The response test reads a full response and adds entries through the getOrCreate accessors. It
 * writes and rereads the result, then checks that both the original and the added values survive.
 */
package com.ixsadex.search.dsl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsadex.search.dsl.request.DslRequest;
import com.ixsadex.search.dsl.request.GroupLeaderStrategy;
import com.ixsadex.search.dsl.request.MaxFieldStrategy;
import com.ixsadex.search.dsl.request.MinFieldStrategy;
import com.ixsadex.search.dsl.request.SortElement;
import com.ixsadex.search.dsl.request.SortStrategy;
import com.ixsadex.search.dsl.request.query.BoostQuery;
import com.ixsadex.search.dsl.request.query.CompoundQuery;
import com.ixsadex.search.dsl.request.query.GraphQuery;
import com.ixsadex.search.dsl.request.query.JoinQuery;
import com.ixsadex.search.dsl.request.query.MatchAllQuery;
import com.ixsadex.search.dsl.request.query.ModelQuery;
import com.ixsadex.search.dsl.request.query.PhraseQuery;
import com.ixsadex.search.dsl.request.query.Query;
import com.ixsadex.search.dsl.request.query.QueryDefinition;
import com.ixsadex.search.dsl.request.query.RangeQuery;
import com.ixsadex.search.dsl.request.query.SingleTermQuery;
import com.ixsadex.search.dsl.request.query.TermsQuery;
import com.ixsadex.search.dsl.request.query.TextQuery;
import com.ixsadex.search.dsl.response.Banner;
import com.ixsadex.search.dsl.response.DocList;
import com.ixsadex.search.dsl.response.DslResponse;
import com.ixsadex.search.dsl.response.ResponseDocument;
import com.ixsadex.search.dsl.response.Rules;
import com.ixsadex.search.dsl.response.Spellcheck;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

class JsonRoundTripTest {

    /**
     * One mapper with default settings serves every read and write, so choosing subclasses by the
     * type key depends on the model classes, not on mapper configuration.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Maps each query to its runtime class so an assertion can compare concrete types position by
     * position, for example TextQuery, PhraseQuery, SingleTermQuery for the must list.
     */
    private static List<Class<?>> classes(List<Query> queries) {
        return queries.stream().map(Object::getClass).collect(Collectors.toList());
    }

    @Test
    void requestWithEveryQueryTypeAndLeaderStrategyReadsAndWritesBack() throws Exception {
        // Uses each query type key at least once and nests boost, join and graph queries. The
        // group leader strategy is of type sort, holding one relevancy element that gives no
        // order.
        String json = """
            {"queryDefinition": {
               "userQuery": "shoes",
               "main": {"type": "compound", "minimumMatch": [{"clauses": 2, "operand": "greater_percent", "condition": 3}],
                 "must": [{"type": "text", "fields": [{"key": "title", "boost": 2.0}], "value": "red"},
                          {"type": "phrase", "field": "title", "value": "red shoes", "proximity": 2},
                          {"type": "singleTerm", "field": "color", "value": "red", "fuzziness": 1}],
                 "should": [{"type": "terms", "field": "size", "values": ["9", "10"], "method": "set"},
                            {"type": "range", "field": "price", "lower": "1", "upper": "9", "upperInclusive": false},
                            {"type": "model", "model": "ltr"}],
                 "mustNot": [{"type": "matchAll"}]},
               "filters": [{"type": "boost", "boost": 3.0, "query": {"type": "join", "from": "p", "to": "id", "fromIndex": "idx",
                            "query": {"type": "graph", "from": "a", "to": "b", "query": {"type": "matchAll"}}}}],
               "namedFilters": [{"name": "inStock", "filter": {"type": "singleTerm", "field": "stock", "value": "yes"}}],
               "boostsByValues": [{"field": "brand", "boosts": [{"key": "acme", "boost": 1.5}]}]},
             "results": {"start": 0, "size": 10, "sort": [{"type": "query", "query": {"type": "matchAll"}, "order": "asc"}],
               "group": {"field": "sku", "size": 2, "leaderStrategy": {"type": "sort", "sort": [{"type": "relevancy"}]}}},
             "facets": {"fields": [{"field": "brand"}], "ranges": [{"field": "price", "start": "0", "end": "100", "gap": "10"}]}}
            """;
        DslRequest request = mapper.readValue(json, DslRequest.class);

        QueryDefinition definition = request.getQueryDefinition();
        CompoundQuery main = (CompoundQuery) definition.getMain();
        // Clause order is kept through reading, so the expected class lists compare element by
        // element.
        assertEquals(List.of(TextQuery.class, PhraseQuery.class, SingleTermQuery.class), classes(main.getMust()));
        assertEquals(List.of(TermsQuery.class, RangeQuery.class, ModelQuery.class), classes(main.getShould()));
        assertEquals(List.of(MatchAllQuery.class), classes(main.getMustNot()));
        // The JSON gives upperInclusive as false; this checks that the explicit value reaches the
        // RangeQuery.
        assertEquals(false, ((RangeQuery) main.getShould().get(1)).isUpperInclusive());
        BoostQuery boost = (BoostQuery) definition.getFilters().get(0);
        // The filter nests boost, then join, then graph, then matchAll; each cast throws
        // ClassCastException if a level was read as another class.
        GraphQuery graph = (GraphQuery) ((JoinQuery) boost.getQuery()).getQuery();
        assertEquals(MatchAllQuery.class, graph.getQuery().getClass());
        assertEquals("stock", ((SingleTermQuery) definition.getNamedFilters().get(0).getFilter()).getField());
        SortElement sort = request.getResults().getSort().get(0);
        assertEquals(MatchAllQuery.class, sort.getQuery().getClass());
        // The relevancy element had no order in the JSON, yet DESC is expected, so reading it must
        // supply DESC when order is absent.
        SortStrategy strategy = (SortStrategy) request.getResults().getGroup().getLeaderStrategy();
        assertEquals(SortElement.Order.DESC, strategy.getSort().get(0).getOrder());
        // The lookup returns an Optional; orElseThrow makes a missing price range fail the test
        // with NoSuchElementException.
        assertEquals("100", request.getFacets().getFacetRangeByFieldName("price").orElseThrow().getEnd());

        // The TypeReference keeps the element type GroupLeaderStrategy at runtime despite erasure.
        // Each entry is then read by its type key, max or min, into the matching subclass instead
        // of a plain map.
        List<GroupLeaderStrategy> strategies = mapper.readValue(
                "[{\"type\": \"max\", \"fieldName\": \"rating\"}, {\"type\": \"min\", \"fieldName\": \"price\"}]",
                new TypeReference<List<GroupLeaderStrategy>>() { });
        assertEquals(List.of(MaxFieldStrategy.class, MinFieldStrategy.class), strategies.stream().map(Object::getClass).toList());
        assertEquals("price", ((MinFieldStrategy) strategies.get(1)).getFieldName());
        // Writing, rereading and writing again must give the same JSON, which fails if the type
        // key is not written back, since the reread could not pick the subclasses.
        String strategiesJson = mapper.writeValueAsString(strategies);
        assertEquals(strategiesJson, mapper.writeValueAsString(mapper.readValue(strategiesJson, new TypeReference<List<GroupLeaderStrategy>>() { })));

        // Two writes are compared rather than the input text, so key order and spacing in the
        // hand-written JSON do not matter.
        String written = mapper.writeValueAsString(request);
        assertEquals(written, mapper.writeValueAsString(mapper.readValue(written, DslRequest.class)));
    }

    @Test
    void responseReadsChangesAndWritesBack() throws Exception {
        // Covers timing, debug params, field and range facets, and a document with highlights and
        // grouped docs. It also covers word and query spellcheck suggestions and the rules
        // sections redirects, banners, responseValues and jsonBlobs.
        String json = """
            {"meta": {"timing": {"total": 12, "mainQuery": 8, "pipeline": [{"stage": "rules", "time": 2}]},
                      "debug": {"solrParams": {"q": "shoes"}}},
             "facets": {"field": {"brand": {"missing": 1, "label": "Brand", "counts": [{"value": "acme", "count": 5}]}},
                        "range": {"price": {"gap": "10", "start": "0", "end": "20", "before": 1, "after": 2, "between": 7,
                                            "counts": [{"value": "0", "count": 3}, {"value": "10", "count": 4}]}}},
             "results": {"list": {"hits": 9, "maxScore": 2.5, "pagination": {"start": 0, "cursor": "next"},
               "docs": [{"collection": "products", "type": "shoe", "id": "s1", "score": 2.5, "fields": {"title": "Red shoe"},
                         "highlights": {"title": ["<em>Red</em> shoe"]},
                         "groupedDocs": {"hits": 1, "docs": [{"id": "s1-b"}]}}]}},
             "spellcheck": {"correctlySpelled": false,
               "wordSuggestions": {"shoos": {"numFound": 1, "startOffset": 0, "endOffset": 5, "origFreq": 0,
                                             "wordFreqList": [{"word": "shoes", "freq": 40}]}},
               "querySuggestions": [{"query": "red shoes", "hits": 9, "corrections": {"shoos": "shoes"}}]},
             "rules": {"redirects": ["/sale"], "banners": [{"url": "/b.png", "zone": "top"}],
                       "responseValues": {"campaign": "winter"}, "jsonBlobs": {"promo": [{"id": 1}]}}}
            """;
        DslResponse response = mapper.readValue(json, DslResponse.class);
        // The rules already exist from the JSON, so the calls below extend the lists and maps that
        // were read rather than replacing them.
        Rules rules = response.getOrCreateRules();
        rules.getOrCreateRedirects().add("/clearance");
        rules.getOrCreateBanners().add(new Banner("/c.png", "side"));
        // Response values live in one map, so season sits beside campaign and both are written
        // back as keys of responseValues.
        rules.getOrCreateResponseValues().setValue("season", "cold");
        // addBlob appends under an existing name, so promo ends with two entries: {id: 1} from the
        // JSON, then {id: 2}.
        rules.getOrCreateJsonBlobs().addBlob("promo", Map.of("id", 2));
        // The input JSON has no debug response, so this goes through the create path and must
        // still be written out.
        response.getOrCreateDebugResponse().put("explain", "none");

        // One write and one read; every assertion below looks only at the copy, so a value passes
        // only if both directions keep it.
        DslResponse back = mapper.readValue(mapper.writeValueAsString(response), DslResponse.class);

        // The expected values are Long 12, 8 and 2, so list equality also fails if a getter
        // returns another boxed type.
        assertEquals(List.of(12L, 8L, 2L), List.of(back.getMeta().getTiming().getTotal(), back.getMeta().getTiming().getMainQuery(),
                back.getMeta().getTiming().getPipeline().get(0).getTime()));
        assertEquals("shoes", back.getMeta().getDebug().getSolrParams().get("q"));
        assertEquals(5L, back.getFacets().getField().get("brand").getCounts().get(0).getCount());
        assertEquals("Brand", back.getFacets().getField().get("brand").getLabel());
        // before, after and between are expected as Integer 1, 2 and 7, while bucket counts
        // elsewhere are Long.
        assertEquals(List.of(1, 2, 7), List.of(back.getFacets().getRange().get("price").getBefore(),
                back.getFacets().getRange().get("price").getAfter(), back.getFacets().getRange().get("price").getBetween()));
        assertEquals("10", back.getFacets().getRange().get("price").getCounts().get(1).getValue());
        DocList list = back.getResults().getList();
        assertEquals(9L, list.getHits());
        assertEquals("next", list.getPagination().getCursor());
        ResponseDocument doc = list.getDocs().get(0);
        assertEquals(List.of("products", "shoe", "s1"), List.of(doc.getCollection(), doc.getType(), doc.getId()));
        // Each highlight entry is an object read from a plain string in the JSON array, and its
        // text comes back through getValue.
        assertEquals("<em>Red</em> shoe", doc.getHighlights().get("title").get(0).getValue());
        assertEquals("s1-b", doc.getGroupedDocs().getDocs().get(0).getId());
        Spellcheck spellcheck = back.getSpellcheck();
        // false is boxed here, so a null correctlySpelled fails instead of passing.
        assertEquals(false, spellcheck.getCorrectlySpelled());
        assertEquals(40, spellcheck.getWordSuggestions().get("shoos").getWordFreqList().get(0).getFreq());
        assertEquals("shoes", spellcheck.getQuerySuggestions().get(0).getCorrections().get("shoos"));
        // The added redirect follows the one read from JSON, showing list order survives the write
        // and the read.
        assertEquals(List.of("/sale", "/clearance"), back.getRules().getRedirects());
        assertEquals("side", back.getRules().getBanners().get(1).getZone());
        assertEquals(Map.of("campaign", "winter", "season", "cold"), back.getRules().getResponseValues().getAllValues());
        // Blob contents come back as plain maps whose small numbers Jackson reads as Integer, so
        // they equal Map.of("id", 1) and Map.of("id", 2).
        assertEquals(List.of(Map.of("id", 1), Map.of("id", 2)), back.getRules().getJsonBlobs().getAllBlobs().get("promo"));
        // Only the entry put above is expected, since the input JSON had no debug response.
        assertEquals(Map.of("explain", "none"), back.getDebugResponse());
    }
}
