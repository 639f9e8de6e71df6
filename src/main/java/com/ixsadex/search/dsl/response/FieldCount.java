package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

/**
 * One facet bucket: its value and how many documents fall in it. There are no setters.
 */
public class FieldCount extends DslBase {
  private final String value;
  private final Long count;

  @JsonCreator
  public FieldCount(@JsonProperty("value") String value,
                    @JsonProperty("count") Long count) {
    this.value = value;
    this.count = count;
  }

  public String getValue() {
    return value;
  }

  public Long getCount() {
    return count;
  }
}
