package com.ixsadex.search.dsl;

import com.ixsadex.search.dsl.util.DslStringUtils;

/**
 * Root of the request and response classes. Each prints its set fields through DslStringUtils.
 */
public abstract class DslBase {

  @Override
  public String toString() {
    return DslStringUtils.toStringWithAttributes(this);
  }
}
