/*
 * Clickable span that draws with a fixed color and an optional underline. Its own onClick does
 * nothing, so callers override it, as TextUtil does.
 */
package com.peldavik.kiwari.appmaster.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ViewMoreSpannable extends ClickableSpan {
    private boolean isUnderline = false;
    private int color;
    public ViewMoreSpannable(boolean isUnderline, int color) {
        this.isUnderline = isUnderline;
        this.color = color;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link styling, so the given color and underline flag are used
        // instead of the link color.
        ds.setUnderlineText(isUnderline);
        ds.setColor(this.color);
    }

    @Override
    public void onClick(View view) {

    }
}
