/* Stand-in for the older chat SDK's message field (com.peldavik.sdk.ui.view.PeldavikEditText): written from its callers. */
package com.peldavik.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PeldavikEditText extends AppCompatEditText {
    public PeldavikEditText(Context context) {
        super(context);
    }

    public PeldavikEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeldavikEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
