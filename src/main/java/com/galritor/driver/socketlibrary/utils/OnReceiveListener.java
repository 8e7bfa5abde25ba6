/*
 * Callbacks that Socketer posts on the main thread for connect, disconnect and each received line.
 */
package com.galritor.driver.socketlibrary.utils;

import com.galritor.driver.socketlibrary.manager.Socketer;

public interface OnReceiveListener {

    void onConnected(Socketer socketer);

    void onDisconnected(Socketer socketer);

    void onResponse(String data);
}
