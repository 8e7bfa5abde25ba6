/*
 * Provides blank checks and masking for display: "12345678901" becomes "123****8901" and
 * "1234567812345678" becomes "**** **** **** 5678". Whitespace-only counts as empty, and blank or
 * too-short input comes back unchanged.
 */
package com.jalravex.common.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String phone(String phone) {
        if (isEmpty(phone) || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String bankCard(String card) {
        if (isEmpty(card) || card.length() <= 4) return card;
        return "**** **** **** " + card.substring(card.length() - 4);
    }
}
