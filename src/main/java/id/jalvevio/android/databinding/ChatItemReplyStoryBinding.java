/*
 * Declares the binding for a chat item that replies to a story: typed references to its checkbox,
 * date text, circular avatar, root layout, a linear layout and two included story-reply bindings,
 * plus five bindable values (comment, full name, thumbnail URL, selection and date flag). Each
 * getter returns the last value stored, and the matching abstract setter is left to a concrete
 * subclass. The static inflate and bind methods all resolve to the chat_item_reply_story layout,
 * either by inflating it or by wrapping a view tree that already exists.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class ChatItemReplyStoryBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView dateOfMessage;
    @NonNull
    public final CircleImageView imgChatAvatar;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final LayoutItemReplyStoryToBinding layoutFrom;
    @NonNull
    public final LayoutItemReplyStoryToBinding layoutTo;
    @NonNull
    public final LinearLayout linearLayout14;
    /**
     * These are stored only by the subclass setters, so each getter returns null until its setter
     * has been called.
     */
    @Bindable
    protected PeldavikComment mComment;
    @Bindable
    protected String mFullname;
    @Bindable
    protected String mThumbnailUrl;
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected Boolean mShowDate;

    /**
     * Both included bindings are registered as contained in this one, and both have the
     * LayoutItemReplyStoryToBinding type even though one is named for the sender side.
     */
    protected ChatItemReplyStoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, TextView dateOfMessage, CircleImageView imgChatAvatar, ConstraintLayout layout
        , LayoutItemReplyStoryToBinding layoutFrom, LayoutItemReplyStoryToBinding layoutTo
        , LinearLayout linearLayout14
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.dateOfMessage = dateOfMessage;
        this.imgChatAvatar = imgChatAvatar;
        this.layout = layout;
        this.layoutFrom = layoutFrom;
        setContainedBinding(this.layoutFrom);
        this.layoutTo = layoutTo;
        setContainedBinding(this.layoutTo);
        this.linearLayout14 = linearLayout14;
    }
    public abstract void setComment(@Nullable PeldavikComment comment);
    @Nullable
    public PeldavikComment getComment() {
        return mComment;
    }

    public abstract void setFullname(@Nullable String fullname);
    @Nullable
    public String getFullname() {
        return mFullname;
    }

    public abstract void setSelected(@Nullable Boolean selected);
    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setShowDate(@Nullable Boolean showDate);
    @Nullable
    public Boolean getShowDate() {
        return mShowDate;
    }

    public abstract void setThumbnailUrl(@Nullable String thumbnailUrl);
    @Nullable
    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    /**
     * Uses the default binding component; the deprecated overloads below take an explicit
     * component instead.
     */
    @NonNull
    public static ChatItemReplyStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemReplyStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChatItemReplyStoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_item_reply_story, root, attachToRoot, component);
    }
    /**
     * With no parent, the inflated view is not attached to any container.
     */
    @NonNull
    public static ChatItemReplyStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemReplyStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ChatItemReplyStoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_item_reply_story, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from chat_item_reply_story, using the default component.
     */
    public static ChatItemReplyStoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatItemReplyStoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatItemReplyStoryBinding)bind(component, view, R.layout.chat_item_reply_story);
    }
}
