/*
 * Describes a sort-based leader strategy as a non-empty list of SortElement entries, built from
 * JSON under the "sort" property or by the sort builders. The constructor is the only way in and
 * checks that the list is present, so every instance, clones included, holds at least one element.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.ixsadex.search.dsl.util.Utils;

import java.util.List;

@JsonTypeName(SortStrategy.TYPE)
public class SortStrategy extends GroupLeaderStrategy {
    public static final String TYPE = "sort";
    private final List<SortElement> sort;

    @JsonCreator
    public SortStrategy(@JsonProperty("sort") List<SortElement> sort) {
        // Null and empty lists both fail here, so a builder whose build runs with no sort added
        // throws instead of returning a strategy.
        if (sort == null || sort.isEmpty()) {
            throw new IllegalStateException("SortStrategy sort is required");
        }
        this.sort = Utils.getList(sort);
    }

    public List<SortElement> getSort() {
        return sort;
    }

    @Override
    public SortStrategy clone() {
        // The copy goes back through the constructor, so it passes the same non-empty check as the
        // source.
        return new SortStrategy(deepClone(this.sort));
    }
}
