/*
 * Pairs a string key with a boost value and is used as an entry in a BoostByValue list.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.request.DslCloneable;

public class KeyAndBoost extends DslCloneable {

    private String key;
    private Double boost;

    @JsonCreator
    public KeyAndBoost(@JsonProperty("key") String key,
                       @JsonProperty("boost") Double boost) {
        this.key = key;
        this.boost = boost;
    }

    public String getKey() {
        return this.key;
    }

    public Double getBoost() {
        return this.boost;
    }

    @Override
    public KeyAndBoost clone(){
        // Both fields are a String and a Double, so copying the references gives a separate
        // instance that cannot be changed through the original.
        return new KeyAndBoost(key, boost);
    }
}
