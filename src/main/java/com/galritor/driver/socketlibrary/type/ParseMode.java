/*
 * The single parse-mode constant that Socketer.setParseMode takes.
 */
package com.galritor.driver.socketlibrary.type;

public enum ParseMode {
    MANUALLY_PARSE
}
