/*
 * Builds a FacetField in one of two ways. Standalone, builder() is followed by withField and
 * build(). Nested in an outer builder, end() hands the result to a callback and returns the
 * parent, so the outer chain continues.
 */
package com.ixsadex.search.dsl.request;

import java.util.function.Consumer;

public class FacetFieldBuilder extends FacetFieldAbstractBuilder<FacetFieldBuilder> {

    private FacetFieldBuilder() {
        // Each with-method returns thisTyped, so it is set here before any chained call can run.
        thisTyped = this;
    }

    public static FacetFieldBuilder builder() {
        return new FacetFieldBuilder();
    }

    /**
     * Overridden only to make the protected build() public for standalone use.
     */
    @Override
    public FacetField build() {
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<FacetField> callback, S parent) {
        return new Nested<>(callback, parent);
    }

    /**
     * Variant for use inside an outer builder. end() passes the built FacetField to the callback
     * and returns the parent.
     */
    public static class Nested<R> extends FacetFieldAbstractBuilder<Nested<R>> {
        private final Consumer<FacetField> callback;
        private final R parent;

        private Nested(Consumer<FacetField> callback, R parent) {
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
