// Stand-in for the support library's android.support.v7.widget.AppCompatButton (not served), which
// com.vanniktech:emoji 0.6.0 extends or inflates: androidx.appcompat.widget.AppCompatButton under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No defStyleAttr constructor, unlike the support library class.
 */
public class AppCompatButton extends androidx.appcompat.widget.AppCompatButton {
    public AppCompatButton(Context context) {
        super(context);
    }

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
