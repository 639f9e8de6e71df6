/*
 * Timing figures for a response: a Long total, a Long mainQuery and a list of StageTime entries,
 * each replaceable through a setter.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;
import com.ixsadex.search.dsl.util.Utils;

import java.util.List;

public class Timing extends DslBase {

  private Long total;
  private Long mainQuery;
  private List<StageTime> pipeline;

  @JsonCreator
  public Timing(@JsonProperty("total") Long total,
                @JsonProperty("mainQuery") Long mainQuery,
                @JsonProperty("pipeline") List<StageTime> pipeline) {
    this.total = total;
    this.mainQuery = mainQuery;
    // The constructor passes pipeline through Utils.getList, but setPipeline stores its argument
    // directly, so a list set later skips that helper.
    this.pipeline = Utils.getList(pipeline);
  }

  public Long getTotal() {
    return total;
  }

  public void setTotal(Long total) {
    this.total = total;
  }

  public Long getMainQuery() {
    return mainQuery;
  }

  public void setMainQuery(Long mainQuery) {
    this.mainQuery = mainQuery;
  }

  public List<StageTime> getPipeline() {
    return pipeline;
  }

  public void setPipeline(List<StageTime> pipeline) {
    this.pipeline = pipeline;
  }
}
