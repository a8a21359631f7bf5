/*
 * Adds a swipeEnabled switch to the Material bottom sheet behaviour that gates touch and
 * nested-scroll handling. While the flag is false, touch interception and touch events return
 * false and nested scrolls are refused. Pre-scroll and stop-scroll calls are skipped and
 * pre-flings are not consumed, so the sheet cannot be dragged. When the flag is true, each
 * override delegates to BottomSheetBehavior. The flag starts false, so callers must call
 * setSwipeEnabled(true) before dragging works.
 */
package id.jalvevio.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Defaults to false, so a newly created behaviour ignores drag gestures until it is enabled.
     */
    private boolean swipeEnabled;

    public LockableBottomSheetBehavior() {
        super();
    }

    /**
     * Used when the behaviour is declared in a layout, which lets the superclass read its XML
     * attributes.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent,
                                  @NonNull V child,
                                  int parentWidthMeasureSpec,
                                  int widthUsed,
                                  int parentHeightMeasureSpec,
                                  int heightUsed) {
        System.out.println();
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (swipeEnabled)
            return super.onInterceptTouchEvent(parent, child, event);
        else
            return false;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * Can change at any time; the new value applies from the next touch or nested-scroll callback.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /*
     * Prevent dragging
     */
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (swipeEnabled)
            return super.onTouchEvent(parent, child, event);
        else
            return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Returning false keeps the sheet out of the nested scroll, so scrolling content inside it
        // no longer drags the sheet.
        if (swipeEnabled)
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        else
            return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        if (swipeEnabled)
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (swipeEnabled)
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        if (swipeEnabled)
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        else
            return false;
    }
}
