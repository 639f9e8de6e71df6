package com.ixsadex.search.dsl.request;

/**
 * T is the concrete builder type; subclasses must assign thisTyped in their constructors.
 */
public abstract class FacetRangeAbstractBuilder<T extends FacetRangeAbstractBuilder<T>> {

    protected T thisTyped;

    private String field;
    private String start;
    private String end;
    private String gap;

    /**
     * Copies every value of the base, so that a with-method can change one before build().
     */
    protected void initValuesFromBase(FacetRange base) {
        this.field = base.getField();
        this.start = base.getStart();
        this.end = base.getEnd();
        this.gap = base.getGap();
    }

    public T withField(String field) {
        this.field = field;
        return thisTyped;
    }

    public T withStart(String start) {
        this.start = start;
        return thisTyped;
    }

    public T withEnd(String end) {
        this.end = end;
        return thisTyped;
    }

    public T withGap(String gap) {
        this.gap = gap;
        return thisTyped;
    }

    protected FacetRange build() {
        return new FacetRange(field, start, end, gap);
    }
}
