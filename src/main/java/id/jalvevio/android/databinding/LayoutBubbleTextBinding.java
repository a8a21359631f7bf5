/*
 * Exposes the views of the text chat bubble layout as final fields, with an AutoLinkTextView
 * holding the message body. It also keeps six bindable values, such as the comment and its room,
 * which a concrete subclass turns into view updates. Instances come from the static inflate or
 * bind factories, which pass layout_bubble_text to the data binding runtime. Callers then push
 * values through the abstract setters, and the getters read back the protected fields those
 * setters fill.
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

import id.jalvevio.android.R;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

/**
 * Construction goes through the static factories. Deciding when a set value reaches the views
 * belongs to the subclass.
 */
public abstract class LayoutBubbleTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chatStatus;

    @NonNull
    public final AutoLinkTextView chatText;

    @NonNull
    public final TextView chatTime;

    @NonNull
    public final LinearLayout linearLayout13;

    @NonNull
    public final TextView linearLayout19;

    @NonNull
    public final TextView tvPhonenumber;

    @NonNull
    public final TextView tvSender;

    /**
     * These fields remain null until their setters run, and the getters return them unchanged.
     */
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

    @Bindable
    protected Boolean mIsLink;

    /**
     * The view references arrive already resolved from the inflated layout and are kept as finals.
     * _localFieldCount sets how many observable values the base class tracks.
     */
    protected LayoutBubbleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView chatStatus, AutoLinkTextView chatText, TextView chatTime,
        LinearLayout linearLayout13, TextView linearLayout19, TextView tvPhonenumber,
        TextView tvSender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatStatus = chatStatus;
        this.chatText = chatText;
        this.chatTime = chatTime;
        this.linearLayout13 = linearLayout13;
        this.linearLayout19 = linearLayout19;
        this.tvPhonenumber = tvPhonenumber;
        this.tvSender = tvSender;
    }

    /**
     * The subclass implementation decides whether this set schedules a rebind; getComment only
     * returns the stored reference.
     */
    public abstract void setComment(@Nullable PeldavikComment comment);

    @Nullable
    public PeldavikComment getComment() {
        return mComment;
    }

    public abstract void setRoom(@Nullable PeldavikChatRoom room);

    @Nullable
    public PeldavikChatRoom getRoom() {
        return mRoom;
    }

    public abstract void setForwarded(@Nullable Boolean forwarded);

    @Nullable
    public Boolean getForwarded() {
        return mForwarded;
    }

    public abstract void setChattime(@Nullable String chattime);

    @Nullable
    public String getChattime() {
        return mChattime;
    }

    public abstract void setShowDate(@Nullable Boolean showDate);

    @Nullable
    public Boolean getShowDate() {
        return mShowDate;
    }

    public abstract void setIsLink(@Nullable Boolean isLink);

    @Nullable
    public Boolean getIsLink() {
        return mIsLink;
    }

    /**
     * Takes the default component from DataBindingUtil, which may be null if none was set.
     */
    @NonNull
    public static LayoutBubbleTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutBubbleTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root contributes only layout parameters, and the caller must
        // attach the returned view.
        return ViewDataBinding.<LayoutBubbleTextBinding>inflateInternal(inflater, R.layout.layout_bubble_text, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBubbleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutBubbleTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller supplies layout parameters by adding the root
        // view to a container.
        return ViewDataBinding.<LayoutBubbleTextBinding>inflateInternal(inflater, R.layout.layout_bubble_text, null, false, component);
    }

    /**
     * Expects a view tree inflated from layout_bubble_text, since the cast in the next method
     * relies on the lookup for that layout id.
     */
    public static LayoutBubbleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @Deprecated
    public static LayoutBubbleTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBubbleTextBinding)bind(component, view, R.layout.layout_bubble_text);
    }
}
