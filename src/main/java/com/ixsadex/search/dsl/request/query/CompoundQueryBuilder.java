package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class CompoundQueryBuilder extends CompoundQueryAbstractBuilder<CompoundQueryBuilder> {

    /** Creates a CompoundQueryBuilder */
    private CompoundQueryBuilder() {
        // Every with... method returns thisTyped, so it has to be set before chaining starts.
        thisTyped = this;
    }

    /**
     *
     * @param callback -
     * @param parent - the parent
     * @param <S> - any class
     * @return the Nested Builder that is created
     */
    public static <S> Nested<S> builder(Consumer<Query> callback, S parent) {
        // Consumer<Query> lets this plug into any parent setter that takes a Query, such as
        // another builder's withMust.
        return new Nested<>(callback, parent);
    }

    /**
     *
     * @return a new CompoundQueryBuilder
     */
    public static CompoundQueryBuilder builder() {
        return new CompoundQueryBuilder();
    }

    /**
     *
     * @return the created CompoundQuery built by the implementing builder
     */
    @Override
    public CompoundQuery build() {
        return super.build();
    }

    /**
     *
     * New builder extending the Compound Query builder
     * @param <R> implementing builders type
     */
    public static class Nested<R> extends CompoundQueryAbstractBuilder<Nested<R>> {
        private final Consumer<Query> callback;
        private final R parent;
        private Nested(Consumer<Query> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        /**
         * The built query is handed to the callback before parent is returned, so it is attached
         * before the caller resumes on the parent.
         */
        public R end() {
            // call the function in the parent implementation to replace the query in while building the implementing builders request..
            callback.accept(super.build());
            return parent;
        }
    }


}
