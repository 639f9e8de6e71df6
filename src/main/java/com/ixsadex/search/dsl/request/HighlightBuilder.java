/*
 * Entry point for building Highlight. builder() gives a standalone builder whose build returns the
 * Highlight. builder(callback, parent) gives a Nested builder whose end builds, passes the result
 * to the callback and returns the parent, so the outer builder's chain continues.
 */
package com.ixsadex.search.dsl.request;

import java.util.function.Consumer;

@SuppressWarnings("unused")
public class HighlightBuilder extends HighlightAbstractBuilder<HighlightBuilder> {

    private HighlightBuilder() {
        thisTyped = this;
    }

    public static HighlightBuilder builder() {
        return new HighlightBuilder();
    }

    @Override
    public Highlight build() {
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<Highlight> callback, S parent) {
        return new Nested<>(callback, parent);
    }

    public static class Nested<R> extends HighlightAbstractBuilder<Nested<R>> {
        private final R parent;
        private final Consumer<Highlight> callback;

        private Nested(Consumer<Highlight> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        public R end() {
            callback.accept(super.build());
            return parent;
        }
    }

}
