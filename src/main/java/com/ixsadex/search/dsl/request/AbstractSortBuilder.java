package com.ixsadex.search.dsl.request;

import java.util.LinkedList;
import java.util.List;

/**
 * Collects the sort elements shared by the results, group and sort-strategy builders. T is the
 * concrete builder type; subclasses must assign thisTyped in their constructors.
 */
public abstract class AbstractSortBuilder<T extends AbstractSortBuilder<T>> {

    protected T thisTyped;

    protected List<SortElement> sorts = new LinkedList<>();

    public T withSort(SortElement sort) {
        this.sorts.add(sort);
        return thisTyped;
    }

    /**
     * A null list is ignored. Entries are appended after any sorts added earlier.
     */
    public T withSorts(List<SortElement> sorts) {
        if (sorts != null) {
            this.sorts.addAll(sorts);
        }
        return thisTyped;
    }
}
