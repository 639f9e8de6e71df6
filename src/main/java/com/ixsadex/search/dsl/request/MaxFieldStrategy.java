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

@JsonTypeName(MaxFieldStrategy.TYPE)
public class MaxFieldStrategy extends GroupLeaderStrategy {
    public static final String TYPE = "max";

    private String fieldName;

    @JsonCreator
    public MaxFieldStrategy(@JsonProperty("fieldName") String fieldName) {
        if (StringUtils.isEmpty(fieldName)) {
            throw new IllegalStateException("MaxFieldStrategy fieldName is required");
        }

        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    @Override
    public MaxFieldStrategy clone() {
        // Goes back through the constructor, so the copy is validated the same way.
        return new MaxFieldStrategy(fieldName);
    }

}
