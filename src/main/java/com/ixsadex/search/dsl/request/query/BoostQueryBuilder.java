package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class BoostQueryBuilder extends BoostQueryAbstractBuilder<BoostQueryBuilder> {

    /** Creates a BoostQueryBuilder */
    private BoostQueryBuilder() {
        // withQuery and withBoost return thisTyped, so it must be set before any chaining call.
        thisTyped = this;
    }

    /**
     *
     * @return - creates and returns a BoostQueryBuilder
     */
    public static BoostQueryBuilder builder() {
        return new BoostQueryBuilder();
    }

    /**
     *
     * @param callback -
     * @param parent -
     * @param <S> Any BoostQueryBuilder or Subclass
     * @return returns a BoostQueryBuilder or subclass
     */
    public static <S> Nested<S> builder(Consumer<Query> callback, S parent) {
        // The callback takes Query rather than BoostQuery, so any parent setter for a query, such
        // as withMust, can receive the result.
        return new Nested<>(callback, parent);
    }

    /**
     *
     * @return - builds the Boost Query
     */
    @Override
    public BoostQuery build() {
        return super.build();
    }

    /**
     *
     *  A new nested BoostQueryBuilder that extends the BoostQueryBuilder.
     * @param <R> This Builder
     */
    public static class Nested<R> extends BoostQueryAbstractBuilder<Nested<R>> {
        private final Consumer<Query> callback;
        private final R parent;
        private Nested(Consumer<Query> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        /**
         * The callback runs before parent is returned, so the parent already holds the query when
         * chaining resumes.
         */
        public R end() {
            // call the function in the parent implementation to replace the query in while building the implementing builders request..
            callback.accept(super.build());
            return parent;
        }
    }
}
