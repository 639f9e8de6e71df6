/*
 * Fluent base that stores one model name; build wraps it in a ModelQuery, with null if withModel
 * was never called.
 */
package com.ixsadex.search.dsl.request.query;

public abstract class ModelQueryAbstractBuilder<T extends ModelQueryAbstractBuilder<T>> {
    protected T thisTyped;

    private String modelName;

    public T withModel(String modelName){
        this.modelName = modelName;
        return thisTyped;
    }

    protected ModelQuery build(){
        return new ModelQuery(modelName);
    }
}
