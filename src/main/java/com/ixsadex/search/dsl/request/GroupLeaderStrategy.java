/*
 * Base type for the strategies that choose a group's leader, which Jackson reads and writes
 * polymorphically. The type id is the existing "type" property. Each subclass fills it in through
 * this constructor from its own @JsonTypeName value, and when reading JSON Jackson maps that name
 * back to one of the three registered subclasses.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(MaxFieldStrategy.class),
        @JsonSubTypes.Type(MinFieldStrategy.class),
        @JsonSubTypes.Type(SortStrategy.class)})
public abstract class GroupLeaderStrategy extends DslCloneable {

    @JsonProperty("type")
    private final String type;

    protected GroupLeaderStrategy() {
        // getClass returns the concrete subclass, so every subclass must carry @JsonTypeName;
        // without it, construction fails with IllegalStateException.
        JsonTypeName jsonTypeName = this.getClass().getAnnotation(JsonTypeName.class);
        if (jsonTypeName == null) {
            throw new IllegalStateException("Configuration class " + this.getClass().getSimpleName() + " missing @JsonTypeName annotation");
        }
        this.type = jsonTypeName.value();
    }

    @Override
    public abstract GroupLeaderStrategy clone();

}
