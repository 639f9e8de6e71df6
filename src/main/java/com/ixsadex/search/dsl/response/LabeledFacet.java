/*
 * Lets facet types expose a label that can be read and replaced.
 */
package com.ixsadex.search.dsl.response;

public interface LabeledFacet {
  String getLabel();

  void setLabel(String label);
}
