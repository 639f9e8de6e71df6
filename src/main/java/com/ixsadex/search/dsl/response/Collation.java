/*
 * Holds one whole-query spelling suggestion: the suggested query text, a hit count and a
 * string-to-string corrections map, all read from JSON through the annotated constructor.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;
import com.ixsadex.search.dsl.util.Utils;

import java.util.Map;

public class Collation extends DslBase {

  private String query;
  private Long hits;
  private Map<String, String> corrections;

  @JsonCreator
  public Collation(@JsonProperty("query") String query,
                   @JsonProperty("hits") Long hits,
                   @JsonProperty("corrections") Map<String, String> corrections) {
    this.query = query;
    this.hits = hits;
    // Only corrections goes through Utils.getMap before being stored. Query and hits are kept as
    // given and are null when the JSON omits them.
    this.corrections = Utils.getMap(corrections);
  }

  public String getQuery() {
    return query;
  }

  public Long getHits() {
    return hits;
  }

  public Map<String, String> getCorrections() {
    return corrections;
  }
}
