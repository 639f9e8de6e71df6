/*
 * Collects the settings for a Group; the sort list comes from AbstractSortBuilder. All the
 * strategy setters write the same field, so the last one called wins. For example,
 * withMinFieldStrategy("price") followed by withMaxFieldStrategy("rank") leaves a
 * MaxFieldStrategy.
 */
package com.ixsadex.search.dsl.request;

import java.util.List;

@SuppressWarnings("unused")
public abstract class GroupAbstractBuilder<T extends GroupAbstractBuilder<T>> extends AbstractSortBuilder<T> {

    private String field;
    private GroupLeaderStrategy strategy;
    private Long size;

    public T withField(String field) {
        this.field = field;
        return thisTyped;
    }

    public T withGroupLeaderStrategy(GroupLeaderStrategy strategy) {
        this.strategy = strategy;
        return thisTyped;
    }

    public T withMaxFieldStrategy(String fieldName) {
        // Throws IllegalStateException at this point, through the MaxFieldStrategy constructor,
        // when fieldName is null or empty.
        this.strategy = new MaxFieldStrategy(fieldName);
        return thisTyped;
    }

    public T withMinFieldStrategy(String fieldName) {
        this.strategy = new MinFieldStrategy(fieldName);
        return thisTyped;
    }

    public T withSortStrategy(List<SortElement> sort) {
        this.strategy = new SortStrategy(sort);
        return thisTyped;
    }

    public SortStrategyBuilder.Nested<T> withSortStrategy() {
        // The nested SortStrategyBuilder's end passes its strategy to withGroupLeaderStrategy,
        // which replaces any strategy set before.
        return SortStrategyBuilder.builder(this::withGroupLeaderStrategy, thisTyped);
    }

    public T withSize(Long size) {
        this.size = size;
        return thisTyped;
    }

    protected Group build() {
        // sorts comes from AbstractSortBuilder; a size left null becomes 5 inside Group.
        return new Group(field, strategy, sorts, size);
    }

}
