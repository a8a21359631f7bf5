// Stand-in for the support library's android.support.v7.widget.AppCompatImageView (not served), which
// com.vanniktech:emoji 0.6.0 extends or inflates: androidx.appcompat.widget.AppCompatImageView under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No defStyleAttr constructor, unlike the support library class.
 */
public class AppCompatImageView extends androidx.appcompat.widget.AppCompatImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
