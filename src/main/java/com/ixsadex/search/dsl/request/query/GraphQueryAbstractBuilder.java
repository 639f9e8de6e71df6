package com.ixsadex.search.dsl.request.query;

/**
 *
 * Creates a GraphQuery
 * @param <T> - This is the implementing Builder
 */
public abstract class GraphQueryAbstractBuilder<T extends GraphQueryAbstractBuilder<T>> {

    /** Built by the implementing Builder for chaining */
    protected T thisTyped;

    /** Objects required to build a GraphQuery object */
    private String from;
    /**
     * Any field may stay null, because GraphQuery does not check its arguments.
     */
    private String to;
    private Query query;

    /**
     *
     * @param from - the field value to represent the origin node in the graph
     * @return - the implementing Builder
     */
    public T withFrom(String from) {
        this.from = from;
        return thisTyped;
    }

    /**
     *
     * @param to - the field value to represent the destination node in the graph
     * @return - the implementing Builder
     */
    public T withTo(String to) {
        this.to = to;
        return thisTyped;
    }

    /**
     *
     * @param query - the query to use in the GraphQuery
     * @return - the implementing Builder
     */
    public T withQuery(Query query) {
        // A later call replaces the earlier query, so only one is kept.
        this.query = query;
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
     * @return the GraphQuery built by the implementing builder
     */
    protected GraphQuery build(){
        return new GraphQuery(from, to, query);
    }

}
