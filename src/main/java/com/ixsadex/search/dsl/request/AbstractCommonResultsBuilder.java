package com.ixsadex.search.dsl.request;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Paging and returned fields, on top of the sorts of AbstractSortBuilder.
 */
public abstract class AbstractCommonResultsBuilder<T extends AbstractCommonResultsBuilder<T>> extends AbstractSortBuilder<T> {

    protected Long start;
    protected Long size;
    protected Collection<String> fields = new LinkedList<>();

    public T withStart(Long start) {
        this.start = start;
        return thisTyped;
    }

    public T withSize(Long size) {
        this.size = size;
        return thisTyped;
    }

    public T withField(String field) {
        this.fields.add(field);
        return thisTyped;
    }

    /**
     * A null collection is ignored. Entries are appended after any fields added earlier.
     */
    public T withFields(Collection<String> fields) {
        if (fields != null) {
            this.fields.addAll(fields);
        }
        return thisTyped;
    }
}
