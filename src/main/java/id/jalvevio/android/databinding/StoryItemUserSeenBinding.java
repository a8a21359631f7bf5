/*
 * Declares the binding for the story_item_user_seen layout: one bindable StoryDetail.User and four
 * views exposed as public final fields. The implementation hands the views over from its bindings
 * array through the protected constructor, and its setUser override keeps mUser in sync with what
 * is shown. The static inflate and bind overloads all resolve this layout id, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.story.StoryDetail;

public abstract class StoryItemUserSeenBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected StoryDetail.User mUser;
    /**
     * The parameters come from slots 4, 1, 2 and 3 of the implementation's bindings array, in that
     * order.
     */
    protected StoryItemUserSeenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , de.hdodenhof.circleimageview.CircleImageView imgAvatar
        , android.widget.TextView tvFullname
        , android.widget.TextView tvSeenAt
        ) {
        // The fields are assigned after the base constructor returns, so the base class cannot
        // read them during its own construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imgAvatar = imgAvatar;
        this.tvFullname = tvFullname;
        this.tvSeenAt = tvSeenAt;
    }
    @Nullable
    public StoryDetail.User getUser() {
        return mUser;
    }
    @NonNull
    public final View divider;
    /**
     * The avatar image view, which receives the user's avatar URL during each binding pass.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgAvatar;
    @NonNull
    public final TextView tvFullname;
    /**
     * The text view that receives the user's seen_at value through the timestamp formatting
     * adapter.
     */
    @NonNull
    public final TextView tvSeenAt;

    public static StoryItemUserSeenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static StoryItemUserSeenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates the item with no parent and does not attach it.
        return ((StoryItemUserSeenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.story_item_user_seen,
                    null, false, bindingComponent));
    }
    public static StoryItemUserSeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static StoryItemUserSeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the item into root, for example a list's parent view, and attaches it only when
        // attachToRoot is true.
        return ((StoryItemUserSeenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.story_item_user_seen, root, attachToRoot, bindingComponent));
    }
    public static StoryItemUserSeenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static StoryItemUserSeenBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an existing item view, for example a recycled row, without inflating a new one.
        return (StoryItemUserSeenBinding)bind(bindingComponent, view, R.layout.story_item_user_seen);
    }

    /**
     * Overridden to store the user, set its dirty bit and schedule a rebind that refreshes the
     * avatar, the name and the seen time together.
     */
    public abstract void setUser(@Nullable StoryDetail.User User);
}
