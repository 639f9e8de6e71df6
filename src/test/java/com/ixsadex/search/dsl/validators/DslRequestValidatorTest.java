/*
 * Tests DslRequestValidator.validate, which changes the definition in place: a missing main query
 * becomes a text query built from the user query, text queries with a null value inside the tree
 * take the user query, and a definition with neither a main query nor a user query is refused. The
 * validated helper wraps the definition in a request with every other part null and returns it, so
 * the assertions read the same object afterwards.
 */
package com.ixsadex.search.dsl.validators;

import com.ixsadex.search.dsl.request.DslRequest;
import com.ixsadex.search.dsl.request.query.CompoundQueryBuilder;
import com.ixsadex.search.dsl.request.query.QueryDefinition;
import com.ixsadex.search.dsl.request.query.QueryDefinitionBuilder;
import com.ixsadex.search.dsl.request.query.TextQuery;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class DslRequestValidatorTest {

    private static QueryDefinition validated(QueryDefinition definition) {
        DslRequestValidator.validate(new DslRequest(definition, null, null));
        return definition;
    }

    @Test
    void missingMainQueryIsFilledFromTheUserQuery() {
        QueryDefinition definition = validated(QueryDefinitionBuilder.builder().withUserQuery("red shoes").build());
        // With no main query, main becomes a TextQuery whose value is the user query.
        assertEquals("red shoes", ((TextQuery) definition.getMain()).getValue());
    }

    @Test
    void unsetTextValuesAreFilledAndSetOnesKept() {
        // Only a null value counts as unset: the empty string and "boots" are kept, and the null
        // in must is filled. The three queries sit in different clause lists.
        TextQuery unset = new TextQuery(null, null, null, null, null, null, null);
        TextQuery empty = new TextQuery(null, null, null, null, null, null, "");
        TextQuery set = new TextQuery(null, null, null, null, null, null, "boots");
        validated(QueryDefinitionBuilder.builder().withUserQuery("shoes")
                .withMain(CompoundQueryBuilder.builder().withMust(unset).withShould(empty).withMustNot(set).build()).build());
        assertEquals("shoes", unset.getValue());
        assertEquals("", empty.getValue());
        assertEquals("boots", set.getValue());
    }

    @Test
    void definitionWithoutUserQueryOrMainIsRefused() {
        // An empty user query with no main query counts as missing both, so validation throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> validated(QueryDefinitionBuilder.builder().withUserQuery("").build()));
    }
}
