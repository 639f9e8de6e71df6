/*
 * Builds a PhraseQuery either on its own through builder() and build(), or as a Nested builder
 * whose end() passes the query to a callback and returns the parent.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class PhraseQueryBuilder extends PhraseQueryAbstractBuilder<PhraseQueryBuilder> {
    private PhraseQueryBuilder(){
        thisTyped = this;
    }

    /**
     * The callback takes a generic Query, which lets QueryBuilder.withPhraseQuery use this method.
     */
    public static <S> Nested<S> builder(Consumer<Query> callback, S parent){
        return new Nested<S>(callback, parent);
    }

    public static PhraseQueryBuilder builder(){
        return new PhraseQueryBuilder();
    }

    @Override
    public PhraseQuery build() {
        return super.build();
    }

    public static class Nested <R> extends PhraseQueryAbstractBuilder<Nested<R>> {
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
