/*
 * The single receive-type constant that Socketer.setReceiveType takes.
 */
package com.galritor.driver.socketlibrary.type;

public enum ReceiveType {
    SEPARATION_SIGN
}
