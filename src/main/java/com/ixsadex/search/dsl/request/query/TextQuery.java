/*
 * A full-text query that holds the user text, weighted search fields, weighted phrase fields, slop
 * settings and minimum-match rules, read by Jackson under the type name text. setValue and
 * setFields change the value and the field list after construction. clone rebuilds the query with
 * each of the three lists passed through deepClone and the scalar settings reused.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.ixsadex.search.dsl.util.Utils;

import java.util.List;

@JsonTypeName(TextQuery.TYPE)
public class TextQuery extends ChangableValueQuery {

  // Constants // ---------------------------------------------------------

  public static final String TYPE = "text";

  // Members // -----------------------------------------------------------

  /**
   * A list of field names to search on, each with an optional boost.
   */
  private List<KeyAndBoost> fields;
  private List<KeyAndBoost> phraseFields;
  private Integer phraseSlop;
  /**
   * The single-string form kept beside minimumMatch; its getter is deprecated, but the
   * constructor, the builder and clone still carry it.
   */
  private String minimumShouldMatch;
  private List<MinimumMatch> minimumMatch;
  private Integer queryPhraseSlop;
  private String value;

  // Constructor // --------------------------------------------------------

  /**
   * Constructor (for Jackson).
   * 
   * @param value The user query text.
   */
  @JsonCreator
  public TextQuery(@JsonProperty("fields") List<KeyAndBoost> fields,
      @JsonProperty("phraseFields") List<KeyAndBoost> phraseFields,
      @JsonProperty("phraseSlop") Integer phraseSlop,
      @JsonProperty("minimumShouldMatch") String minimumShouldMatch,
      @JsonProperty("minimumMatch") List<MinimumMatch> minimumMatch,
      @JsonProperty("queryPhraseSlop") Integer queryPhraseSlop,
      @JsonProperty("value") String value) {
    // The three lists go through Utils.getList, while the scalars are stored as given, including
    // null.
    this.fields = Utils.getList(fields);
    this.phraseFields = Utils.getList(phraseFields);
    this.phraseSlop = phraseSlop;
    this.minimumShouldMatch = minimumShouldMatch;
    this.minimumMatch = Utils.getList(minimumMatch);
    this.queryPhraseSlop = queryPhraseSlop;
    this.value = value;
  }

  public List<KeyAndBoost> getFields() {
    return fields;
  }

  public List<KeyAndBoost> getPhraseFields() {
    return phraseFields;
  }

  @Deprecated
  public String getMinimumShouldMatch() {
    return minimumShouldMatch;
  }

  public List<MinimumMatch> getMinimumMatch() {
    return minimumMatch;
  }

  public Integer getPhraseSlop() {
    return phraseSlop;
  }

  public Integer getQueryPhraseSlop() {
    return queryPhraseSlop;
  }

  @Override
  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public String getValue() {
    return value;
  }

  public void setFields(List<KeyAndBoost> fields) {
    // The list is stored as passed, without the Utils.getList step that the constructor applies.
    this.fields = fields;
  }

  @Override
  public TextQuery clone() {
    // The lists go through deepClone; the Integer and String values are shared, which needs no
    // copy because those types are immutable.
    return new TextQuery(deepClone(fields), deepClone(phraseFields), phraseSlop, minimumShouldMatch,
        deepClone(minimumMatch), queryPhraseSlop, value);
  }
}
