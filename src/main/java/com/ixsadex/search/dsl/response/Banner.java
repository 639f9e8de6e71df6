/*
 * Immutable response value holding a url string and a zone string, filled by Jackson from the JSON
 * properties of the same names.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

public class Banner extends DslBase {
  private final String url;
  private final String zone;

  public Banner(@JsonProperty("url") String url, @JsonProperty("zone") String zone) {
    this.url = url;
    this.zone = zone;
  }

  public String getUrl() {
    return url;
  }

  public String getZone() {
    return zone;
  }
}
