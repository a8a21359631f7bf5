// Stand-in for the support library's android.support.v7.widget.AppCompatEditText (not served), which
// com.vanniktech:emoji 0.6.0 extends or inflates: androidx.appcompat.widget.AppCompatEditText under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No defStyleAttr constructor, unlike the support library class.
 */
public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
