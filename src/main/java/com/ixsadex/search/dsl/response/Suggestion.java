/*
 * Spelling suggestion data: numFound, start and end offsets, an original frequency and a list of
 * WordFreq candidates.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;
import com.ixsadex.search.dsl.util.Utils;

import java.util.List;

public class Suggestion extends DslBase {
  private Integer numFound;
  private Integer startOffset;
  private Integer endOffset;
  private Integer origFreq;
  private List<WordFreq> wordFreqList;

  @JsonCreator
  public Suggestion(@JsonProperty("numFound") Integer numFound,
                    @JsonProperty("startOffset") Integer startOffset,
                    @JsonProperty("endOffset") Integer endOffset,
                    @JsonProperty("origFreq") Integer origFreq,
                    @JsonProperty("wordFreqList") List<WordFreq> wordFreqList) {
    this.numFound = numFound;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.origFreq = origFreq;
    // Only wordFreqList passes through Utils.getList. The Integer fields are stored as given and
    // stay null when missing from the JSON. No field has a setter.
    this.wordFreqList = Utils.getList(wordFreqList);
  }

  public Integer getStartOffset() {
    return startOffset;
  }

  public Integer getEndOffset() {
    return endOffset;
  }

  public Integer getOrigFreq() {
    return origFreq;
  }

  public List<WordFreq> getWordFreqList() {
    return wordFreqList;
  }

  public Integer getNumFound() {
    return numFound;
  }
}
