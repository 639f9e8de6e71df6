package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Top-level search response: meta, facets, results, spellcheck, a free-form debug map and rules,
 * all built from JSON by the annotated constructor. Facets, results, spellcheck and rules can be
 * replaced after construction. The debug map and rules can also be created lazily, so code adding
 * to a response need not check for null first.
 */
public class DslResponse extends DslBase {
  private Meta meta;
  private Facets facets;
  private Results results;
  private Spellcheck spellcheck;
  /**
   * Stays null unless the JSON supplied it or getOrCreateDebugResponse has been called.
   */
  private Map<String, Object> debugResponse;  // TODO: what's in this guy?
  private Rules rules;

  @JsonCreator
  public DslResponse(@JsonProperty("meta") Meta meta,
                     @JsonProperty("facets") Facets facets,
                     @JsonProperty("results") Results results,
                     @JsonProperty("spellcheck") Spellcheck spellcheck,
                     @JsonProperty("debugResponse") Map<String, Object> debugResponse,
                     @JsonProperty("rules") Rules rules) {
    this.debugResponse = debugResponse;
    this.meta = meta;
    this.facets = facets;
    this.results = results;
    this.spellcheck = spellcheck;
    this.rules = rules;
  }


  public Meta getMeta() {
    return meta;
  }

  public Facets getFacets() {
    return facets;
  }

  public Results getResults() {
    return results;
  }

  public Spellcheck getSpellcheck() {
    return spellcheck;
  }

  public Map<String, Object> getDebugResponse() {
    return debugResponse;
  }

  /**
   * Gets the debug response, making a new instance if not already present.
   * @return the debug response
   */
  @JsonIgnore
  public Map<String, Object> getOrCreateDebugResponse() {
    // On the first call with no map, an empty HashMap is stored. Later calls and getDebugResponse
    // then return that same map. JsonIgnore keeps this accessor out of serialization.
    if (debugResponse == null) {
      debugResponse = new HashMap<>();
    }

    return debugResponse;
  }

  public void setFacets(Facets facets) {
    this.facets = facets;
  }

  public void setResults(Results results) {
    this.results = results;
  }

  public void setSpellcheck(Spellcheck spellcheck) {
    this.spellcheck = spellcheck;
  }

  public Rules getRules() {
    return rules;
  }

  @JsonIgnore
  public Rules getOrCreateRules() {
    // Same lazy pattern as the debug map. The new Rules comes from the no-argument constructor, so
    // its redirects, response values, banners and blobs all start null.
    if (rules == null) {
      rules = new Rules();
    }

    return rules;
  }

  public void setRules(Rules rules) {
    this.rules = rules;
  }


}
