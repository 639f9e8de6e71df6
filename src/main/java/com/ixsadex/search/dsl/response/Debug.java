/*
 * Wraps the solrParams map found in the debug part of a response, read from JSON by the annotated
 * constructor.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;
import com.ixsadex.search.dsl.util.Utils;

import java.util.Map;

public class Debug extends DslBase {
  private final Map<String, Object> solrParams; // TODO: what's in here?

  @JsonCreator
  public Debug(@JsonProperty("solrParams") Map<String, Object> solrParams) {
    // The map is passed through Utils.getMap, and the getter returns that stored result.
    this.solrParams = Utils.getMap(solrParams);
  }

  public Map<String, Object> getSolrParams() {
    return solrParams;
  }
}
