/*
 * Declares the loading-dialog and network-error callbacks that presenters call on a screen.
 */
package com.jalravex.common.base;

public interface IBaseView {
    void showDialog();

    void hideDialog();

    void showNetworkError();
}
