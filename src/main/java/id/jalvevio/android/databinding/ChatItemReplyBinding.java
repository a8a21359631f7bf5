/*
 * Declares the views and bindable variables of a chat reply item layout: a checkbox, a date
 * header, an avatar, a reply container and two included reply bubble bindings. The concrete
 * subclass implements each abstract setter to store its value and rebind, while the getters here
 * return the stored fields. The static inflate and bind methods create or attach the binding for
 * the chat_item_reply layout, falling back to the default binding component.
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

public abstract class ChatItemReplyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.TextView dateOfMessage;
    @NonNull
    public final android.widget.LinearLayout dateView;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgChatAvatar;
    @NonNull
    public final android.widget.RelativeLayout layoutReply;
    @NonNull
    public final id.jalvevio.android.databinding.LayoutBubbleReplyBinding layoutReplyFrom;
    @NonNull
    public final id.jalvevio.android.databinding.LayoutBubbleReplyBinding layoutReplyTo;
    /**
     * All bindable fields are written only through the subclass setters and start as null, so
     * every boxed Boolean or Integer getter can return null before binding.
     */
    @Bindable
    protected Boolean mBuffering;
    @Bindable
    protected String mCaption;
    @Bindable
    protected String mChattime;
    @Bindable
    protected PeldavikComment mComment;
    @Bindable
    protected Boolean mDownloaded;
    @Bindable
    protected Boolean mForwarded;
    @Bindable
    protected Boolean mIsInProgress;
    @Bindable
    protected Boolean mIsPlaying;
    @Bindable
    protected Boolean mIsReplyMessageDeleted;
    /**
     * The listener is held only as a bindable value; this class never calls it itself.
     */
    @Bindable
    protected ChatRoomAdapter.Listener mListener;
    @Bindable
    protected Integer mProgress;
    @Bindable
    protected Boolean mRepliedImage;
    @Bindable
    protected Boolean mRepliedSticker;
    @Bindable
    protected Boolean mRepliedVideo;
    @Bindable
    protected PeldavikChatRoom mRoom;
    @Bindable
    protected Integer mSeekProgress;
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected Boolean mShowDate;
    @Bindable
    protected String mThumbnail;
    @Bindable
    protected String mTimer;

    /**
     * The base constructor is given the local observed-field count, then the views found in
     * chat_item_reply are stored in final fields that never change after construction.
     */
    protected ChatItemReplyBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull CheckBox checkbox, @NonNull TextView dateOfMessage,
        @NonNull LinearLayout dateView, @NonNull CircleImageView imgChatAvatar,
        @NonNull RelativeLayout layoutReply,
        LayoutBubbleReplyBinding layoutReplyFrom, LayoutBubbleReplyBinding layoutReplyTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.dateOfMessage = dateOfMessage;
        this.dateView = dateView;
        this.imgChatAvatar = imgChatAvatar;
        this.layoutReply = layoutReply;
        this.layoutReplyFrom = layoutReplyFrom;
        // Registers both reply bubbles with this binding as their parent, so rebinds and lifecycle
        // handling started on the item can reach them.
        setContainedBinding(this.layoutReplyFrom);
        this.layoutReplyTo = layoutReplyTo;
        setContainedBinding(this.layoutReplyTo);
    }

    /**
     * Each abstract setter is implemented by the subclass; the getter next to it never triggers
     * binding and only returns the stored value.
     */
    public abstract void setBuffering(@Nullable Boolean Buffering);

    @Nullable
    public Boolean getBuffering() {
        return mBuffering;
    }

    public abstract void setCaption(@Nullable String Caption);

    @Nullable
    public String getCaption() {
        return mCaption;
    }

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

    public abstract void setDownloaded(@Nullable Boolean Downloaded);

    @Nullable
    public Boolean getDownloaded() {
        return mDownloaded;
    }

    public abstract void setForwarded(@Nullable Boolean Forwarded);

    @Nullable
    public Boolean getForwarded() {
        return mForwarded;
    }

    public abstract void setIsInProgress(@Nullable Boolean IsInProgress);

    @Nullable
    public Boolean getIsInProgress() {
        return mIsInProgress;
    }

    public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

    @Nullable
    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    public abstract void setIsReplyMessageDeleted(@Nullable Boolean IsReplyMessageDeleted);

    @Nullable
    public Boolean getIsReplyMessageDeleted() {
        return mIsReplyMessageDeleted;
    }

    public abstract void setListener(@Nullable ChatRoomAdapter.Listener Listener);

    @Nullable
    public ChatRoomAdapter.Listener getListener() {
        return mListener;
    }

    /**
     * progress and seekProgress are separate Integer fields and are set independently.
     */
    public abstract void setProgress(@Nullable Integer Progress);

    @Nullable
    public Integer getProgress() {
        return mProgress;
    }

    public abstract void setRepliedImage(@Nullable Boolean RepliedImage);

    @Nullable
    public Boolean getRepliedImage() {
        return mRepliedImage;
    }

    public abstract void setRepliedSticker(@Nullable Boolean RepliedSticker);

    @Nullable
    public Boolean getRepliedSticker() {
        return mRepliedSticker;
    }

    public abstract void setRepliedVideo(@Nullable Boolean RepliedVideo);

    @Nullable
    public Boolean getRepliedVideo() {
        return mRepliedVideo;
    }

    public abstract void setRoom(@Nullable PeldavikChatRoom Room);

    @Nullable
    public PeldavikChatRoom getRoom() {
        return mRoom;
    }

    public abstract void setSeekProgress(@Nullable Integer SeekProgress);

    @Nullable
    public Integer getSeekProgress() {
        return mSeekProgress;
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
     * thumbnail and timer are plain Strings held until the next binding pass reads them.
     */
    public abstract void setThumbnail(@Nullable String Thumbnail);

    @Nullable
    public String getThumbnail() {
        return mThumbnail;
    }

    public abstract void setTimer(@Nullable String Timer);

    @Nullable
    public String getTimer() {
        return mTimer;
    }

    /**
     * Inflates chat_item_reply with the default component; with attachToRoot false the parent only
     * supplies layout parameters.
     */
    @NonNull
    public static ChatItemReplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component. Each public inflate overload ends in this method or its
     * parentless twin.
     */
    @NonNull
    @Deprecated
    public static ChatItemReplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatItemReplyBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.chat_item_reply, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent view, so no layout parameters come from a container.
     */
    @NonNull
    public static ChatItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemReplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ChatItemReplyBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.chat_item_reply, null, false, component);
    }
    /**
     * Binds a view that was inflated from chat_item_reply, using the default component.
     */
    public static ChatItemReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result to this type and passes the chat_item_reply layout id so the correct
     * binding class is chosen.
     */
    @Deprecated
    public static ChatItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatItemReplyBinding)bind(component, view, id.jalvevio.android.R.layout.chat_item_reply);
    }
}
