// Stand-in for the support library's android.support.v7.widget.CardView (not served), which
// com.vanniktech:emoji 0.6.0 extends or inflates: androidx.cardview.widget.CardView under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No defStyleAttr constructor, unlike the support library CardView.
 */
public class CardView extends androidx.cardview.widget.CardView {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
