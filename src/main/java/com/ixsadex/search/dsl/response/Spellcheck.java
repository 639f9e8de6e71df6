/*
 * Spellcheck part of a response: a correctlySpelled flag, a map of Suggestion entries and a list
 * of Collation query suggestions.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

import java.util.List;
import java.util.Map;

public class Spellcheck extends DslBase {

  private final Boolean correctlySpelled;
  private final Map<String, Suggestion> wordSuggestions;
  private final List<Collation> querySuggestions;

  @JsonCreator
  public Spellcheck(@JsonProperty("correctlySpelled") Boolean correctlySpelled,
                    @JsonProperty("wordSuggestions") Map<String, Suggestion> wordSuggestions,
                    @JsonProperty("querySuggestions") List<Collation> querySuggestions) {
    // All three fields are final and stored as given. correctlySpelled is a boxed Boolean, so it
    // is null, not false, when the JSON omits it.
    this.correctlySpelled = correctlySpelled;
    this.wordSuggestions = wordSuggestions;
    this.querySuggestions = querySuggestions;
  }

  public Boolean getCorrectlySpelled() {
    return correctlySpelled;
  }

  public Map<String, Suggestion> getWordSuggestions() {
    return wordSuggestions;
  }

  public List<Collation> getQuerySuggestions() {
    return querySuggestions;
  }
}
