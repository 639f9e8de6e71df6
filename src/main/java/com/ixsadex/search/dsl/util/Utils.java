/*
 * Makes copies that tolerate null: a null argument gives a new empty LinkedList or HashMap, and
 * otherwise the contents go into a fresh mutable collection that callers can change freely.
 */
package com.ixsadex.search.dsl.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Utils {

  private Utils() {
  }

  public static <T> List<T> getList(Collection<T> list) {
    return list == null ? new LinkedList<>() : new LinkedList<>(list);
  }

  /**
   * clazz only fixes the wider element type S and is never read.
   */
  public static <T extends S, S> List<S> getList(Collection<T> list, Class<S> clazz) {
    return list == null ? new LinkedList<>() : new LinkedList<S>(list);
  }

  public static <T, M> Map<T, M> getMap(Map<T, M> map) {
    return map == null ? new HashMap<>() : new HashMap<>(map);
  }
}
