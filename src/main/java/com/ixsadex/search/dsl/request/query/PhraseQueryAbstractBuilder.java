/*
 * Fluent base that collects field, value and proximity, and build passes them unchanged to the
 * PhraseQuery constructor. Any value never set is passed as null.
 */
package com.ixsadex.search.dsl.request.query;

public abstract class PhraseQueryAbstractBuilder<T extends PhraseQueryAbstractBuilder<T>> {
    protected T thisTyped;

    private String field;
    private String value;
    private Integer proximity;

    public T withField(String field){
        this.field = field;
        return thisTyped;
    }

    public T withValue(String value){
        this.value = value;
        return thisTyped;
    }


    public T withProximity(Integer proximity){
        this.proximity = proximity;
        return thisTyped;
    }

    protected PhraseQuery build() {
        // A fresh PhraseQuery is made on each call, so building twice yields two separate objects.
        return new PhraseQuery(field, value, proximity);
    }
}
