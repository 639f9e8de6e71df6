/*
 * Wraps the DocList found under the list property. setList replaces it after deserialization.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

public class Results extends DslBase {

  private DocList list;

  @JsonCreator
  public Results(@JsonProperty("list") DocList list) {
    this.list = list;
  }

  public DocList getList() {
    return list;
  }

  public void setList(DocList list) {
    this.list = list;
  }
}
