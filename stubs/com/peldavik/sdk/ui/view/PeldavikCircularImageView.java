// Stands in for the older chat SDK UI's PeldavikCircularImageView (com.peldavik.sdk.ui.view; needs owner chatui): an ImageView for round avatars.
package com.peldavik.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PeldavikCircularImageView extends AppCompatImageView {

    public PeldavikCircularImageView(Context context) {
        super(context);
    }

    public PeldavikCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeldavikCircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
