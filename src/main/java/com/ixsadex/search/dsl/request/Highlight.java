/*
 * Holds the highlighting settings for results: the fields to highlight, pre and post strings,
 * length, count and a default-highlight flag. Every setting except fields may stay null. The
 * fields collection is stored as given rather than copied, and clone copies it into a new
 * collection of the same kind, Set or List.
 */
package com.ixsadex.search.dsl.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Highlight extends DslCloneable {

    private Collection<String> fields;
    private String pre;
    private String post;
    private Integer length;
    private Integer count;
    private Boolean defaultHighlight;

    @JsonCreator
    public Highlight(@JsonProperty("fields") Collection<String> fields,
                     @JsonProperty("pre") String pre,
                     @JsonProperty("post") String post,
                     @JsonProperty("length") Integer length,
                     @JsonProperty("count") Integer count,
                     @JsonProperty("defaultHighlight") Boolean defaultHighlight) {
        // A null fields argument becomes an empty HashSet; together with setFields, this means
        // getFields never returns null.
        this.fields = fields == null ? new HashSet<>() : fields;
        this.pre = pre;
        this.post = post;
        this.length = length;
        this.count = count;
        this.defaultHighlight = defaultHighlight;
    }

    public Collection<String> getFields() {
        return fields;
    }

    public void setFields(Collection<String> fields) {
        // Applies the same null rule as the constructor, so fields stays non-null.
        if (fields == null) fields = new HashSet<>();
        this.fields = fields;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Boolean getDefaultHighlight() {
        return defaultHighlight;
    }

    public void setDefaultHighlight(Boolean defaultHighlight) {
        this.defaultHighlight = defaultHighlight;
    }

    public String getPre() {
        return pre;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    @Override
    public Highlight clone() {
        //Use same type of collection as the field variable does.
        if (fields instanceof Set) {
            // Copying into a HashSet keeps the elements, but not the iteration order of an ordered
            // source set such as a LinkedHashSet.
            return new Highlight(new HashSet<>(fields), pre, post, length, count, defaultHighlight);
        }

        // Any collection that is not a Set is copied into an ArrayList, which keeps its order and
        // its duplicates.
        return new Highlight(new ArrayList<>(fields), pre, post, length, count, defaultHighlight);
    }

}
