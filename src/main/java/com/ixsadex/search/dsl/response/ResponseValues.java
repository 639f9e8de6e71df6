package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixsadex.search.dsl.DslBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values that rules put into a response. As in JsonBlobs, each name is its own JSON key.
 */
public class ResponseValues extends DslBase {
  @JsonIgnore
  private final Map<String, Object> values = new HashMap<>();

  @JsonAnyGetter
  public Map<String, Object> getAllValues() {
    return values;
  }

  @JsonAnySetter
  public void setValue(String name, Object value) {
    values.put(name, value);
  }
}
