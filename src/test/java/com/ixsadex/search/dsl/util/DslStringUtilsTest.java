/*
 * Checks the text form DslStringUtils gives request and response objects: a label, then braces
 * holding name=value pairs for the attributes that are set, separated by commas. Nested queries
 * print inline, tabs and non-ASCII characters are escaped, and a null object gives null.
 */
package com.ixsadex.search.dsl.util;

import com.ixsadex.search.dsl.request.Highlight;
import com.ixsadex.search.dsl.request.query.BoostQuery;
import com.ixsadex.search.dsl.request.query.KeyAndBoost;
import com.ixsadex.search.dsl.request.query.PhraseQuery;
import com.ixsadex.search.dsl.request.query.SingleTermQuery;
import com.ixsadex.search.dsl.request.query.TextQuery;
import com.ixsadex.search.dsl.response.ResponseDocument;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DslStringUtilsTest {

    @Test
    void printsSetOptionsUnderTheTypeLabelWithNestedQueriesAndEscapes() {
        // Highlight prints its simple class name, and only pre is listed because every other
        // argument is null.
        assertEquals("Highlight{pre=<em>}", new Highlight(null, "<em>", null, null, null, null).toString());
        // Query types print a short type label instead of the class name, and the false fuzzy flag
        // and null fuzziness are left out.
        assertEquals("singleTerm{field=color,value=red}", new SingleTermQuery("color", "red", false, null).toString());
        assertEquals("boost{boost=2.0,boostedQuery=phrase{field=title,value=red shoes}}",
                new BoostQuery(new PhraseQuery("title", "red shoes", null), 2.0).toString());
        assertEquals("text{fields=[KeyAndBoost{key=title}],value=tab\\there \\u00E9}",
                new TextQuery(List.of(new KeyAndBoost("title", null)), null, null, null, null, null, "tab\there \u00e9").toString());
        // Maps and lists print with braces and brackets, and the nested highlight class carries
        // its outer class name as a prefix.
        assertEquals("ResponseDocument{highlights={title=[ResponseDocument.ResponseHighlight{value=<em>red</em>}]},id=s1}",
                new ResponseDocument(null, null, "s1", null, null,
                        Map.of("title", List.of(new ResponseDocument.ResponseHighlight("<em>red</em>"))), null).toString());
        assertEquals(null, DslStringUtils.toStringWithAttributes(null));
    }
}
