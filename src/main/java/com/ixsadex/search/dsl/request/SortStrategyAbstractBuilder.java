package com.ixsadex.search.dsl.request;

/**
 *
 * Creates a SortStrategy
 * @param <T> - We always extend from AbstractSortBuilder. This is the implementing Builder
 */
public abstract class SortStrategyAbstractBuilder<T extends SortStrategyAbstractBuilder<T>> extends AbstractSortBuilder<T> {

    /**
     * The SortStrategy constructor throws IllegalStateException if no sort elements were
     * collected.
     */
    protected SortStrategy build(){
        return new SortStrategy(sorts);
    }

}
