package com.ixsadex.search.dsl.request;

/**
 * T is the concrete builder type; subclasses must assign thisTyped in their constructors.
 */
public abstract class FacetFieldAbstractBuilder<T extends FacetFieldAbstractBuilder<T>> {

    protected T thisTyped;

    private String field;

    public T withField(String field) {
        this.field = field;
        return thisTyped;
    }

    protected FacetField build() {
        return new FacetField(field);
    }
}
