package com.ixsadex.search.dsl.request.query;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * Creates a CompoundQuery
 * Returns the implementing Builder for chaining and nesting capabilities
 * @param <T> - This is the implementing Builder
 */
public abstract class CompoundQueryAbstractBuilder<T extends CompoundQueryAbstractBuilder<T>> {

    /** Built by the implementing Builder for chaining */
    protected T thisTyped;

    /** Objects required to build a Compound Object */
    private String minimumNumberShouldMatch;
    /**
     * The four lists start empty, so unused clauses reach CompoundQuery as empty lists rather than
     * null.
     */
    private List<Query> must = new LinkedList<>();
    private List<Query> should = new LinkedList<>();
    private List<Query> mustNot = new LinkedList<>();
    private List<MinimumMatch> minimumMatch = new LinkedList<>();


    /**
     *
     * @param minimumNumberShouldMatch - the string to represent the minimum number that must match
     * @return - the implementing Builder
     */
    @Deprecated
    public T withMinimumNumberShouldMatch(String minimumNumberShouldMatch) {
        this.minimumNumberShouldMatch = minimumNumberShouldMatch;
        return thisTyped;
    }

    /**
     *
     * @param query - the query to add to a compounded query that must be true
     * @return - the implementing Builder
     */
    public T withMust(Query query) {
        // A null query is added as a null entry. The list overloads below skip a null list
        // instead.
        must.add(query);
        return thisTyped;
    }

    /**
     *
     * @param queries - list of queries that must be true
     * @return - the implementing Builder
     */
    public T withMust(List<Query> queries) {
        if(queries!=null){
            must.addAll(queries);
        }
        return thisTyped;
    }

    /**
     *
     * @return - a QueryBuilder that has the same type as the implementing builder
     */
    public QueryBuilder<T> withMust() {
        // Hands this::withMust as the callback and thisTyped as the parent to return to, so the
        // nested query lands in must on this builder.
        return QueryBuilder.builder(this::withMust, thisTyped);
    }

    /**
     *
     * @param query - this query should be true
     * @return - the implementing Builder
     */
    public T withShould(Query query) {
        should.add(query);
        return thisTyped;
    }

    /**
     *
     * @param queries - list of queries that should be true
     * @return - the implementing Builder
     */
    public T withShould(List<Query> queries) {
        if(queries!=null){
            should.addAll(queries);
        }
        return thisTyped;
    }

    /**
     *
     * @return - a QueryBuilder that has the same type as the implementing builder
     */
    public QueryBuilder<T> withShould() {
        // Same pattern as withMust(), but the nested query lands in should.
        return QueryBuilder.builder(this::withShould, thisTyped);
    }

    /**
     *
     * @param query - single query should not match documents
     * @return - the implementing Builder
     */
    public T withMustNot(Query query) {
        mustNot.add(query);
        return thisTyped;
    }


    /**
     *
     * @param queries - list of queries that should not match any documents
     * @return - the implementing Builder
     */
    public T withMustNot(List<Query> queries) {
        if(queries!=null){
            mustNot.addAll(queries);
        }
        return thisTyped;
    }

    /**
     * A null operator throws NullPointerException from the switch. Each call appends, so the same
     * query can be placed in several clauses.
     */
    public T withQuery(CompoundQuery.Operator clauseOperator, Query query) {
        switch (clauseOperator) {
            case MUST:
                must.add(query);
                break;
            case SHOULD:
                should.add(query);
                break;
            case MUST_NOT:
                mustNot.add(query);
                break;
        }
        return thisTyped;
    }

    /**
     *
     * @return - a QueryBuilder that has the same type as the implementing builder
     */
    public QueryBuilder<T> withMustNot() {
        // Same pattern as withMust(), but the nested query lands in mustNot.
        return QueryBuilder.builder(this::withMustNot, thisTyped);
    }

    /**
     *
     * @param minMatch - a single MinimumMatch to add to the query.
     * @return - the implementing Builder
     */
    public T withMinimumMatch(MinimumMatch minMatch) {
        this.minimumMatch.add(minMatch);
        return thisTyped;
    }

    /**
     *
     * @param minMatches - list of MinimumMatch objects to add to the query
     * @return - the implementing Builder
     */
    public T withMinimumMatch(List<MinimumMatch> minMatches) {
        if(minMatches!=null){
            this.minimumMatch.addAll(minMatches);
        }
        return thisTyped;
    }

    /**
     *
     * @return - a MinimumMatchBuilder that has the same type as the implementing builder
     */
    public MinimumMatchBuilder.Nested<T> withMinimumMatch() {
        // Hands this::withMinimumMatch as the callback and thisTyped as the parent, so the nested
        // entry is added to minimumMatch here.
        return MinimumMatchBuilder.builder(this::withMinimumMatch, thisTyped);
    }

    /**
     *
     * @return Created and returns the Compound Query object built by the implementing builder
     */
    protected CompoundQuery build() {
        // Building does not clear the lists, so a second build includes everything added before
        // and after the first.
        return new CompoundQuery(minimumNumberShouldMatch, must, should, mustNot, minimumMatch);
    }

}
