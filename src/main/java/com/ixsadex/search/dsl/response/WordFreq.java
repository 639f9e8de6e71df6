/*
 * Jackson reads it through the annotated constructor from the keys word and freq. Both values are
 * boxed, so a missing key leaves null rather than 0; the round-trip test reads freq 40 back.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

/**
 * One suggested word and its frequency. There are no setters.
 */
public class WordFreq extends DslBase {
  private final String word;
  private final Integer freq;

  @JsonCreator
  public WordFreq(@JsonProperty("word") String word,
                  @JsonProperty("freq") Integer freq) {
    this.word = word;
    this.freq = freq;
  }

  public String getWord() {
    return word;
  }

  public Integer getFreq() {
    return freq;
  }
}
