/*
 * Maps a bank name to the icon resource shown for it, and holds string constants for the driver
 * app. The icon lookup tests the name against a fixed series of substrings in order, so the first
 * match wins, and it falls back to -1 when none matches.
 */
package com.galritor.driver.config;

import com.galritor.driver.R;

public class Config {


    public static final String PAGE_TITLE = "page_title";
    public static final String WEB_URL = "web_url";
    public static final String AUTHORIZATION = "Authorization";
    public static final String TYPE = "type";
    public static final String USER_INFO = "user_info";
    public static final String USER_ID = "user_id";
    public static final String DRIVER_ATTESTATION = "driver_attestation";
    public static final String BANK_CARD_LIST = "bank_card_list";



    /**
     * Each branch uses String.contains, so a name only needs to hold the substring, not equal it.
     * A null bankName throws NullPointerException. Callers must treat the -1 result as "no icon",
     * since it is not a valid resource id.
     */
    public static int bankNameToIcon(String bankName) {
        int res = -1;
        if (bankName.contains("")) {
            res = R.mipmap.icon_icbc;
        } else if (bankName.contains("")) {
            res = R.mipmap.icon_zhaoshang;
        } else if (bankName.contains("")) {
            res = R.mipmap.icon_jiaotong;
        } else if (bankName.contains("")) {
            res = R.mipmap.icon_jianshe;
        } else if (bankName.contains("")) {
            res = R.mipmap.icon_nongye;
        } else if (bankName.contains("")) {
            res = R.mipmap.icon_zhongguo;
        } else if (bankName.contains("")) {
            res = R.mipmap.icon_youzheng;
        } else if (bankName.contains("")) {
            res = R.mipmap.icon_pingan;
        }
        return res;
    }
}
