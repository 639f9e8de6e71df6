/*
 * Results for one range facet: start, end and gap as strings, a FieldCount list, a label, and the
 * integer fields before, after and between, all read from JSON.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

import java.util.List;

public class RangeFacets extends DslBase implements LabeledFacet {

  /**
   * The bounds and gap are kept as strings, and this class never parses them.
   */
  private final String gap;
  private final String start;
  private final String end;
  private final List<FieldCount> counts;
  /**
   * label is the only non-final field, so LabeledFacet.setLabel can rename the facet after
   * deserialization while every range value stays fixed.
   */
  private String label;
  private final Integer before;
  private final Integer after;
  private final Integer between;

  @JsonCreator
  public RangeFacets(@JsonProperty("gap") String gap,
                     @JsonProperty("start") String start,
                     @JsonProperty("end") String end,
                     @JsonProperty("counts") List<FieldCount> counts,
                     @JsonProperty("label") String label,
                     @JsonProperty("before") Integer before,
                     @JsonProperty("after") Integer after,
                     @JsonProperty("between") Integer between) {
    this.gap = gap;
    this.start = start;
    this.end = end;
    // counts is stored as given. Unlike FieldFacets, there is no setter to replace it.
    this.counts = counts;
    this.label = label;
    this.before = before;
    this.after = after;
    this.between = between;
  }

  public String getGap() {
    return gap;
  }

  public List<FieldCount> getCounts() {
    return counts;
  }

  public String getStart() {
    return start;
  }

  public String getEnd() {
    return end;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
  }

  public Integer getBefore() {
    return before;
  }

  public Integer getAfter() {
    return after;
  }

  public Integer getBetween() {
    return between;
  }
}
