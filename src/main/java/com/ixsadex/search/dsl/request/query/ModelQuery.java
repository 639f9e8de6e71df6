/*
 * A leaf query holding only a model name, serialized with type "model".
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(ModelQuery.TYPE)
public class ModelQuery extends AbstractLeafQuery {
    public static final String TYPE = "model";

    public final String model;

    @JsonCreator
    public ModelQuery(@JsonProperty("model") String model){
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    @Override
    public ModelQuery clone() {
        // The copy can share the model string because strings are immutable.
        return new ModelQuery(model);
    }
}
