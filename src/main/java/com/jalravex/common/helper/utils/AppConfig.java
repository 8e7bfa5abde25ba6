/*
 * Takes the server address from JVM system properties and keeps the authorization value in SpUtils
 * storage, where the RetrofitCreateHelper interceptor reads it.
 */
package com.jalravex.common.helper.utils;

import com.jalravex.common.utils.SpUtils;

public class AppConfig {
    private static final String AUTHORIZATION = "Authorization";

    public static String getHost() {
        return System.getProperty("driver.host", "127.0.0.1");
    }

    public static String getBaseUrl() {
        return "http://" + getHost() + ":" + System.getProperty("driver.port", "8080") + "/";
    }

    public static void setAuthorization(String authorization) {
        SpUtils.setDataEntity(AUTHORIZATION, authorization);
    }

    public static String getAuthorization() {
        // Returns null until setAuthorization has stored a value.
        return SpUtils.getDataEntity(AUTHORIZATION, String.class);
    }
}
