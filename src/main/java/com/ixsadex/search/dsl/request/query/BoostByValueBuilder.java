package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class BoostByValueBuilder extends BoostByValueAbstractBuilder<BoostByValueBuilder> {

    /** Creates a BoostByValueBuilder */
    private BoostByValueBuilder() {
        // withField and withBoost return thisTyped, so it must be set here or they would return
        // null.
        thisTyped = this;
    }

    /**
     *
     * @return a new BoostByValueBuilder
     */
    public static BoostByValueBuilder builder() {
        return new BoostByValueBuilder();
    }

    /**
     *
     * @return - the BoostByValue built by the implementing builder
     */
    @Override
    public BoostByValue build() {
        return super.build();
    }

    /**
     *
     * @param callback - Callback
     * @param parent - the parent builder
     * @param <S> - the implementing Builder
     * @return returns the Nested Builder for this Nested Builder
     */
    public static <S> Nested<S> builder(Consumer<BoostByValue> callback, S parent) {
        // parent is what end() returns, which lets the caller resume its own chain.
        return new Nested<>(callback, parent);
    }

    /**
     *
     * New builder extending the BoostByValue builder
     * @param <R> implementing builder
     */
    public static class Nested<R> extends BoostByValueAbstractBuilder<Nested<R>> {
        private final Consumer<BoostByValue> callback;
        private final R parent;

        private Nested(Consumer<BoostByValue> callback, R parent) {
            this.callback = callback;
            this.parent = parent;
            thisTyped = this;
        }

        /**
         *
         * @return the implementing builders parent for chaining
         */
        public R end() {
            // The callback receives the built object before parent is returned, so it has run by
            // the time chaining resumes.
            callback.accept(super.build());
            return parent;
        }
    }
}
