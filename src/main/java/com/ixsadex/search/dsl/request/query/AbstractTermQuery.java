package com.ixsadex.search.dsl.request.query;

/**
 * A leaf query on one field with one value, whose value can be changed in place.
 */
public abstract class AbstractTermQuery extends ChangableValueQuery {
    private final String field;
    private String value;

    protected AbstractTermQuery(String field, String value) {
        this.field = field;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public abstract AbstractTermQuery clone();
}
