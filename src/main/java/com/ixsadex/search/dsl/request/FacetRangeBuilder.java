/*
 * Creates FacetRange objects with the fluent setters of FacetRangeAbstractBuilder, either
 * standalone or nested inside a parent builder. The standalone form can start empty or from an
 * existing FacetRange through initValuesFromBase, and its build returns the result directly. The
 * nested form passes its result to a callback on end and returns the parent, so the caller's chain
 * continues at the outer builder.
 */
package com.ixsadex.search.dsl.request;

import java.util.function.Consumer;

@SuppressWarnings("unused")
public class FacetRangeBuilder extends FacetRangeAbstractBuilder<FacetRangeBuilder> {

    private FacetRangeBuilder() {
        // Fluent setters return thisTyped, so it is set here before any of them can be called.
        thisTyped = this;
    }

    private FacetRangeBuilder(FacetRange baseFacetRange) {
        this();
        // this() runs first so that thisTyped is already set while the base values are copied in.
        initValuesFromBase(baseFacetRange);
    }

    public static FacetRangeBuilder builder() {
        return new FacetRangeBuilder();
    }

    public static FacetRangeBuilder builder(FacetRange baseFacetRange) {
        return new FacetRangeBuilder(baseFacetRange);
    }

    @Override
    public FacetRange build() {
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<FacetRange> callback, S parent) {
        return new Nested<>(callback, parent);
    }

    public static class Nested<R> extends FacetRangeAbstractBuilder<Nested<R>> {
        private final Consumer<FacetRange> callback;
        private final R parent;

        private Nested(Consumer<FacetRange> callback, R parent) {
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
