/*
 * Combines sub-queries into three clause lists (must, should, mustNot) plus minimum-match
 * settings. getChildQueries exposes the three clause lists as one flattened view.
 * replaceChildQuery and removeChildQuery edit those lists in place, matching by reference and
 * stopping at the first hit, searching must, then should, then mustNot.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.ixsadex.search.dsl.util.Utils;

import java.util.ArrayList;
import java.util.List;

@JsonTypeName(CompoundQuery.TYPE)
public class CompoundQuery extends Query {

    public enum Operator {
        MUST, SHOULD, MUST_NOT
    }

    public static final String TYPE = "compound";
    private String minimumNumberShouldMatch;
    private List<Query> must;
    private List<Query> should;
    private List<Query> mustNot;
    /**
     * These entries are not queries, so they are never returned as children or touched by replace
     * or remove.
     */
    private List<MinimumMatch> minimumMatch;

    @JsonCreator
    public CompoundQuery(@JsonProperty("minimumNumberShouldMatch") String minimumNumberShouldMatch,
                         @JsonProperty("must") List<Query> must,
                         @JsonProperty("should") List<Query> should,
                         @JsonProperty("mustNot") List<Query> mustNot,
                         @JsonProperty("minimumMatch") List<MinimumMatch> minimumMatch) {
        this.minimumNumberShouldMatch = minimumNumberShouldMatch;
        // Every list goes through Utils.getList, so JSON with missing clauses is handled the same
        // way as the builder's lists.
        this.must = Utils.getList(must);
        this.should = Utils.getList(should);
        this.mustNot = Utils.getList(mustNot);
        this.minimumMatch = Utils.getList(minimumMatch);
    }

    @Deprecated
    public String getMinimumNumberShouldMatch() {
        return minimumNumberShouldMatch;
    }

    @Deprecated
    public void setMinimumNumberShouldMatch(String minimumNumberShouldMatch) {
        this.minimumNumberShouldMatch = minimumNumberShouldMatch;
    }

    public List<Query> getMust() {
        return must;
    }

    public List<Query> getShould() {
        return should;
    }

    public List<Query> getMustNot() {
        return mustNot;
    }

    public List<MinimumMatch> getMinimumMatch() {
        return minimumMatch;
    }

    @Override
    public List<Query> getChildQueries() {
        // The result is a new list in the order must, should, then mustNot. For example, with 2
        // must, 1 should and 0 mustNot it holds 3 queries, the should query at index 2. Adding to
        // or removing from this list does not change the query.
        List<Query> queryList = new ArrayList<>();
        queryList.addAll(must);
        queryList.addAll(should);
        queryList.addAll(mustNot);
        return queryList;
    }

    @Override
    public boolean replaceChildQuery(Query toReplace, Query replacement) {
        // Evaluation stops at the first list that reports a match. If the same instance sits in
        // both must and should, only the must entry changes.
        return replaceQueryWithinList(must, toReplace, replacement)
                || replaceQueryWithinList(should, toReplace, replacement)
                || replaceQueryWithinList(mustNot, toReplace, replacement);
    }

    @Override
    public CompoundQuery clone() {
        // minimumNumberShouldMatch is copied as is, while every list is passed through deepClone.
        return new CompoundQuery(minimumNumberShouldMatch, deepClone(must), deepClone(should), deepClone(mustNot), deepClone(minimumMatch));
    }

    /*
     * Removes a sub query from the list. This method only removes the first occurrence of the filter.
     * If the same filter is used to filter two different queries, then this method will only remove from the first
     * query. Use this method very carefully.
     */
    public boolean removeChildQuery(Query toRemove) {
        // A null replacement makes replaceQueryWithinList remove the entry. For the same reason,
        // calling replaceChildQuery with a null replacement also removes the entry instead of
        // storing null.
        return replaceQueryWithinList(must, toRemove, null)
                || replaceQueryWithinList(should, toRemove, null)
                || replaceQueryWithinList(mustNot, toRemove, null);
    }

    /**
     * Matching uses reference identity and null entries are skipped. The method returns right
     * after the first change, so the index shift caused by remove(i) never affects the loop.
     */
    private boolean replaceQueryWithinList(List<Query> toCheck, Query toReplace, Query replacement) {
        for(int i = 0; i < toCheck.size(); i++){
            if(toCheck.get(i) != null && toCheck.get(i) == toReplace){
                if (replacement == null) {
                    toCheck.remove(i);
                } else {
                    toCheck.set(i, replacement);
                }
                return true;
            }
        }
        return false;
    }


}
