/*
 * Fluent base that collects a name and a filter query for a NamedFilter. The filter can be given
 * directly, or built in place through a nested QueryBuilder that stores it here when it ends.
 */
package com.ixsadex.search.dsl.request.query;

public class NamedFilterAbstractBuilder<T extends NamedFilterAbstractBuilder<T>> {
    protected T thisTyped;

    protected String name;
    protected Query filter;

    public T withName(String name){
        this.name = name;
        return thisTyped;
    }

    public T withFilter(Query filter){
        this.filter = filter;
        return thisTyped;
    }

    public QueryBuilder<T> withFilter(){
        // The nested builder's end() calls withFilter(Query) with the built query and returns
        // thisTyped, so the chain continues on this builder.
        return QueryBuilder.builder(this::withFilter, thisTyped);
    }


    protected NamedFilter build(){
        return new NamedFilter(name, filter);
    }


}
