/*
 * Leader strategy that names a single field, registered under the type name given by TYPE through
 * @JsonTypeName; the base constructor copies that name into the type property. The field name is
 * required: null or empty throws IllegalStateException, both when Jackson reads JSON and when
 * clone rebuilds the object.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import org.apache.commons.lang3.StringUtils;

@JsonTypeName(MinFieldStrategy.TYPE)
public class MinFieldStrategy extends GroupLeaderStrategy {
    public static final String TYPE = "min";

    private String fieldName;

    @JsonCreator
    public MinFieldStrategy(@JsonProperty("fieldName") String fieldName) {
        if (StringUtils.isEmpty(fieldName)) {
            throw new IllegalStateException("MinFieldStrategy fieldName is required");
        }

        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    @Override
    public MinFieldStrategy clone() {
        // Goes back through the constructor, so the copy is validated the same way.
        return new MinFieldStrategy(fieldName);
    }

}
