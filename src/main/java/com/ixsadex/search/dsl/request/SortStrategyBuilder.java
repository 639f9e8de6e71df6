/*
 * Builds SortStrategy objects, either standalone through builder() or nested inside another
 * builder. Nested hands the built strategy to a callback and then returns the enclosing builder,
 * so a fluent chain can leave this builder and resume in its parent.
 */
package com.ixsadex.search.dsl.request;

import java.util.function.Consumer;

public class SortStrategyBuilder extends SortStrategyAbstractBuilder<SortStrategyBuilder> {

    /** Creates a SortStrategyBuilder */
    private SortStrategyBuilder() {
        // Inherited chaining methods return thisTyped, so it must be set before any with-call or
        // they would return null.
        thisTyped = this;
    }

    public static SortStrategyBuilder builder() {
        return new SortStrategyBuilder();
    }

    @Override
    public SortStrategy build() {
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<SortStrategy> callback, S parent) {
        return new Nested<>(callback, parent);
    }

    public static class Nested<R> extends SortStrategyAbstractBuilder<Nested<R>> {
        private final Consumer<SortStrategy> callback;
        private final R parent;

        private Nested(Consumer<SortStrategy> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        public R end() {
            // The callback runs before the parent is returned, so the strategy is already attached
            // when the chain resumes in the parent.
            callback.accept(super.build());
            return parent;
        }
    }
}
