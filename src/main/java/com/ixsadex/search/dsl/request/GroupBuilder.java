/*
 * Entry point for building Group. builder() gives a standalone builder whose build returns the
 * Group. builder(callback, parent) gives a Nested builder whose end builds, passes the Group to
 * the callback and returns the parent, so chaining continues on the outer builder.
 */
package com.ixsadex.search.dsl.request;

import java.util.function.Consumer;

@SuppressWarnings("unused")
public class GroupBuilder extends GroupAbstractBuilder<GroupBuilder> {

    private GroupBuilder() {
        thisTyped = this;
    }

    public static GroupBuilder builder() {
        return new GroupBuilder();
    }

    @Override
    public Group build() {
        return super.build();
    }

    public static <S> Nested<S> builder(Consumer<Group> callback, S parent) {
        return new Nested<>(callback, parent);
    }

    public static class Nested<R> extends GroupAbstractBuilder<Nested<R>> {
        private final Consumer<Group> callback;
        private final R parent;

        private Nested(Consumer<Group> callback, R parent) {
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
