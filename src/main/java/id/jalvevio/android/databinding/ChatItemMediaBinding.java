/*
 * Declares the views and bindable variables of a chat media item layout, which holds a checkbox, a
 * date header, an avatar, a media container and four included bubble bindings. The concrete
 * subclass implements the abstract setters, marking its dirty state and rebinding, while the
 * getters here read the stored fields. The static inflate and bind methods build or attach the
 * binding for the chat_item_media layout, using the default binding component unless one is
 * passed.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;

public abstract class ChatItemMediaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.TextView dateOfMessage;
    @NonNull
    public final android.widget.LinearLayout dateView;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgChatAvatar;
    @NonNull
    public final RelativeLayout layoutMedia;
    @NonNull
    public final id.jalvevio.android.databinding.LayoutBubbleMediaBinding mediaFrom;
    @NonNull
    public final id.jalvevio.android.databinding.LayoutBubbleMediaBinding mediaTo;
    @NonNull
    public final id.jalvevio.android.databinding.LayoutBubbleMediaUploadBinding mediaUpload;
    @NonNull
    public final id.jalvevio.android.databinding.LayoutBubbleMediaUploadBinding mediaUploadFrom;
    /**
     * Bindable fields are written only by the subclass setters and stay null until set; the boxed
     * Boolean and Integer fields may therefore be null.
     */
    @Bindable
    protected String mChattime;
    @Bindable
    protected PeldavikComment mComment;
    @Bindable
    protected String mDate;
    @Bindable
    protected Boolean mForwarded;
    @Bindable
    protected Boolean mIsUploading;
    @Bindable
    protected ChatRoomAdapter.Listener mListener;
    @Bindable
    protected Integer mProgress;
    @Bindable
    protected PeldavikChatRoom mRoom;
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected Boolean mShowDate;

    /**
     * _localFieldCount sets how many observable fields the base class tracks for change callbacks.
     * The view arguments are the ones found in the inflated layout.
     */
    protected ChatItemMediaBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull CheckBox checkbox, @NonNull TextView dateOfMessage,
        @NonNull LinearLayout dateView, @NonNull CircleImageView imgChatAvatar,
        @NonNull RelativeLayout layoutMedia,
        LayoutBubbleMediaBinding mediaFrom, LayoutBubbleMediaBinding mediaTo,
        LayoutBubbleMediaUploadBinding mediaUpload, LayoutBubbleMediaUploadBinding mediaUploadFrom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.dateOfMessage = dateOfMessage;
        this.dateView = dateView;
        this.imgChatAvatar = imgChatAvatar;
        this.layoutMedia = layoutMedia;
        this.mediaFrom = mediaFrom;
        // Registers each include with this binding as its parent, so rebinds and lifecycle
        // handling started here can reach the included bindings.
        setContainedBinding(this.mediaFrom);
        this.mediaTo = mediaTo;
        setContainedBinding(this.mediaTo);
        this.mediaUpload = mediaUpload;
        setContainedBinding(this.mediaUpload);
        this.mediaUploadFrom = mediaUploadFrom;
        setContainedBinding(this.mediaUploadFrom);
    }

    /**
     * The implementation stores the value and triggers a rebind. The matching getter only returns
     * the stored field.
     */
    public abstract void setChattime(@Nullable String Chattime);

    @Nullable
    public String getChattime() {
        return mChattime;
    }

    public abstract void setComment(@Nullable PeldavikComment Comment);

    @Nullable
    public PeldavikComment getComment() {
        return mComment;
    }

    public abstract void setDate(@Nullable String Date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    public abstract void setForwarded(@Nullable Boolean Forwarded);

    @Nullable
    public Boolean getForwarded() {
        return mForwarded;
    }

    public abstract void setIsUploading(@Nullable Boolean IsUploading);

    @Nullable
    public Boolean getIsUploading() {
        return mIsUploading;
    }

    public abstract void setListener(@Nullable ChatRoomAdapter.Listener Listener);

    @Nullable
    public ChatRoomAdapter.Listener getListener() {
        return mListener;
    }

    public abstract void setProgress(@Nullable Integer Progress);

    @Nullable
    public Integer getProgress() {
        return mProgress;
    }

    public abstract void setRoom(@Nullable PeldavikChatRoom Room);

    @Nullable
    public PeldavikChatRoom getRoom() {
        return mRoom;
    }

    public abstract void setSelected(@Nullable Boolean Selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setShowDate(@Nullable Boolean ShowDate);

    @Nullable
    public Boolean getShowDate() {
        return mShowDate;
    }

    /**
     * Inflates chat_item_media under the given parent with the default component. When
     * attachToRoot is false the parent is used only to build layout parameters.
     */
    @NonNull
    public static ChatItemMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes an explicit binding component. The other inflate overloads delegate here
     * or to its parentless twin.
     */
    @NonNull
    @Deprecated
    public static ChatItemMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatItemMediaBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.chat_item_media, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root view gets no parent layout parameters until it is
     * added somewhere.
     */
    @NonNull
    public static ChatItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ChatItemMediaBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.chat_item_media, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from chat_item_media, using the default
     * component; the result is cast to this type.
     */
    public static ChatItemMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatItemMediaBinding)bind(component, view, id.jalvevio.android.R.layout.chat_item_media);
    }
}
