/*
 * Lets a caller choose which kind of query fills one slot. Each method starts the nested builder
 * of that kind with the same callback and parent; that builder's end() delivers the query to the
 * callback and returns the parent. For example,
 * QueryDefinitionBuilder.builder().withMain().withPhraseQuery().withField("f").withValue("v").end()
 * sets the main query and returns the definition builder.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class QueryBuilder <T> {
    private final Consumer<Query> callback;
    private final T parent;

    private QueryBuilder(Consumer<Query> callback, T parent){
        this.callback = callback;
        this.parent = parent;
    }

    /**
     * The callback is usually a method reference to a setter on the parent, such as
     * withFilter(Query).
     */
    public static <S> QueryBuilder<S> builder(Consumer<Query> callback, S parent){
        return new QueryBuilder<S>(callback, parent);
    }

    public CompoundQueryBuilder.Nested<T> withCompoundQuery(){
        // Each call starts a new nested builder, and each end() on one calls the callback once;
        // for a list slot like filters, every end() adds one entry.
        return CompoundQueryBuilder.builder(callback, parent);
    }

    public PhraseQueryBuilder.Nested<T> withPhraseQuery(){
        return PhraseQueryBuilder.builder(callback, parent);
    }

    public RangeQueryBuilder.Nested<T> withRangeQuery(){
        return RangeQueryBuilder.builder(callback, parent);
    }

    public SingleTermQueryBuilder.Nested<T> withSingleTermQuery(){
        return SingleTermQueryBuilder.builder(callback, parent);
    }

    public TermsQueryBuilder.Nested<T> withTermsQuery() {
        return TermsQueryBuilder.builder(callback, parent);
    }

    public JoinQueryBuilder.Nested<T> withJoinQuery() {
        return JoinQueryBuilder.builder(callback, parent);
    }

    public GraphQueryBuilder.Nested<T> withGraphQuery() {
        return GraphQueryBuilder.builder(callback, parent);
    }

    public TextQueryBuilder.Nested<T> withTextQuery() {
        return TextQueryBuilder.builder(callback, parent);
    }

    public ModelQueryBuilder.Nested<T> withModelQuery() {
        return ModelQueryBuilder.builder(callback, parent);
    }

    public BoostQueryBuilder.Nested<T> withBoostQuery() {
        return BoostQueryBuilder.builder(callback, parent);
    }
}
