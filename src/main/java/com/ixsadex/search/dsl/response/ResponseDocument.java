/*
 * One returned document: collection, type, id, score, a map of field values, highlight lists per
 * key, and an optional nested DocList of grouped documents. Because groupedDocs is a DocList of
 * ResponseDocuments, documents can nest recursively.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.ixsadex.search.dsl.DslBase;

import java.util.List;
import java.util.Map;

public class ResponseDocument extends DslBase {
  private final String collection;
  private final String type;
  private final String id;
  private final Double score;
  private final Map<String, Object> fields;
  private final Map<String, List<ResponseHighlight>> highlights;
  /**
   * The only mutable field, so grouped documents can be attached or replaced after the document is
   * built.
   */
  private DocList groupedDocs;

  /**
   * JsonValue writes each highlight as its bare string, and the JsonCreator constructor builds one
   * back from such a string.
   */
  public static class ResponseHighlight extends DslBase {
    private final String value;

    @JsonCreator
    public ResponseHighlight(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }
  }

  @JsonCreator
  public ResponseDocument(@JsonProperty("collection") String collection,
                          @JsonProperty("type") String type,
                          @JsonProperty("id") String id,
                          @JsonProperty("score") Double score,
                          @JsonProperty("fields") Map<String, Object> fields,
                          @JsonProperty("highlights") Map<String, List<ResponseHighlight>> highlights,
                          @JsonProperty("groupedDocs") DocList groupedDocs) {
    this.collection = collection;
    this.type = type;
    this.id = id;
    this.score = score;
    // fields and highlights are kept as passed, without copying, so changes made through their
    // getters alter this document.
    this.fields = fields;
    this.highlights = highlights;
    this.groupedDocs = groupedDocs;
  }

  public String getCollection() {
    return collection;
  }

  public String getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  public Double getScore() {
    return score;
  }

  public Map<String, Object> getFields() {
    return fields;
  }

  public Map<String, List<ResponseHighlight>> getHighlights() {
    return highlights;
  }

  public DocList getGroupedDocs() {
    return groupedDocs;
  }

  public void setGroupedDocs(DocList groupedDocs) {
    this.groupedDocs = groupedDocs;
  }


}
