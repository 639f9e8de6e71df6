/*
 * Paging data for a result list: a Long start and a String cursor, both nullable and fixed once
 * read from JSON.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

public class Pagination extends DslBase {

  private final Long start;
  private final String cursor;

  @JsonCreator
  public Pagination(@JsonProperty("start") Long start,
                    @JsonProperty("cursor") String cursor) {
    this.start = start;
    this.cursor = cursor;
  }

  public Long getStart() {
    return start;
  }

  public String getCursor() {
    return cursor;
  }
}
