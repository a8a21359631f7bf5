/*
 * Declares the root view and bindable properties of the deleted-reply layout, plus static
 * factories that inflate or bind it. The setters are abstract, so a subclass decides whether a
 * change marks views dirty; the getters return the stored field as-is, null included. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * layout_reply_deleted and casts the result to this type.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;

public abstract class LayoutReplyDeletedBinding extends ViewDataBinding {

    /**
     * The layout's root container, and the only view this binding exposes.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutReplied;

    /**
     * These fields are protected so the implementing subclass can assign them directly in its
     * setters.
     */
    @Bindable
    protected ChatRoomAdapter.Listener mListener;
    @Bindable
    protected PeldavikComment mComment;
    @Bindable
    protected String mThumbnail;
    @Bindable
    protected Boolean mRepliedSticker;
    @Bindable
    protected Boolean mRepliedImage;
    @Bindable
    protected Boolean mRepliedVideo;
    @Bindable
    protected Boolean mMyComment;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * shown passes 0.
     */
    protected LayoutReplyDeletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        androidx.constraintlayout.widget.ConstraintLayout layoutReplied) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutReplied = layoutReplied;
    }

    public abstract void setListener(@Nullable ChatRoomAdapter.Listener listener);

    /**
     * Returns the stored listener, which stays null until setListener is called.
     */
    @Nullable
    public ChatRoomAdapter.Listener getListener() {
        return mListener;
    }



    public abstract void setComment(@Nullable PeldavikComment comment);

    @Nullable
    public PeldavikComment getComment() {
        return mComment;
    }



    public abstract void setThumbnail(@Nullable String thumbnail);

    @Nullable
    public String getThumbnail() {
        return mThumbnail;
    }



    public abstract void setRepliedSticker(@Nullable Boolean repliedSticker);

    @Nullable
    public Boolean getRepliedSticker() {
        return mRepliedSticker;
    }



    public abstract void setRepliedImage(@Nullable Boolean repliedImage);

    @Nullable
    public Boolean getRepliedImage() {
        return mRepliedImage;
    }



    public abstract void setRepliedVideo(@Nullable Boolean repliedVideo);

    @Nullable
    public Boolean getRepliedVideo() {
        return mRepliedVideo;
    }



    public abstract void setMyComment(@Nullable Boolean myComment);

    @Nullable
    public Boolean getMyComment() {
        return mMyComment;
    }



    @NonNull
    public static LayoutReplyDeletedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload, which does the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReplyDeletedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutReplyDeletedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.jalvevio.android.R.layout.layout_reply_deleted, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutReplyDeletedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReplyDeletedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the returned root is not attached to
        // any container.
        return (LayoutReplyDeletedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.jalvevio.android.R.layout.layout_reply_deleted, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutReplyDeletedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static LayoutReplyDeletedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view already inflated from layout_reply_deleted
        // and casts it to this type.
        return (LayoutReplyDeletedBinding)bind(bindingComponent, view, id.jalvevio.android.R.layout.layout_reply_deleted);
    }
}
