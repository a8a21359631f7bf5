/* Stand-in for the older chat SDK's round avatar view (com.peldavik.sdk.ui.view.PeldavikCircularImageView): written from its callers. */
package com.peldavik.sdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PeldavikCircularImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public PeldavikCircularImageView(Context context) {
        super(context);
    }

    public PeldavikCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeldavikCircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
