/*
 * Pairs a stage name with a Long time for one entry of the Timing pipeline list, read from JSON by
 * the constructor.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

public class StageTime extends DslBase {
  private String stage;
  private Long time;

  public StageTime(@JsonProperty("stage") String stage,
                   @JsonProperty("time") Long time) {
    this.stage = stage;
    this.time = time;
  }

  public String getStage() {
    return stage;
  }

  public Long getTime() {
    return time;
  }
}
