/*
 * Declares the binding for the layout_bubble_contact layout. It holds eleven view references
 * assigned once in the constructor and six bindable variables (comment, room, forwarded, chat
 * time, show-date and link flag) exposed through getters, with abstract setters left to a
 * subclass. Instances come from the inflate or bind overloads, which all resolve through
 * ViewDataBinding with R.layout.layout_bubble_contact and DataBindingUtil's default component
 * unless one is given. Variables are then assigned through the setters.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.ReadMoreTextView;

public abstract class LayoutBubbleContactBinding extends ViewDataBinding {

    @Bindable
    protected PeldavikComment mComment;
    @Bindable
    protected PeldavikChatRoom mRoom;
    @Bindable
    protected Boolean mForwarded;
    @Bindable
    protected String mChattime;
    @Bindable
    protected Boolean mShowDate;
    /**
     * A nullable Boolean, so getIsLink returns null, not false, before it is set.
     */
    @Bindable
    protected Boolean mIsLink;

    /**
     * Stores each view argument in the final field of the same name; _localFieldCount goes to
     * ViewDataBinding as the count of observable fields to track.
     */
    protected LayoutBubbleContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView chatStatus, ReadMoreTextView chatText, TextView chatTime, CircleImageView contactAvatar, LinearLayout ct, View div,
                                         TextView linearLayout19, TextView tvPhonenumber, TextView tvSendMessage, TextView tvSender, LinearLayout viewContact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatStatus = chatStatus;
        this.chatText = chatText;
        this.chatTime = chatTime;
        this.contactAvatar = contactAvatar;
        this.ct = ct;
        this.div = div;
        this.linearLayout19 = linearLayout19;
        this.tvPhonenumber = tvPhonenumber;
        this.tvSendMessage = tvSendMessage;
        this.tvSender = tvSender;
        this.viewContact = viewContact;
    }

    /**
     * Each implementation decides whether storing the value also triggers a rebind.
     */
    public abstract void setComment(PeldavikComment Comment);

    public abstract void setRoom(PeldavikChatRoom Room);

    public abstract void setForwarded(Boolean Forwarded);

    public abstract void setChattime(String Chattime);

    public abstract void setShowDate(Boolean ShowDate);

    public abstract void setIsLink(Boolean IsLink);

    /**
     * Returns the stored reference directly, so the caller gets the same comment object the
     * binding holds.
     */
    @Nullable
    public PeldavikComment getComment() {
        return mComment;
    }

    @Nullable
    public PeldavikChatRoom getRoom() {
        return mRoom;
    }

    @Nullable
    public Boolean getForwarded() {
        return mForwarded;
    }

    @Nullable
    public String getChattime() {
        return mChattime;
    }

    @Nullable
    public Boolean getShowDate() {
        return mShowDate;
    }

    @Nullable
    public Boolean getIsLink() {
        return mIsLink;
    }

    @NonNull
    public final ImageView chatStatus;
    @NonNull
    public final ReadMoreTextView chatText;
    @NonNull
    public final TextView chatTime;
    @NonNull
    public final CircleImageView contactAvatar;
    @NonNull
    public final LinearLayout ct;
    @NonNull
    public final View div;
    @NonNull
    public final TextView linearLayout19;
    @NonNull
    public final TextView tvPhonenumber;
    @NonNull
    public final TextView tvSendMessage;
    @NonNull
    public final TextView tvSender;
    @NonNull
    public final LinearLayout viewContact;

    /**
     * Uses DataBindingUtil's default component and delegates to the four-argument overload, which
     * does the inflation.
     */
    @NonNull
    public static LayoutBubbleContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBubbleContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBubbleContactBinding>inflateInternal(inflater, R.layout.layout_bubble_contact, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBubbleContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBubbleContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is not attached
        // anywhere.
        return ViewDataBinding.<LayoutBubbleContactBinding>inflateInternal(inflater, R.layout.layout_bubble_contact, null, false, component);
    }

    /**
     * Wraps a view already inflated from layout_bubble_contact, using the default component.
     */
    public static LayoutBubbleContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBubbleContactBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the helper builds this layout's binding, which the cast then
        // expects.
        return (LayoutBubbleContactBinding) bind(component, view, R.layout.layout_bubble_contact);
    }
}
