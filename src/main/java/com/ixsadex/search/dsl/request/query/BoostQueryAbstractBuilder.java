package com.ixsadex.search.dsl.request.query;

/**
 *
 * Creates a BoostQuery
 * @param <T> - This is the implementing Builder
 */
public abstract class BoostQueryAbstractBuilder<T extends BoostQueryAbstractBuilder<T>> {

    /** Built by the implementing Builder for chaining */
    protected T thisTyped;

    /** Required objects to build a BoostQuery */
    private Query query;
    /**
     * If left null, it becomes 1.0 in the BoostQuery constructor.
     */
    protected Double boost;

    /**
     *
     * @param query - the query Object to use in the BoostQuery
     * @return - The implementing builder for chaining
     */
    public T withQuery(Query query) {
        this.query = query;
        return thisTyped;
    }

    /**
     *
     * @param boost - the boost value of double to use with the BoostQuery
     * @return - The implementing builder for chaining
     */
    public T withBoost(Double boost) {
        this.boost = boost;
        return thisTyped;
    }

    /**
     *
     * @return - a QueryBuilder that has the same type as the implementing builder
     */
    public QueryBuilder<T> withQuery() {
        // Hands this::withQuery as the callback and thisTyped as the parent, so the nested query
        // becomes this builder's query.
        return QueryBuilder.builder(this::withQuery, thisTyped);
    }

    /**
     *
     * @return creates and returns build the BoostQuery
     */
    protected BoostQuery build(){
        return new BoostQuery(query, boost);
    }

}
