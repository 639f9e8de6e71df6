/*
 * A query that matches one field against one value, with optional fuzzy settings, read by Jackson
 * under the type name singleTerm through the annotated constructor; clone rebuilds it from the
 * same four values.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(SingleTermQuery.TYPE)
public class SingleTermQuery extends AbstractTermQuery {

  // Constants // ---------------------------------------------------------

  public static final String TYPE = "singleTerm";

  // Members // -----------------------------------------------------------

  private boolean fuzzy;

  private Integer fuzziness;

  // Constructor // --------------------------------------------------------

  @JsonCreator
  public SingleTermQuery(@JsonProperty("field") String field, @JsonProperty("value") String value,
      @JsonProperty("fuzzy") boolean fuzzy, @JsonProperty("fuzziness") Integer fuzziness) {
    super(field, value);
    this.fuzziness = fuzziness;
    // Passing a fuzziness turns fuzzy on: fuzzy=false with fuzziness=2 gives fuzzy=true, while
    // fuzzy=false with a null fuzziness stays false.
    this.fuzzy = fuzzy || (fuzziness != null);
  }

  /**
   * If true, fuzzy matching was requested or {@code fuzziness} was passed. Otherwise not.
   * 
   * @return true if fuzzy matching applies.
   */
  public boolean getFuzzy() {
    return fuzzy;
  }

  public Integer getFuzziness() {
    return fuzziness;
  }

  @Override
  public SingleTermQuery clone() {
    // fuzzy already holds the derived flag, so the clone keeps the same result.
    return new SingleTermQuery(getField(), getValue(), fuzzy, fuzziness);
  }
}
