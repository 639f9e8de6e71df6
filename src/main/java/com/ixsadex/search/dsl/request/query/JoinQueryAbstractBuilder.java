package com.ixsadex.search.dsl.request.query;

/**
 *
 * Creates a JoinQuery
 * @param <T> - This is the implementing Builder
 */
public abstract class JoinQueryAbstractBuilder<T extends JoinQueryAbstractBuilder<T>> {

    /** Built by the implementing Builder for chaining */
    protected T thisTyped;

    /** Required objects to build a JoinQuery */
    private String from;
    /**
     * Unset fields stay null, because JoinQuery does not check its arguments.
     */
    private String to;
    private String fromIndex;
    private Query query;

    /**
     *
     * @param from - the field to join from
     * @return - the implementing Builder
     */
    public T withFrom(String from) {
        this.from = from;
        return thisTyped;
    }

    /**
     *
     * @param to - the field to join to
     * @return - the implementing Builder
     */
    public T withTo(String to) {
        this.to = to;
        return thisTyped;
    }

    /**
     *
     * @param fromIndex - the index to join from
     * @return - the implementing Builder
     */
    public T withFromIndex(String fromIndex) {
        this.fromIndex = fromIndex;
        return thisTyped;
    }

    /**
     *
     * @param query - Query object to use in combination with the JoinQuery Object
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
     * @return - the JoinQuery built by the implementing builder
     */
    protected JoinQuery build(){
        // Arguments must follow the constructor order: from, to, fromIndex, query.
        return new JoinQuery(from, to, fromIndex, query);
    }

}
