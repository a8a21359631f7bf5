/*
 * Collapses a TextView to a set number of lines with a clickable expand label, and expands it
 * again with a collapse label. makeTextViewResizable saves the full text in the view's tag, waits
 * for the next layout pass to learn where lines end, cuts the text and appends the label.
 * addClickablePartTextViewResizable turns that label into a ViewMoreSpannable. Clicking the label
 * restores the saved text and calls makeTextViewResizable again in the opposite mode, so the two
 * methods toggle each other.
 */
package com.peldavik.kiwari.appmaster.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextUtil {
    public static void makeTextViewResizable(final TextView tv,
                                             final int maxLine, final String expandText,
                                             final boolean viewMore, int color) {
        // Stores the original text only on the first call, so later toggles restore the full text
        // rather than a cut version.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removes itself at once so the cut runs a single time per call. The layout pass
                // is needed because line ends come from tv.getLayout().
                obs.removeGlobalOnLayoutListener(this);

                String text;
                int lineEndIndex ;
                // maxLine 0 cuts at the end of the first line. A positive maxLine cuts at the end
                // of that line only if the text has at least that many lines. Otherwise, including
                // -1, the whole text is kept and the label appended. The cut leaves room for the
                // label: with a line end at 60 and an 18-character label, 43 characters stay, then
                // a space and the label.
                if (maxLine == 0) {
                    lineEndIndex = tv.getLayout().getLineEnd(0);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    // Math.max keeps the end index from going negative when the label is longer
                    // than the kept text.
                    text = tv.getText().subSequence(0, Math.max(0, lineEndIndex - expandText.length() + 1)) + " " + expandText;
                }
                else{
                    lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                }

                tv.setText(text);
                // The link movement method is what lets the span below receive clicks.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                // The shown text is parsed as HTML before the span is added, so any markup in it
                // is interpreted.
                tv.setText(addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                        viewMore,color), TextView.BufferType.SPANNABLE);
            }
        });

    }

    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv, final int maxLine,
                                                                     final String spanableText, final boolean viewMore, final int color) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        // The span covers only the first occurrence of the label. If the label is not in the text,
        // no span is added.
        if (str.contains(spanableText)) {


            ssb.setSpan(new ViewMoreSpannable(false,color) {
                @Override
                public void onClick(View widget) {

                    tv.setLayoutParams(tv.getLayoutParams());
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    // viewMore true means the text is collapsed, so the click expands it with -1
                    // and a collapse label. Otherwise it collapses the text again to 3 lines.
                    if (viewMore) {
                        makeTextViewResizable(tv, -1, "Lihat lebih sedikit", false,color);
                    } else {
                        makeTextViewResizable(tv, 3, "Lihat selengkapnya", true,color);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }
}
