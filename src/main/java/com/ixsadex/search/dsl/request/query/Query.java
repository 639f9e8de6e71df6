/*
 * Root of the polymorphic query tree. Jackson picks the subclass by the "type" property, matched
 * against each subclass's @JsonTypeName. With EXISTING_PROPERTY, the type value is the field the
 * object itself serializes, which the constructor fills from that same annotation. Subclasses
 * expose their children, swap a child in place, and return a copy from clone.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.ixsadex.search.dsl.request.DslCloneable;

import java.util.List;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type")
@JsonSubTypes({
        // A query class that is not listed here cannot be read back from JSON by its type name.
        @JsonSubTypes.Type(BoostQuery.class),
        @JsonSubTypes.Type(CompoundQuery.class),
        @JsonSubTypes.Type(GraphQuery.class),
        @JsonSubTypes.Type(JoinQuery.class),
        @JsonSubTypes.Type(MatchAllQuery.class),
        @JsonSubTypes.Type(ModelQuery.class),
        @JsonSubTypes.Type(PhraseQuery.class),
        @JsonSubTypes.Type(RangeQuery.class),
        @JsonSubTypes.Type(SingleTermQuery.class),
        @JsonSubTypes.Type(TermsQuery.class),
        @JsonSubTypes.Type(TextQuery.class)})
public abstract class Query extends DslCloneable {
    @JsonProperty("type")
    private final String type;

    protected Query(){
        // getClass() is the runtime subclass, so the annotation is looked up on the concrete query
        // being created.
        JsonTypeName annotation = getClass().getAnnotation(JsonTypeName.class);
        if (annotation == null) {
            // Fails at construction rather than later during serialization, so a subclass without
            // the annotation cannot be instantiated at all.
            throw new IllegalStateException("Configuration class " + getClass().getSimpleName() + " missing @JsonTypeName annotation");
        }
        type = annotation.value();
    }

    // Kept out of JSON so the child list is not written as an extra property.
    @JsonIgnore
    public abstract List<Query> getChildQueries();
    public abstract boolean replaceChildQuery(Query existing, Query replacement);
    @Override
    public abstract Query clone();
}
