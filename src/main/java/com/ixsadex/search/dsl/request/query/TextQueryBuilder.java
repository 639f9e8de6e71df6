/*
 * Creates TextQuery builders: standalone with a public build, or Nested for use inside another
 * builder, whose end delivers the query to a callback and returns the parent.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.function.Consumer;

public class TextQueryBuilder extends TextQueryAbstractBuilder<TextQueryBuilder> {

  private TextQueryBuilder() {
    this.thisTyped = this;
  }

  public static TextQueryBuilder builder() {
    return new TextQueryBuilder();
  }

  public static <S> Nested<S> builder(Consumer<Query> callback, S parent) {
    return new Nested<>(callback, parent);
  }

  @Override
  public TextQuery build() {
    return super.build();
  }

  public static class Nested<R> extends TextQueryAbstractBuilder<Nested<R>> {
    private final Consumer<Query> callback;
    private final R parent;

    private Nested(Consumer<Query> callback, R parent) {
      this.callback = callback;
      this.parent = parent;
      thisTyped = this;
    }

    public R end() {
      // super.build() throws IllegalStateException when no value was set; in that case the
      // callback never runs and parent is not returned.
      callback.accept(super.build());
      return this.parent;
    }
  }
}
