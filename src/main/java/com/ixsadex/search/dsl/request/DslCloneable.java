package com.ixsadex.search.dsl.request;

import com.ixsadex.search.dsl.DslBase;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Superclass of the request classes. Each narrows clone() to its own type and returns a deep copy.
 */
public abstract class DslCloneable extends DslBase {

    @Override
    public abstract DslCloneable clone();

    /**
     * Null-safe clone: a null argument gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends DslCloneable> T clone(T toClone) {
        return toClone == null ? null : (T) toClone.clone();
    }

    /**
     * A new list holding a clone of each element. A null list gives null, and a null element stays
     * null.
     */
    public static <T extends DslCloneable> List<T> deepClone(List<T> toClone) {
        if (toClone == null) {
            return null;
        }

        return toClone.stream().map(element -> clone(element)).collect(Collectors.toList());
    }
}
