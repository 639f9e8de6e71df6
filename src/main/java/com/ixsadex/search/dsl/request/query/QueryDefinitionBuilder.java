/*
 * Builds a QueryDefinition either on its own through builder() and build(), or as a Nested builder
 * whose end() passes the definition to a callback and returns the parent.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class QueryDefinitionBuilder extends QueryDefinitionAbstractBuilder<QueryDefinitionBuilder> {
    private QueryDefinitionBuilder(){
        // Points the fluent setters' return value at this builder.
        thisTyped = this;
    }

    public static QueryDefinitionBuilder builder(){
        return new QueryDefinitionBuilder();
    }

    @Override
    public QueryDefinition build() {
        // Overrides only to make the inherited protected build public.
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<QueryDefinition> callback, S parent){
        return new Nested<S>(callback, parent);
    }

    public static class Nested <R> extends QueryDefinitionAbstractBuilder<Nested<R>> {
        private final Consumer<QueryDefinition> callback;
        private final R parent;

        private Nested(Consumer<QueryDefinition> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        public R end(){
            // The callback receives the definition before the parent is returned, so the parent
            // holds it when chaining resumes.
            callback.accept(super.build());
            return parent;
        }
    }
}
