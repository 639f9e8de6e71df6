/*
 * Gives two ways to get a MinimumMatch: builder() then build() returns it directly, while Nested,
 * made by the two-argument builder, hands the result to a callback on end() and returns the parent
 * so the caller's chain continues.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class MinimumMatchBuilder extends MinimumMatchAbstractBuilder<MinimumMatchBuilder> {
    private MinimumMatchBuilder(){
        // Points the fluent setters' return value at this builder.
        thisTyped = this;
    }

    public static MinimumMatchBuilder builder(){
        return new MinimumMatchBuilder();
    }

    @Override
    public MinimumMatch build() {
        // Overrides only to make the inherited protected build public.
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<MinimumMatch> callback, S parent){
        return new Nested<S>(callback, parent);
    }

    public static class Nested <R> extends MinimumMatchAbstractBuilder<Nested<R>> {
        private final Consumer<MinimumMatch> callback;
        private final R parent;

        private Nested(Consumer<MinimumMatch> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        public R end(){
            // The callback runs before the parent is returned, so the parent already holds the
            // value when chaining resumes.
            callback.accept(super.build());
            return parent;
        }
    }
}
