/*
 * Wraps one query with a boost factor and acts as a single-child node in the query tree. Its child
 * can be listed, swapped by identity or deep-copied through clone.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collections;
import java.util.List;

@JsonTypeName(BoostQuery.TYPE)
public class BoostQuery extends Query {

    public static final String TYPE = "boost";
    private Query boostedQuery;
    private Double boost;

    @JsonCreator
    public BoostQuery(@JsonProperty("query") Query boostedQuery,
                      @JsonProperty("boost") Double boost) {
        this.boostedQuery = boostedQuery;
        // A missing boost becomes 1.0. For example, JSON with a "query" but no "boost" yields a
        // factor of 1.0, so getBoost never returns null.
        this.boost = (boost == null)?1.0:boost;
    }

    public Query getQuery() {
        return boostedQuery;
    }

    public Double getBoost() {
        return boost;
    }
    public void setBoost(double boost) {
        this.boost = boost;
    }
    @Override
    public List<Query> getChildQueries(){
        // The list always has one entry, which is null when no query was set.
        return Collections.singletonList(this.boostedQuery);
    }

    @Override
    public boolean replaceChildQuery(Query toReplace, Query replacement){
        // Matching uses reference identity, not equals, and a null child is never replaced.
        if(boostedQuery != null && boostedQuery == toReplace){
            boostedQuery = replacement;
            return true;
        }
        return false;
    }

    @Override
    public BoostQuery clone() {
        // The boost value is passed to the constructor as is, so the copy keeps the same factor.
        return new BoostQuery(clone(boostedQuery), boost);
    }
}
