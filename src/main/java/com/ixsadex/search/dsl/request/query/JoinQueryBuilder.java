package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class JoinQueryBuilder extends JoinQueryAbstractBuilder<JoinQueryBuilder> {

    /** Creates a JoinQueryBuilder */
    private JoinQueryBuilder() {
        // Every with... method returns thisTyped, so it must be set before chaining starts.
        thisTyped = this;
    }

    /**
     *
     * @return a new JoinQueryBuilder
     */
    public static JoinQueryBuilder builder() {
        return new JoinQueryBuilder();
    }

    /**
     *
     * @param callback -
     * @param parent - implementing builder's parent
     * @param <S> - implements and extends this Builder
     * @return the nested JoinQueryBuilder based off this one
     */
    public static <S> Nested<S> builder(Consumer<Query> callback, S parent) {
        // Consumer<Query> rather than Consumer<JoinQuery> lets any parent setter that takes a
        // Query receive the result.
        return new Nested<>(callback, parent);
    }

    /**
     *
     * @return The built JoinQuery
     */
    @Override
    public JoinQuery build() {
        return super.build();
    }

    /**
     *
     * New builder extending this builder
     * @param <R> implementing builders type
     */
    public static class Nested<R> extends JoinQueryAbstractBuilder<Nested<R>> {
        private final Consumer<Query> callback;
        private final R parent;
        private Nested(Consumer<Query> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        /**
         * The callback runs before parent is returned, so the parent holds the join query when
         * chaining resumes.
         */
        public R end() {
            // call the function in the parent implementation to replace the query in while building the implementing builders request..
            callback.accept(super.build());
            return parent;
        }
    }


}
