/* Stand-in for the older chat SDK's message list (com.peldavik.sdk.ui.view.PeldavikRecyclerView): written from its callers. */
package com.peldavik.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PeldavikRecyclerView extends RecyclerView {
    public PeldavikRecyclerView(Context context) {
        this(context, null);
    }

    public PeldavikRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Newest message at the bottom, the list grows upwards.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
    }
}
