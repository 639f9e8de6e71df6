/*
 * Response metadata pairing Timing with Debug, both read from JSON and each left null when its
 * property is absent.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

public class Meta extends DslBase {
  private Timing timing;
  private Debug debug;

  @JsonCreator
  public Meta(@JsonProperty("timing") Timing timing,
              @JsonProperty("debug") Debug debug) {
    this.timing = timing;
    this.debug = debug;
  }

  public Timing getTiming() {
    return timing;
  }

  public Debug getDebug() {
    return debug;
  }
}
