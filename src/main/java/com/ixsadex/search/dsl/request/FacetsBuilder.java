/*
 * Entry point for building Facets. builder() returns a standalone builder whose build returns the
 * result. builder(callback, parent) returns a Nested builder for use inside another builder: its
 * end builds, passes the Facets to the callback and returns the parent, so the caller's chain
 * resumes at the outer builder.
 */
package com.ixsadex.search.dsl.request;

import java.util.function.Consumer;

@SuppressWarnings("unused")
public class FacetsBuilder extends FacetsAbstractBuilder<FacetsBuilder> {

    private FacetsBuilder() {
        thisTyped = this;
    }

    @Override
    public Facets build() {
        return super.build();
    }

    public static FacetsBuilder builder() {
        return new FacetsBuilder();
    }

    public static <S> Nested<S> builder(Consumer<Facets> callback, S parent) {
        return new Nested<>(callback, parent);
    }

    public static class Nested<R> extends FacetsAbstractBuilder<Nested<R>> {
        private final R parent;
        private final Consumer<Facets> callback;

        private Nested(Consumer<Facets> callback, R parent) {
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
