/*
 * Counts for one faceted field: the list of FieldCount entries, an integer missing value and a
 * label. The label can be read and replaced through LabeledFacet.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

import java.util.List;

public class FieldFacets extends DslBase implements LabeledFacet {

  /**
   * Only missing is final. Counts can be replaced with setCounts, and the label through the
   * LabeledFacet methods shared with RangeFacets.
   */
  private final Integer missing;
  private List<FieldCount> counts;
  private String label;

  @JsonCreator
  public FieldFacets(@JsonProperty("missing") Integer missing,
                     @JsonProperty("counts") List<FieldCount> counts,
                     @JsonProperty("label") String label) {
    this.missing = missing;
    this.counts = counts;
    this.label = label;
  }

  public Integer getMissing() {
    return missing;
  }

  public List<FieldCount> getCounts() {
    return counts;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
  }

  public void setCounts(List<FieldCount> counts) {
    this.counts = counts;
  }
}
