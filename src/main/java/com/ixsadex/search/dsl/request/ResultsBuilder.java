/*
 * Entry point for building Results. builder() gives a standalone builder whose build returns the
 * Results. builder(callback, parent) gives a Nested builder whose end builds, passes the Results
 * to the callback and returns the parent, so the caller's chain resumes on the outer builder.
 */
package com.ixsadex.search.dsl.request;

import java.util.function.Consumer;

@SuppressWarnings("unused")
public class ResultsBuilder extends ResultsAbstractBuilder<ResultsBuilder> {

    private ResultsBuilder() {
        thisTyped = this;
    }

    public static ResultsBuilder builder() {
        return new ResultsBuilder();
    }

    @Override
    public Results build() {
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<Results> callback, S parent) {
        return new Nested<>(callback, parent);
    }

    public static class Nested<R> extends ResultsAbstractBuilder<Nested<R>> {
        private final R parent;
        private final Consumer<Results> callback;

        private Nested(Consumer<Results> callback, R parent) {
            this.parent = parent;
            this.callback = callback;
            thisTyped = this;
        }

        public R end() {
            callback.accept(super.build());
            return parent;
        }
    }

}
