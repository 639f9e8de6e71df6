/*
 * Gathers rule outputs for a response: redirect strings, response values, banners and JSON blobs.
 * The four-argument constructor fills them from JSON. The empty constructor leaves every field
 * null, and the getOrCreate methods build each one on first use. This lets code append rule output
 * without null checks.
 */
package com.ixsadex.search.dsl.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.DslBase;

import java.util.ArrayList;
import java.util.List;

public class Rules extends DslBase {

  private List<String> redirects;
  private ResponseValues responseValues;
  private List<Banner> banners;
  private JsonBlobs jsonBlobs;


  public Rules(@JsonProperty("redirects") List<String> redirects,
               @JsonProperty("responseValues") ResponseValues responseValues,
               @JsonProperty("banners") List<Banner> banners,
               @JsonProperty("jsonBlobs") JsonBlobs jsonBlobs) {
    this.redirects = redirects;
    this.responseValues = responseValues;
    this.banners = banners;
    this.jsonBlobs = jsonBlobs;
  }

  public Rules() { }


  public List<String> getRedirects() {
    return redirects;
  }

  @JsonIgnore
  public List<String> getOrCreateRedirects() {
    // Each getOrCreate method stores the new empty value, so the plain getter sees it afterwards.
    // JsonIgnore keeps these methods out of serialization.
    if (redirects == null) {
      redirects = new ArrayList<>();
    }

    return redirects;
  }

  public ResponseValues getResponseValues() {
    return responseValues;
  }

  @JsonIgnore
  public ResponseValues getOrCreateResponseValues() {
    if (responseValues == null) {
      responseValues = new ResponseValues();
    }

    return responseValues;
  }

  public List<Banner> getBanners() {
    return banners;
  }

  @JsonIgnore
  public List<Banner> getOrCreateBanners() {
    if (banners == null) {
      banners = new ArrayList<>();
    }

    return banners;
  }

  public JsonBlobs getJsonBlobs() {
    return jsonBlobs;
  }

  @JsonIgnore
  public JsonBlobs getOrCreateJsonBlobs() {
    if (jsonBlobs == null) {
      jsonBlobs = new JsonBlobs();
    }

    return jsonBlobs;
  }

  /**
   * Only responseValues has a setter. The other three are changed through the objects returned by
   * their getOrCreate methods.
   */
  public void setResponseValues(ResponseValues responseValues) {
    this.responseValues = responseValues;
  }
}
