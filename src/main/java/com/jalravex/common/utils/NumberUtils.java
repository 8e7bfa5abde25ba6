/*
 * Formats a money string to two decimals with half-up rounding: " 12.345" gives "12.35", and null
 * or non-numeric input gives "0.00".
 */
package com.jalravex.common.utils;

import java.math.BigDecimal;

public class NumberUtils {
    public static String money2Number(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }
}
