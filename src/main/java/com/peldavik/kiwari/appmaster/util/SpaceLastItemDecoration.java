/*
 * Gives the last adapter item in a RecyclerView an extra 150 dp bottom offset. All other items
 * keep a zero offset.
 */
package com.peldavik.kiwari.appmaster.util;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceLastItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Compares the view's adapter position with the last index, so parent.getAdapter() must be
        // non-null.
        if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1) {
            outRect.bottom = dpToPx(150, view);
        }
    }

    public int dpToPx(int dp,View view) {
        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        // Scales by the vertical dpi over the default density of 160. Example: ydpi 320 gives 150
        // × 2 = 300 px.
        int px = Math.round(dp * (displayMetrics.ydpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
}
