/*
 * Single action a network-state row calls when its retry button is clicked.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter;

public interface RetryCallback {
    void retry();
}
