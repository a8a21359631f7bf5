/* Stand-in for the older chat SDK's mention suggestion list (com.peldavik.sdk.ui.view.PeldavikMentionSuggestionView): written from its callers. */
package com.peldavik.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PeldavikMentionSuggestionView extends LinearLayout {
    public PeldavikMentionSuggestionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PeldavikMentionSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
