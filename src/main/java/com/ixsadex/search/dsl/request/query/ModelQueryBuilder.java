/*
 * Builds a ModelQuery either on its own through builder() and build(), or as a Nested builder
 * whose end() passes the query to a callback and returns the parent.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class ModelQueryBuilder extends ModelQueryAbstractBuilder<ModelQueryBuilder> {
    private ModelQueryBuilder() {
        thisTyped = this;
    }

    public static ModelQueryBuilder builder(){
        return new ModelQueryBuilder();
    }

    /**
     * The callback takes a generic Query, which is what QueryBuilder passes, so withModelQuery
     * there can use this method.
     */
    public static <S> Nested<S> builder(Consumer<Query> callback, S parent){
        return new Nested<S>(callback, parent);
    }

    @Override
    public ModelQuery build() {
        return super.build();
    }

    public static class Nested<R> extends ModelQueryAbstractBuilder<Nested<R>> {
        private final Consumer<Query> callback;
        private final R parent;

        private Nested(Consumer<Query> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        public R end(){
            // The callback receives the query before the parent is returned to the caller's chain.
            callback.accept(super.build());
            return parent;
        }
    }
}
