package com.cynonor.goodfm.utils;

import java.util.Collection;
import java.util.Map;

public class ListUtils {

    /**
     * A null collection counts as empty, so callers can test a list straight from a response.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
