/*
 * One entry of a sort list: a type, an order and either a value or a query, depending on the type.
 * The constructor keeps only the part that matches the type, and both enums write their lowercase
 * names as their JSON values.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.ixsadex.search.dsl.request.query.Query;

@SuppressWarnings("unused")
public class SortElement extends DslCloneable {

    private Type type;
    private String value;
    private Order order;
    private Query query;

    @JsonCreator
    public SortElement(@JsonProperty("type") Type type,
                       @JsonProperty("value") String value,
                       @JsonProperty("order") Order order,
                       @JsonProperty("query") Query query) {
        this.type = type;

        this.order = order;
        // RELEVANCY forces DESC and keeps neither value nor query; QUERY keeps only the query; any
        // other type, null included, keeps only the value. For example, (RELEVANCY, "x", ASC, q)
        // gives order DESC with value and query both null.
        if (type == Type.RELEVANCY) {
            this.order = Order.DESC;
        } else if (type == Type.QUERY) {
            this.query = query;
        } else {
            this.value = value;
        }

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Order getOrder() {
        return order;
    }

    public Type getType() {
        return type;
    }

    public Query getQuery() {
        return query;
    }

    @Override
    public SortElement clone() {
        // Goes back through the constructor, so the type rules are applied again to the copy.
        return new SortElement(type, value, order, DslCloneable.clone(query));
    }

    public enum Type {
        FIELD, EXPRESSION, RELEVANCY, QUERY;

        @Override
        @JsonValue
        public String toString() {
            // Lowercases the constant name, so RELEVANCY is written as "relevancy".
            return super.toString().toLowerCase();
        }
    }

    public enum Order {
        ASC, DESC;

        @Override
        @JsonValue
        public String toString() {
            // Lowercases the constant name, so DESC is written as "desc".
            return super.toString().toLowerCase();
        }
    }

}
