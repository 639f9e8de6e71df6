/*
 * Collects field, value, fuzzy and fuzziness for a SingleTermQuery and passes them unchanged to
 * its constructor in build.
 */
package com.ixsadex.search.dsl.request.query;

public abstract class SingleTermQueryAbstractBuilder<T extends SingleTermQueryAbstractBuilder<T>> {

  /**
   * Each subclass constructor must set this to itself, because every with* method returns it; if
   * it is left unset, chained calls return null.
   */
  protected T thisTyped;

  private String field;

  private String value;

  private boolean fuzzy;

  private Integer fuzziness;

  public T withField(String field) {
    this.field = field;
    return thisTyped;
  }

  public T withValue(String value) {
    this.value = value;
    return thisTyped;
  }

  public T withFuzzy(boolean fuzzy) {
    this.fuzzy = fuzzy;
    return thisTyped;
  }

  public T withFuzziness(Integer fuzziness) {
    this.fuzziness = fuzziness;
    return thisTyped;
  }

  protected SingleTermQuery build() {
    return new SingleTermQuery(field, value, fuzzy, fuzziness);
  }
}
