/*
 * Carries the result settings of a request: cursor, start and size, a sort list, the returned
 * fields, highlight, score and raw-response flags, and a group. Jackson creates it through the
 * annotated constructor, and the builder calls the same constructor. clone rebuilds it with a
 * fresh fields list and cloned sort, highlight and group, and passes the scalar values through.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.util.Utils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Results extends DslCloneable {

    private String cursor;
    private Long start;
    private Long size;

    private List<SortElement> sort;
    private Collection<String> fields;

    private Highlight highlight;
    private Boolean returnScore;
    private Boolean includeRawResponse;

    private Group group;

    @JsonCreator
    public Results(@JsonProperty("cursor") String cursor,
                   @JsonProperty("start") Long start,
                   @JsonProperty("size") Long size,
                   @JsonProperty("sort") List<SortElement> sort,
                   @JsonProperty("fields") Collection<String> fields,
                   @JsonProperty("highlight") Highlight highlight,
                   @JsonProperty("returnScore") Boolean returnScore,
                   @JsonProperty("includeRawResponse") Boolean includeRawResponse,
                   @JsonProperty("group") Group group) {
        this.cursor = cursor;
        this.start = start;
        this.size = size;
        // sort goes through Utils.getList, while fields only gets a null check and is otherwise
        // kept as the caller's collection.
        this.sort = Utils.getList(sort);
        // A null fields becomes Collections.emptyList(), which throws
        // UnsupportedOperationException on add; to add fields, replace the collection through
        // setFields instead of adding to it.
        this.fields = fields == null ? Collections.emptyList() : fields;
        this.highlight = highlight;
        this.returnScore = returnScore;
        this.includeRawResponse = includeRawResponse;
        this.group = group;
    }

    public String getCursor() {
        return cursor;
    }

    public Long getSize() {
        return size;
    }

    public List<SortElement> getSort() {
        return sort;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    // Takes a primitive long, so size cannot be reset to null through this setter.
    public void setSize(long size) {
        this.size = size;
    }

    public Collection<String> getFields() {
        return fields;
    }

    public void setFields(Collection<String> fields) {
        this.fields = fields;
    }

    public Highlight getHighlight() {
        return highlight;
    }

    public void setHighlight(Highlight highlight) {
        this.highlight = highlight;
    }

    // Returns the boxed value, which is null when returnScore was never given.
    public Boolean isReturnScore() {
        return returnScore;
    }

    // Takes a primitive, so once this is called isReturnScore no longer returns null.
    public void setReturnScore(boolean returnScore) {
        this.returnScore = returnScore;
    }

    public void setSort(List<? extends SortElement> sort) {
        this.sort = Utils.getList(sort, SortElement.class);
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Boolean getIncludeRawResponse() {
        return includeRawResponse;
    }

    public Group getGroup() {
        return group;
    }

    @Override
    public Results clone() {
        // fields is copied into a LinkedList, so even an emptyList from the constructor becomes a
        // list the clone can add to.
        return new Results(cursor,
                start,
                size,
                deepClone(sort),
                new LinkedList<>(fields),
                clone(highlight),
                returnScore,
                includeRawResponse,
                clone(group));
    }

}
