package com.ixsadex.search.dsl.request.query;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * Creates a BoostByValue Object
 * @param <T> - This is the implementing Builder
 */
public abstract class BoostByValueAbstractBuilder<T extends BoostByValueAbstractBuilder<T>> {

    /** Built by the implementing Builder for chaining */
    protected T thisTyped;

    /** Objects required to build a BoostByValue object */
    private String field;
    /**
     * Starts empty, so a builder with no withBoost calls builds with an empty list rather than
     * null.
     */
    private List<KeyAndBoost> boosts = new LinkedList<>();

    /**
     *
     * @param keyAndBoost - the KeyAndBoost to add
     * @return - the implementing Builder
     */
    public T withBoost(KeyAndBoost keyAndBoost) {
        // A null argument is added as a null entry.
        boosts.add(keyAndBoost);
        return thisTyped;
    }

    /**
     *
     * @param value - the string (key) of the KeyAndBoost Object pair to add to the BoostByValue
     * @param boost - the double (boost) of the KeyAndBoost Object pair to add to the BoostByValue
     * @return - the implementing Builder
     */
    public T withBoost(String value, Double boost) {
        boosts.add(new KeyAndBoost(value ,boost));
        return thisTyped;
    }

    /**
     *
     * @param boosts - list of KeyAndBoost Object pairs to add to the BoostByValue
     * @return - the implementing Builder
     */
    public T withBoosts(List<KeyAndBoost> boosts) {
        // A null list is ignored and earlier boosts are kept.
        if(boosts!=null){
            this.boosts.addAll(boosts);
        }
        return thisTyped;
    }

    /**
     *
     * @param field - the field to use in the BoostByValue
     * @return - the implementing Builder
     */
    public T withField(String field) {
        this.field = field;
        return thisTyped;
    }

    /**
     *
     * @return BoostByValue - builds the BoostByValue that was generated here
     */
    protected BoostByValue build(){
        // Passes a copy, because BoostByValue stores its list as is. Boosts added after build
        // therefore don't reach the object already built.
        return new BoostByValue(field, new LinkedList<>(boosts));
    }

}
