/*
 * Builds a NamedFilter either on its own through builder() and build(), or as a Nested builder
 * whose end() passes the filter to a callback and returns the parent.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class NamedFilterBuilder extends NamedFilterAbstractBuilder<NamedFilterBuilder> {
    private NamedFilterBuilder(){
        // Points the fluent setters' return value at this builder.
        thisTyped = this;
    }

    public static NamedFilterBuilder builder(){
        return new NamedFilterBuilder();
    }

    @Override
    public NamedFilter build() {
        // Overrides only to make the inherited protected build public.
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<NamedFilter> callback, S parent){
        return new Nested<S>(callback, parent);
    }

    public static class Nested <R> extends NamedFilterAbstractBuilder<Nested<R>> {
        private final Consumer<NamedFilter> callback;
        private final R parent;

        private Nested(Consumer<NamedFilter> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        public R end(){
            // The callback receives the filter before the parent is returned, so the parent holds
            // it when chaining resumes.
            callback.accept(super.build());
            return parent;
        }
    }
}
