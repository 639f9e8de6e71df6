/*
 * Collects highlight settings for a Highlight object and is shared by the standalone and nested
 * builders through the self type T. Scalar settings keep the last value given, while fields
 * accumulate across withField and withFields calls. Because build passes a new HashSet, building
 * twice gives two objects that share neither the builder's set nor each other's.
 */
package com.ixsadex.search.dsl.request;

import java.util.Collection;
import java.util.HashSet;

@SuppressWarnings("unused")
public abstract class HighlightAbstractBuilder<T extends HighlightAbstractBuilder<T>> {

    protected T thisTyped;

    /**
     * Fields collect in a HashSet, so duplicates collapse and insertion order is lost. Highlight
     * receives a copy of this set.
     */
    private Collection<String> fields = new HashSet<>();
    private String pre;
    private String post;
    private Integer length;
    private Integer count;
    private Boolean defaultHighlight;

    public T withField(String field) {
        this.fields.add(field);

        return thisTyped;
    }

    public T withFields(Collection<String> fields) {
        // A null collection adds nothing; adding ["title", "title", "body"] leaves two fields.
        if (fields != null) {
            this.fields.addAll(fields);
        }

        return thisTyped;
    }

    public T withPre(String pre) {
        this.pre = pre;

        return thisTyped;
    }

    public T withPost(String post) {
        this.post = post;

        return thisTyped;
    }

    public T withLength(Integer length) {
        this.length = length;

        return thisTyped;
    }

    public T withCount(Integer count) {
        this.count = count;

        return thisTyped;
    }

    public T withDefaultHighlight(Boolean defaultHighlight) {
        this.defaultHighlight = defaultHighlight;

        return thisTyped;
    }

    protected Highlight build() {
        return new Highlight(new HashSet<>(fields), pre, post, length, count, defaultHighlight);
    }

}
