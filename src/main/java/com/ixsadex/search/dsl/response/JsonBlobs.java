/*
 * Collects lists of JSON objects keyed by blob type. Jackson's any-getter and any-setter flatten
 * the types into properties of the enclosing JSON object.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixsadex.search.dsl.DslBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonBlobs extends DslBase {
  @JsonIgnore
  private final Map<String, List<Map<String,Object>>> values = new HashMap<>();

  @JsonAnyGetter
  public Map<String, List<Map<String, Object>>> getAllBlobs() {
    return values;
  }

  @JsonAnySetter
  public void setBlobs(String blobType, List<Map<String, Object>> blobs) {
    // Each unrecognized JSON property becomes one entry, and a repeated type replaces the earlier
    // list.
    values.put(blobType, blobs);
  }

  public void addBlob(String blobType, Map<String, Object> blob) {
    // Creates the list on first use of a type, then appends in call order.
    if (!values.containsKey(blobType)) {
      values.put(blobType, new ArrayList<>());
    }

    values.get(blobType).add(blob);
  }


}
