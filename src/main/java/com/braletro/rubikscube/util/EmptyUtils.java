/*
 * Treats null and zero-length CharSequences as empty. Any other object, including text made only
 * of spaces, counts as not empty.
 */
package com.braletro.rubikscube.util;

/**
 * Null and empty checks for texts.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
