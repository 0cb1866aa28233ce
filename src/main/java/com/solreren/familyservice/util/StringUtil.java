/*
 * Null-safe emptiness checks, where only null and the zero-length string count as empty.
 */
package com.solreren.familyservice.util;

public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A string of only spaces counts as not empty.
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
