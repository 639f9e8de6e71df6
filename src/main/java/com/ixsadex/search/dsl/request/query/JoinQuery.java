/*
 * A join query names a from field, a to field and a fromIndex, with one nested query as its only
 * child. The three strings are fixed at construction, while the child can be listed, swapped by
 * identity or deep-copied through clone.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collections;
import java.util.List;

@JsonTypeName(JoinQuery.TYPE)
public class JoinQuery extends Query {

    public static final String TYPE = "join";

    private final String to;
    private final String from;
    private final String fromIndex;
    private Query query;

    @JsonCreator
    public JoinQuery(@JsonProperty("from") String from,
                      @JsonProperty("to") String to,
                      @JsonProperty("fromIndex") String fromIndex,
                      @JsonProperty("query") Query query) {
        // The constructor takes from, to, fromIndex, then query. Callers passing positional
        // arguments must keep that order, or the fields swap silently.
        this.to = to;
        this.from = from;
        this.fromIndex = fromIndex;
        this.query = query;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public String getFromIndex() {
        return fromIndex;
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
        // Only the exact same instance is replaced. A null child never matches, so replacing it
        // returns false.
        if(query != null && query == toReplace){
            query = replacement;
            return true;
        }
        return false;
    }

    @Override
    public JoinQuery clone() {
        // The three strings are passed in constructor order and shared with the copy. Only the
        // query is cloned.
        return new JoinQuery(from, to, fromIndex, clone(query));
    }
}
