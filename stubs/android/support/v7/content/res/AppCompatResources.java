// Stand-in for the support library's android.support.v7.content.res.AppCompatResources (not
// served), as com.vanniktech:emoji 0.6.0 calls it; delegates to androidx.appcompat.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
