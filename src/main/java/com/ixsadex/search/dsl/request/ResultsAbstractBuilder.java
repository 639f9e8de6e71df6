/*
 * Adds the cursor, score and raw-response flags, highlight and group to the start, size, sorts and
 * fields kept by AbstractCommonResultsBuilder, and combines all of them in build. Highlight and
 * group can be set ready-made or built inline: withHighlight() and withGroup() open nested
 * builders whose end stores the result through the one-argument setter and returns this builder.
 */
package com.ixsadex.search.dsl.request;

import java.util.LinkedList;

@SuppressWarnings("unused")
public abstract class ResultsAbstractBuilder<T extends ResultsAbstractBuilder<T>> extends AbstractCommonResultsBuilder<T> {

    private String cursor;
    private Boolean returnScore;
    private Boolean includeRawResponse;

    private Highlight highlight;
    private Group group;

    public T withCursor(String cursor) {
        this.cursor = cursor;

        return thisTyped;
    }

    public T withReturnScore(Boolean returnScore) {
        this.returnScore = returnScore;

        return thisTyped;
    }

    public T withIncludeRawResponse(Boolean includeRawResponse) {
        this.includeRawResponse = includeRawResponse;

        return thisTyped;
    }

    public HighlightBuilder.Nested<T> withHighlight() {
        // A later end or withHighlight call replaces the stored highlight; the two are not merged.
        return HighlightBuilder.builder(this::withHighlight, thisTyped);
    }

    public T withHighlight(Highlight highlight) {
        this.highlight = highlight;

        return thisTyped;
    }

    public T withGroup(Group group) {
        this.group = group;

        return thisTyped;
    }

    public GroupBuilder.Nested<T> withGroup() {
        // Same callback pattern as withHighlight(); the nested builder's end stores its Group
        // through withGroup(Group).
        return GroupBuilder.builder(this::withGroup, thisTyped);
    }

    protected Results build() {
        // fields is copied, because Results stores the given collection as is.
        return new Results(cursor, start, size, sorts, new LinkedList<>(fields), highlight, returnScore, includeRawResponse, group);
    }

}
