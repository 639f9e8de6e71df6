/*
 * Entry points for building a SingleTermQuery: builder() gives a standalone builder whose build
 * returns the query, and builder(callback, parent) gives a Nested builder whose end hands the
 * query to the callback and returns parent.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class SingleTermQueryBuilder extends SingleTermQueryAbstractBuilder<SingleTermQueryBuilder> {

  private SingleTermQueryBuilder() {
    this.thisTyped = this;
  }

  public static SingleTermQueryBuilder builder() {
    return new SingleTermQueryBuilder();
  }

  public static <S> Nested<S> builder(Consumer<Query> callback, S parent) {
    return new Nested<>(callback, parent);
  }

  @Override
  public SingleTermQuery build() {
    return super.build();
  }

  public static class Nested<R> extends SingleTermQueryAbstractBuilder<Nested<R>> {
    private final Consumer<Query> callback;
    private final R parent;

    private Nested(Consumer<Query> callback, R parent) {
      this.callback = callback;
      this.parent = parent;
      this.thisTyped = this;
    }

    public R end() {
      callback.accept(super.build());
      return parent;
    }
  }
}
