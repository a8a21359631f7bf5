/* Stand-in for the older chat SDK's voice recorder panel (com.peldavik.sdk.ui.view.PeldavikAudioRecorderView): written from its callers. */
package com.peldavik.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PeldavikAudioRecorderView extends LinearLayout {
    public PeldavikAudioRecorderView(Context context) {
        super(context);
    }

    public PeldavikAudioRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
