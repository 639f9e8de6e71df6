/*
 * Builds RangeQuery objects in one of two ways: a standalone builder whose public build returns
 * the query, or Nested, which passes the built query to a callback and returns a parent object so
 * that an enclosing fluent chain can continue.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class RangeQueryBuilder extends RangeQueryAbstractBuilder<RangeQueryBuilder> {

  private RangeQueryBuilder() {
    this.thisTyped = this;
  }

  public static <S> Nested<S> builder(Consumer<Query> callback, S parent) {
    return new Nested<>(callback, parent);
  }

  public static RangeQueryBuilder builder() {
    return new RangeQueryBuilder();
  }

  @Override
  public RangeQuery build() {
    return super.build();
  }

  public static class Nested<R> extends RangeQueryAbstractBuilder<Nested<R>> {
    private final Consumer<Query> callback;
    private final R parent;

    private Nested(Consumer<Query> callback, R parent) {
      this.callback = callback;
      this.parent = parent;
      this.thisTyped = this;
    }

    public R end() {
      // The query is built and handed to the callback before the parent is returned, so the parent
      // already holds it when the chain goes on.
      callback.accept(super.build());
      return parent;
    }
  }
}
