/*
 * Groups facet results into two name-keyed maps, one of FieldFacets and one of RangeFacets. Both
 * are set from JSON and can be replaced through setters.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

import java.util.Map;

public class Facets extends DslBase {

  /**
   * Either map is null when its JSON property is absent. The constructor and setters store the
   * maps as passed, without copying.
   */
  private Map<String, FieldFacets> field;
  private Map<String, RangeFacets> range;

  @JsonCreator
  public Facets(@JsonProperty("field") Map<String, FieldFacets> field,
                @JsonProperty("range") Map<String, RangeFacets> range) {
    this.field = field;
    this.range = range;
  }

  public Map<String, FieldFacets> getField() {
    return field;
  }

  public Map<String, RangeFacets> getRange() {
    return range;
  }

  public void setField(Map<String, FieldFacets> field) {
    this.field = field;
  }

  public void setRange(Map<String, RangeFacets> range) {
    this.range = range;
  }
}
