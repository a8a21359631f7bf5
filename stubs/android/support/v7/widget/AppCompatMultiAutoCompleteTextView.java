// Stand-in for the support library's android.support.v7.widget.AppCompatMultiAutoCompleteTextView (not served), which
// com.vanniktech:emoji 0.6.0 extends or inflates: androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No defStyleAttr constructor, unlike the support library class.
 */
public class AppCompatMultiAutoCompleteTextView extends androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView {
    public AppCompatMultiAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
