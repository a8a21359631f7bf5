// Stand-in for the support library's android.support.v7.widget.AppCompatTextView (not served), which
// com.vanniktech:emoji 0.6.0 extends or inflates: androidx.appcompat.widget.AppCompatTextView under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No defStyleAttr constructor, unlike the support library class.
 */
public class AppCompatTextView extends androidx.appcompat.widget.AppCompatTextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
