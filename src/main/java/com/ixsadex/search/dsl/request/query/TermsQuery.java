/*
 * A query that matches a field against a list of values, with an optional method string,
 * registered with Jackson as terms and built from field, values and method. The single-value
 * accessors it overrides are marked JsonIgnore and map onto the list, so only the list form is
 * read or written.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.ixsadex.search.dsl.util.Utils;

import java.util.List;

@JsonTypeName(TermsQuery.TYPE)
public class TermsQuery extends ChangableValueQuery {

  // Constants // ---------------------------------------------------------

  public static final String TYPE = "terms";

  // Members // -----------------------------------------------------------

  private final String field;

  // Values are kept as a list; setting a single value replaces the list with one element.
  private final List<String> values;

  private final String method;

  // Constructor // --------------------------------------------------------

  @JsonCreator
  public TermsQuery(@JsonProperty("field") String field, @JsonProperty("values") List<String> values,
      @JsonProperty("method") String method) {
    this.field = field;
    this.values = Utils.getList(values);
    this.method = method;
  }

  public String getField() {
    return field;
  }

  public List<String> getValues() {
    return this.values;
  }

  public String getMethod() {
    return this.method;
  }

  @Override
  @JsonIgnore
  public void setValue(String value) {
    // Replaces the list instead of appending to it: ["a","b"] after setValue("c") becomes ["c"].
    this.values.clear();
    this.values.add(value);
  }

  @Override
  @JsonIgnore
  public String getValue() {
    // Joins the values with commas; for example, ["a","b"] gives "a,b".
    return String.join(",", this.values);
  }

  @Override
  public TermsQuery clone() {
    // Passes the current list back through the constructor, so it goes through Utils.getList
    // again.
    return new TermsQuery(field, getValues(), method);
  }
}
