package com.peldavik.sdk.ui.adapter;

import android.view.View;

/**
 * Stand-in for the older chat SDK's callback for the upload (retry) icon of a bubble, written from its callers.
 */
public interface OnUploadIconClickListener {
    void onUploadIconClick(View view, int position);
}
