/*
 * Collects field facets, range facets and the grouping flag for a Facets object, and is shared by
 * the standalone and nested Facets builders through the self type T. Each facet can be added
 * ready-made or built inline: the no-argument withField and withRange open a nested builder whose
 * end appends the result to this builder's list and returns this builder.
 */
package com.ixsadex.search.dsl.request;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unused")
public abstract class FacetsAbstractBuilder<T extends FacetsAbstractBuilder<T>> {

    protected T thisTyped;

    private List<FacetField> fields = new LinkedList<>();
    private List<FacetRange> ranges = new LinkedList<>();
    /**
     * Stays null until withGroupFacets is called, and Facets then treats null as grouping on.
     */
    private Boolean groupFacets;

    public FacetFieldBuilder.Nested<T> withField() {
        // Passing this::withField as the callback makes the nested builder's end append its
        // FacetField to fields.
        return FacetFieldBuilder.builder(this::withField, thisTyped);
    }


    public T withField(FacetField field) {
        this.fields.add(field);
        return thisTyped;
    }

    public T withFields(List<FacetField> fields) {
        // A null list adds nothing and does not fail.
        if (fields != null) {
            this.fields.addAll(fields);
        }

        return thisTyped;
    }

    public FacetRangeBuilder.Nested<T> withRange() {
        return FacetRangeBuilder.builder(this::withRange, thisTyped);
    }

    public T withRange(FacetRange range) {
        this.ranges.add(range);
        return thisTyped;
    }

    public T withRanges(List<FacetRange> ranges) {
        if (ranges != null) {
            this.ranges.addAll(ranges);
        }

        return thisTyped;
    }

    public T withGroupFacets(boolean groupFacets) {
        this.groupFacets = groupFacets;

        return thisTyped;
    }

    protected Facets build() {
        return new Facets(fields, ranges, groupFacets);
    }

}
