/*
 * Accumulates the parts of a QueryDefinition, and build passes them to the constructor. Single
 * values (main, grouped query, user query) are overwritten by each call, while list parts start as
 * empty LinkedLists and only grow. A query slot can also be filled through a QueryBuilder whose
 * callback is a method reference to the direct setter, so the nested builder's end() lands back
 * here. A subclass must assign thisTyped, or every setter returns null.
 */
package com.ixsadex.search.dsl.request.query;

import java.util.LinkedList;
import java.util.List;

public abstract class QueryDefinitionAbstractBuilder<T extends QueryDefinitionAbstractBuilder<T>> {
    protected T thisTyped;

    private Query main;
    /**
     * Holds the boosts by value and is passed as the boostsByValues argument of QueryDefinition.
     */
    private List<BoostByValue> boosts = new LinkedList<>();
    private List<BoostQuery> boostsByQuery = new LinkedList<>();
    private String userQuery;
    private List<Query> filters = new LinkedList<>();
    private List<NamedFilter> namedFilters = new LinkedList<>();

    private Query groupedQuery;
    private List<Query> groupedFilters = new LinkedList<>();

    public T withMain(Query main){
        this.main = main;
        return thisTyped;
    }

    public QueryBuilder<T> withMain(){
        // this::withMain resolves to withMain(Query) because the callback type is Consumer<Query>.
        return QueryBuilder.builder(this::withMain, thisTyped);
    }

    public T withGroupedQuery(Query groupedQuery) {
        this.groupedQuery = groupedQuery;
        return thisTyped;
    }

    public QueryBuilder<T> withGroupedQuery() {
        return QueryBuilder.builder(this::withGroupedQuery, thisTyped);
    }

    public T withBoostsByValues(List<BoostByValue> boosts){
        // A null list is ignored, and repeated calls append: withBoostsByValues([a]) then
        // withBoostsByValues([b]) gives [a, b].
        if(boosts != null)
            this.boosts.addAll(boosts);
        return thisTyped;
    }

    public T withBoostByValue(BoostByValue boost){
        // Unlike withNamedFilter, there is no null check here, so a null boost is added as an
        // entry.
        boosts.add(boost);
        return thisTyped;
    }

    public BoostByValueBuilder.Nested<T> withBoostByValue(){
        return BoostByValueBuilder.builder(this::withBoostByValue, thisTyped);
    }

    public T withBoostsByQuery(List<BoostQuery> boostsByQuery){
        if(boostsByQuery != null)
        this.boostsByQuery.addAll(boostsByQuery);
        return thisTyped;
    }

    public T withBoostByQuery(BoostQuery boost){
        boostsByQuery.add(boost);
        return thisTyped;
    }

    public T withUserQuery(String userQuery){
        this.userQuery = userQuery;
        return thisTyped;
    }

    public T withFilter(Query filter){
        filters.add(filter);
        return thisTyped;
    }

    public T withFilters(List<Query> filters){
        if(filters != null)
            this.filters.addAll(filters);
        return thisTyped;
    }

    public T withNamedFilters(List<NamedFilter> namedFilters){
        if(namedFilters != null)
            this.namedFilters.addAll(namedFilters);
        return thisTyped;
    }

    public T withNamedFilter(NamedFilter namedFilter){
        // A null named filter is skipped, so it never becomes an entry.
        if(namedFilter != null)
            this.namedFilters.add(namedFilter);
        return thisTyped;
    }

    public QueryBuilder<T> withFilter(){
        // Each call starts a fresh nested builder whose end() appends one more filter through
        // withFilter(Query).
        return QueryBuilder.builder(this::withFilter, thisTyped);
    }

    public T withGroupedFilter(Query groupedFilter){
        groupedFilters.add(groupedFilter);
        return thisTyped;
    }

    public T withGroupedFilters(List<Query> groupedFilters) {
        if (groupedFilters != null) {
            this.groupedFilters.addAll(groupedFilters);
        }
        return thisTyped;
    }

    public QueryBuilder<T> withGroupedFilter(){
        return QueryBuilder.builder(this::withGroupedFilter, thisTyped);
    }

    protected QueryDefinition build(){
        // Lists are passed in the constructor's order, with main first and boosts in the
        // boostsByValues position.
        return new QueryDefinition(main, boosts, boostsByQuery, userQuery, filters, namedFilters, groupedQuery, groupedFilters);
    }
}
