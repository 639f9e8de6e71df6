/*
 * Collects the settings of a TextQuery in a fluent chain and checks them in build. The list
 * settings accumulate: each with* call for fields, phraseFields or minimumMatch appends, whether
 * one item or a whole list, and never clears earlier entries, while the scalar setters overwrite.
 * withMinimumMatch() opens a nested MinimumMatchBuilder that feeds back into this builder.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.LinkedList;
import java.util.List;

public abstract class TextQueryAbstractBuilder<T extends TextQueryAbstractBuilder<T>> {

  /**
   * Each subclass constructor must set this to itself before chaining, because every with* method
   * returns it.
   */
  protected T thisTyped;

  private List<KeyAndBoost> fields = new LinkedList<>();
  private List<KeyAndBoost> phraseFields = new LinkedList<>();
  private Integer phraseSlop;
  private String minimumShouldMatch;
  private List<MinimumMatch> minimumMatch = new LinkedList<>();
  private Integer queryPhraseSlop;
  private String value;

  public T withPhraseSlop(Integer phraseSlop) {
    this.phraseSlop = phraseSlop;
    return this.thisTyped;
  }

  @Deprecated
  public T withMinimumShouldMatch(String minimumShouldMatch) {
    this.minimumShouldMatch = minimumShouldMatch;
    return this.thisTyped;
  }

  public T withMinimumMatch(MinimumMatch minMatch) {
    this.minimumMatch.add(minMatch);
    return thisTyped;
  }

  public T withMinimumMatch(List<MinimumMatch> minMatches) {
    if (minMatches != null) {
      this.minimumMatch.addAll(minMatches);
    }
    return thisTyped;
  }

  public MinimumMatchBuilder.Nested<T> withMinimumMatch() {
    // Passes withMinimumMatch as the callback and thisTyped as the parent, so whatever the nested
    // builder delivers is added to minimumMatch and it can return this builder, typed as T.
    return MinimumMatchBuilder.builder(this::withMinimumMatch, thisTyped);
  }

  public T withValue(String value) {
    this.value = value;
    return thisTyped;
  }

  public T withQueryPhraseSlop(Integer queryPhraseSlop) {
    this.queryPhraseSlop = queryPhraseSlop;
    return thisTyped;
  }

  public T withFields(List<KeyAndBoost> fields) {
    if (fields != null) {
      this.fields.addAll(fields);
    }
    return thisTyped;
  }

  public T withField(KeyAndBoost field) {
    this.fields.add(field);
    return thisTyped;
  }

  public T withField(String field, Double boost) {
    return withField(new KeyAndBoost(field, boost));
  }

  public T withField(String field) {
    // Passes on a null boost; for example, withField("title") adds KeyAndBoost("title", null).
    return withField(field, null);
  }

  public T withPhraseFields(List<KeyAndBoost> phraseFields) {
    if (phraseFields != null) {
      this.phraseFields.addAll(phraseFields);
    }
    return thisTyped;
  }

  public T withPhraseField(KeyAndBoost phraseField) {
    this.phraseFields.add(phraseField);
    return thisTyped;
  }

  public T withPhraseField(String phraseField, Double boost) {
    return withPhraseField(new KeyAndBoost(phraseField, boost));
  }

  public T withPhraseField(String phraseField) {
    return withPhraseField(phraseField, null);
  }

  protected TextQuery build() {
    // Only value is required. A builder with no fields or other settings still builds, but a
    // missing withValue fails here rather than at a setter.
    if (this.value == null) {
      throw new IllegalStateException("Can't build TextQuery with null value");
    }

    return new TextQuery(this.fields, this.phraseFields, this.phraseSlop, this.minimumShouldMatch,
        this.minimumMatch, this.queryPhraseSlop, this.value);
  }
}
