/*
 * Creates TermsQuery builders: a standalone one with a public build, or a Nested one that delivers
 * the query to a callback on end and returns the given parent, so that an outer fluent chain can
 * resume.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class TermsQueryBuilder extends TermsQueryAbstractBuilder<TermsQueryBuilder> {

  private TermsQueryBuilder() {
    this.thisTyped = this;
  }

  public static TermsQueryBuilder builder() {
    return new TermsQueryBuilder();
  }

  public static <S> Nested<S> builder(Consumer<Query> callback, S parent) {
    return new Nested<S>(callback, parent);
  }

  @Override
  public TermsQuery build() {
    return super.build();
  }

  public static class Nested<R> extends TermsQueryAbstractBuilder<Nested<R>> {
    private final Consumer<Query> callback;
    private final R parent;

    private Nested(Consumer<Query> callback, R parent) {
      this.callback = callback;
      this.parent = parent;
      thisTyped = this;
    }

    public R end() {
      // Each call to end builds a new query and invokes the callback once.
      callback.accept(super.build());
      return this.parent;
    }
  }
}
