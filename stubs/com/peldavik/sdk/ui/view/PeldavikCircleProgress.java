/* Stand-in for the older chat SDK's round upload/download progress view (com.peldavik.sdk.ui.view.PeldavikCircleProgress): written from its callers. */
package com.peldavik.sdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PeldavikCircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int max = 100;
    private int finishedColor = 0xFF2196F3;
    private int unfinishedColor = 0x33000000;

    public PeldavikCircleProgress(Context context) {
        super(context);
    }

    public PeldavikCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeldavikCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getProgress() { return progress; }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() { return max; }

    public void setMax(int max) {
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    public void setFinishedColor(int color) { finishedColor = color; invalidate(); }

    public void setUnfinishedColor(int color) { unfinishedColor = color; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, getWidth() / 12f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(unfinishedColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(finishedColor);
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
