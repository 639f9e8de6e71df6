/*
 * Describes result grouping: the field to group by, an optional leader strategy, a sort list and a
 * size. Jackson creates it through the annotated constructor, and clone rebuilds it with a cloned
 * strategy and a deep-cloned sort list.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsadex.search.dsl.util.Utils;

import java.util.List;

@SuppressWarnings("unused")
public class Group extends DslCloneable {

    private final String field;
    private final GroupLeaderStrategy leaderStrategy;

    private List<SortElement> sort;

    private final Long size;

    @JsonCreator
    public Group(@JsonProperty("field") String field,
                 @JsonProperty("leaderStrategy") GroupLeaderStrategy leaderStrategy,
                 @JsonProperty("sort") List<SortElement> sort,
                 @JsonProperty("size") Long size) {
        this.field = field;
        this.leaderStrategy = leaderStrategy;

        this.sort = Utils.getList(sort);
        // A missing size defaults to 5, so a Group read from JSON without a size, or built without
        // withSize, has size 5.
        this.size = (size == null) ? 5 : size;
    }

    public String getField() {
        return field;
    }

    public GroupLeaderStrategy getLeaderStrategy() {
        return leaderStrategy;
    }

    public List<SortElement> getSort() {
        return sort;
    }

    public void setSort(List<SortElement> sort) {
        this.sort = Utils.getList(sort);
    }

    public Long getSize() {
        return size;
    }

    @Override
    public Group clone() {
        // Field and size are passed through unchanged. Size is already non-null at this point, so
        // the default is not applied again.
        return new Group(field, clone(leaderStrategy), deepClone(sort), size);
    }

}
