/*
 * Holds the query part of a search request: a main query, a user query string, plain and named
 * filters, boosts by value and by query, and a grouped query with grouped filters. The constructor
 * and setters pass lists through Utils.getList, and the add methods append to the stored list. The
 * grouped query and grouped filters are final and have no setters, so they change only by building
 * a new definition. clone copies the queries and lists with helpers inherited from DslCloneable.
 */
package com.ixsadex.search.dsl.request.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.request.DslCloneable;
import com.ixsadex.search.dsl.util.Utils;

import java.util.List;

public class QueryDefinition extends DslCloneable {
    private List<BoostByValue> boostsByValues;
    private List<BoostQuery> boostsByQuery;
    private String userQuery;
    private Query main;
    private List<Query> filters;
    private List<NamedFilter> namedFilters;
    private final Query groupedQuery;
    private final List<Query> groupedFilters;

    /**
     * The parameter order, with main first, differs from the field order; build and clone in this
     * code both pass arguments in this order.
     */
    @JsonCreator
    public QueryDefinition(@JsonProperty("main") Query main,
                           @JsonProperty("boostsByValues") List<BoostByValue> boostsByValues,
                           @JsonProperty("boostsByQuery") List<BoostQuery> boostsByQuery,
                           @JsonProperty("userQuery") String userQuery,
                           @JsonProperty("filters") List<Query> filters,
                           @JsonProperty("namedFilters") List<NamedFilter> namedFilters,
                           @JsonProperty("groupedQuery") Query groupedQuery,
                           @JsonProperty("groupedFilters") List<Query> groupedFilters){
        this.main = main;
        this.boostsByValues = Utils.getList(boostsByValues);
        this.boostsByQuery = Utils.getList(boostsByQuery);
        this.userQuery = userQuery;
        this.filters = Utils.getList(filters);
        this.namedFilters = Utils.getList(namedFilters);
        this.groupedQuery = groupedQuery;
        this.groupedFilters = Utils.getList(groupedFilters);
    }

    public Query getMain() {
        return main;
    }

    public void setMain(Query main) {
        this.main = main;
    }

    public List<BoostByValue> getBoostsByValues() {
        return boostsByValues;
    }

    public List<BoostQuery> getBoostsByQuery() {
        return boostsByQuery;
    }

    public String getUserQuery() {
        return userQuery;
    }

    /**
     * Returns the stored list itself, so changes made through it change this definition.
     */
    public List<Query> getFilters() {
        return filters;
    }

    public List<NamedFilter> getNamedFilters() {
        return namedFilters;
    }

    /**
     * Like the boost setters, this stores a copy, so addFilter afterwards leaves the caller's list
     * alone.
     */
    public void setFilters(List<Query> filters){
        this.filters = Utils.getList(filters);
    }

    public void addFilter(Query filter){
        // Appends to the list that getFilters returns, so a caller holding that list sees the new
        // entry.
        this.filters.add(filter);
    }

    public void setBoostsByValues(List<BoostByValue> boostsByValues){
        this.boostsByValues = Utils.getList(boostsByValues);
    }

    public void addBoostByValues(BoostByValue boostByValues){
        this.boostsByValues.add(boostByValues);
    }


    /**
     * Set only at construction; no setter exists for it.
     */
    public Query getGroupedQuery() {
        return groupedQuery;
    }

    public List<Query> getGroupedFilters() {
        return groupedFilters;
    }

    public void setBoostsByQuery(List<BoostQuery> boostsByQuery){
        this.boostsByQuery = Utils.getList(boostsByQuery);
    }
    public void addBoostByQuery(BoostQuery boostQuery){
        this.boostsByQuery.add(boostQuery);
    }

    @Override
    public QueryDefinition clone() {
        // userQuery can be shared because strings are immutable; the queries and lists go through
        // clone and deepClone.
        return new QueryDefinition(
                clone(main),
                deepClone(boostsByValues),
                deepClone(boostsByQuery),
                userQuery,
                deepClone(filters),
                deepClone(namedFilters),
                clone(groupedQuery),
                deepClone(groupedFilters)
        );
    }
}
