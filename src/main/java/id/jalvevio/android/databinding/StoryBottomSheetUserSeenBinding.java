/*
 * Declares the binding for the story_bottom_sheet_user_seen layout, which exposes five of its
 * views as public final fields and holds no bound variables. The implementation passes the views
 * in from its bindings array through the protected constructor, which stores each one once. The
 * static inflate and bind overloads resolve this layout id through ViewDataBinding.inflateInternal
 * or bind, and the overloads without a component use DataBindingUtil's default one.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class StoryBottomSheetUserSeenBinding extends ViewDataBinding {

    /**
     * The parameter order must match the order in which the implementation passes the cast
     * bindings-array slots: 0, 3, 1, 4, 2.
     */
    protected StoryBottomSheetUserSeenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView bottomSheet
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout loadingBox
        , androidx.recyclerview.widget.RecyclerView rvUserSeen
        , android.widget.TextView tvSeenCounter
        ) {
        // The base constructor runs before the fields are assigned, so the view fields are only
        // usable once this constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.divider = divider;
        this.loadingBox = loadingBox;
        this.rvUserSeen = rvUserSeen;
        this.tvSeenCounter = tvSeenCounter;
    }
    /**
     * The bottom sheet view is the layout's root, taken from slot 0.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView bottomSheet;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingBox;
    /**
     * The list of viewers, which callers reach through this field to attach an adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUserSeen;
    /**
     * The text view for the seen count; nothing in this binding writes to it, so callers set its
     * text themselves.
     */
    @NonNull
    public final android.widget.TextView tvSeenCounter;

    public static StoryBottomSheetUserSeenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static StoryBottomSheetUserSeenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without attaching to a parent; the caller places the returned root.
        return ((StoryBottomSheetUserSeenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.story_bottom_sheet_user_seen,
                    null, false, bindingComponent));
    }
    public static StoryBottomSheetUserSeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static StoryBottomSheetUserSeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root and attaches only when attachToRoot is true.
        return ((StoryBottomSheetUserSeenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.story_bottom_sheet_user_seen, root, attachToRoot, bindingComponent));
    }
    public static StoryBottomSheetUserSeenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static StoryBottomSheetUserSeenBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Builds the binding around an existing view of this layout rather than inflating a new
        // one.
        return (StoryBottomSheetUserSeenBinding)bind(bindingComponent, view, R.layout.story_bottom_sheet_user_seen);
    }
}
