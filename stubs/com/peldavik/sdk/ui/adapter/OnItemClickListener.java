package com.peldavik.sdk.ui.adapter;

/**
 * Stand-in for the older chat SDK's list click callback, written from its callers.
 */
public interface OnItemClickListener {
    void onItemClick(android.view.View view, int position);
}
