package com.peldavik.sdk.ui.adapter;

/**
 * Stand-in for the older chat SDK's list long-click callback, written from its callers.
 */
public interface OnLongItemClickListener {
    void onLongItemClick(android.view.View view, int position);
}
