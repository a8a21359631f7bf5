// Stand-in for the support library's android.support.v4.content.ContextCompat (not served), as
// com.vanniktech:emoji 0.6.0 calls it; delegates to androidx.core.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
