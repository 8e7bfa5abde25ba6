/*
 * Fixed names for the database and its two tables.
 */
package com.jalravex.common.base.config;

public class DBConfig {
    public static final String DB_NAME = "db_name_ystn";
    public static final String TABLE_HOME = "home_ystn";
    public static final String TABLE_DETAIL = "home_detail_ystn";
}
