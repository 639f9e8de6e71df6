/*
 * Gathers a field, a list of values and a method for a TermsQuery and hands them to its
 * constructor in build.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.LinkedList;
import java.util.List;

public abstract class TermsQueryAbstractBuilder<T extends TermsQueryAbstractBuilder<T>> {
  protected T thisTyped;

  private String field;

  private List<String> values = new LinkedList<>();

  private String method;

  public T withField(String field) {
    this.field = field;
    return thisTyped;
  }

  public T withValue(String value) {
    // Values are appended in call order, and duplicates are kept.
    this.values.add(value);
    return thisTyped;
  }

  public T withValues(List<String> values) {
    // A null list is ignored; it does not clear values already added.
    if (values != null) {
      this.values.addAll(values);
    }
    return thisTyped;
  }

  public T withMethod(String method) {
    this.method = method;
    return thisTyped;
  }

  protected TermsQuery build() {
    return new TermsQuery(this.field, this.values, this.method);
  }
}
