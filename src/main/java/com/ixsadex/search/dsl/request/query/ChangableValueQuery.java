/*
 * Leaf query whose single string value can be read and changed in place.
 */
package com.ixsadex.search.dsl.request.query;

public abstract class ChangableValueQuery extends AbstractLeafQuery {
    public abstract void setValue(String value);
    public abstract String getValue();
    @Override
    public abstract ChangableValueQuery clone();
}
