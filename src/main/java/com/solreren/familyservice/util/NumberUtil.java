package com.solreren.familyservice.util;

import java.math.BigDecimal;
import java.util.Locale;

public class NumberUtil {

    /**
     * An amount as text with two decimals and a '.' separator, e.g. 12.5f gives "12.50". Callers
     * parse it back with Float.parseFloat.
     */
    public static String formatFloatdiv2(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * A number as text; null or empty text is 0.
     */
    public static BigDecimal toBigDecimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }

    public static BigDecimal toBigDecimal(int value) {
        return new BigDecimal(value);
    }

    /**
     * A number as text; null or empty text is 0.
     */
    public static double toDouble(String value) {
        if (value == null || value.trim().length() == 0) {
            return 0;
        }
        return Double.parseDouble(value.trim());
    }
}
