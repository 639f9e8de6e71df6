/*
 * Holds the facet request: field facets, range facets and whether facets are grouped. Both the
 * lookups and the add-or-replace methods match entries by field name and scan the list in order,
 * so the first entry for a name is the one returned or replaced. Jackson creates it through the
 * annotated constructor, the builders call the same constructor, and clone creates a new instance
 * from deep-cloned copies of both lists.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.util.Utils;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

@SuppressWarnings("unused")
public class Facets extends DslCloneable {

    private List<FacetField> fields;
    private List<FacetRange> ranges;

    private boolean groupFacets;

    @JsonCreator
    public Facets(@JsonProperty("fields") List<FacetField> fields,
                  @JsonProperty("ranges") List<FacetRange> ranges,
                  @JsonProperty("groupFacets") Boolean groupFacets) {
        this.fields = Utils.getList(fields);
        this.ranges = Utils.getList(ranges);

        // Only an explicit false turns grouping off; true and null both give true, so omitting
        // groupFacets in JSON or never calling withGroupFacets on a builder leaves grouping on.
        this.groupFacets = !Boolean.FALSE.equals(groupFacets);

    }

    public List<FacetField> getFields() {
        return fields;
    }

    public void setFields(Collection<? extends FacetField> fields) {
        this.fields = Utils.getList(fields, FacetField.class);
    }

    public List<FacetRange> getRanges() {
        return ranges;
    }

    public void setRanges(List<? extends FacetRange> ranges) {
        this.ranges = Utils.getList(ranges, FacetRange.class);
    }

    /**
     * Returns the first field facet whose field equals fieldName, or empty when the list is null,
     * empty or has no match.
     */
    public Optional<FacetField> getFacetFieldByFieldName(String fieldName) {
        if (fields == null || fields.isEmpty()) {
            return Optional.empty();
        }
        for (FacetField field : fields) {
            if (field.getField().equals(fieldName)) {
                return Optional.of(field);
            }
        }
        return Optional.empty();
    }

    /**
     * Same first-match search as for field facets, run over the range facets.
     */
    public Optional<FacetRange> getFacetRangeByFieldName(String fieldName) {
        if (ranges == null || ranges.isEmpty()) {
            return Optional.empty();
        }
        for (FacetRange range : ranges) {
            if (range.getField().equals(fieldName)) {
                return Optional.of(range);
            }
        }
        return Optional.empty();
    }

    /**
     * Replaces the first entry with the same field name in place and keeps its position; with no
     * match the facet is appended. For example, with fields [a, b], a new facet for b gives [a,
     * b'] and one for c gives [a, b, c].
     */
    public void addOrReplaceFacetFieldForFieldName(FacetField facetField) {
        String fieldName = facetField.getField();
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getField().equals(fieldName)) {
                fields.set(i, facetField);
                return;
            }
        }
        fields.add(facetField);
    }

    /**
     * Same position-keeping replace-or-append as for field facets, applied to the range list.
     */
    public void addOrReplaceFacetRangeForFieldName(FacetRange facetRange) {
        String fieldName = facetRange.getField();
        for (int i = 0; i < ranges.size(); i++) {
            if (ranges.get(i).getField().equals(fieldName)) {
                ranges.set(i, facetRange);
                return;
            }
        }
        ranges.add(facetRange);
    }

    public boolean getGroupFacets() {
        return groupFacets;
    }

    @Override
    public Facets clone() {
        return new Facets(deepClone(fields), deepClone(ranges), groupFacets);
    }

}
