/*
 * Holds one page of result documents together with a hit count, a maximum score and pagination
 * data, all filled from JSON.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

import java.util.List;

public class DocList extends DslBase {

  /**
   * A primitive long, so a JSON without hits yields Jackson's default of 0, while the boxed
   * maxScore stays null.
   */
  private final long hits;
  private final Double maxScore;
  /**
   * docs is the only non-final field. setDocs lets later code swap the document list while hits,
   * score and pagination stay as read.
   */
  private List<ResponseDocument> docs;
  private final Pagination pagination;

  @JsonCreator
  public DocList(@JsonProperty("hits") long hits,
                 @JsonProperty("maxScore") Double maxScore,
                 @JsonProperty("docs") List<ResponseDocument> docs,
                 @JsonProperty("pagination") Pagination pagination) {
    this.hits = hits;
    this.maxScore = maxScore;
    this.docs = docs;
    this.pagination = pagination;
  }

  public long getHits() {
    return hits;
  }

  public Double getMaxScore() {
    return maxScore;
  }

  public List<ResponseDocument> getDocs() {
    return docs;
  }

  public Pagination getPagination() {
    return pagination;
  }

  public void setDocs(List<ResponseDocument> docs) {
    this.docs = docs;
  }
}
