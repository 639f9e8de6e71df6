/*
 * A graph query links a from field to a to field and carries one nested query as its only child.
 * The child can be listed, swapped by identity or deep-copied.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collections;
import java.util.List;

@JsonTypeName(GraphQuery.TYPE)
public class GraphQuery extends Query {

    public static final String TYPE = "graph";

    private final String to;
    private final String from;
    private Query query;

    @JsonCreator
    public GraphQuery(@JsonProperty("from") String from,
                      @JsonProperty("to") String to,
                      @JsonProperty("query") Query query) {
        // The constructor takes from before to, but the fields are set in the opposite order.
        // Callers must follow the parameter order.
        this.to = to;
        this.from = from;
        this.query = query;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public Query getQuery() {
        return query;
    }

    @Override
    public List<Query> getChildQueries(){
        // The list always has one entry, which is null when no query was set.
        return Collections.singletonList(this.query);
    }

    @Override
    public boolean replaceChildQuery(Query toReplace, Query replacement){
        // Only the exact same instance is replaced. A null child never matches, so replacing it is
        // a no-op that returns false.
        if(query != null && query == toReplace){
            query = replacement;
            return true;
        }
        return false;
    }

    @Override
    public GraphQuery clone() {
        // Arguments are passed in constructor order, from then to, so the copy keeps both fields
        // where they were. Only the query is cloned.
        return new GraphQuery(from, to, clone(query));
    }
}
