/*
 * Abstract holder for the item_peldavik_chat_sft_system_message layout: two emoji-capable text
 * views, a date label and the message container. It also carries five bound variables that
 * subclasses apply through the abstract setters. Getters return the protected fields as last set,
 * so booleans read false and the object variables read null before any setter runs. The inflate
 * and bind overloads all resolve to this layout id and use DataBindingUtil's default component
 * when none is given.
 */
package com.peldavik.kiwari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldavik.kiwari.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Holds the views of layout item_peldavik_chat_sft_system_message (a request to unlock a secure file, or its answer). Instances come from inflate or bind, which return the concrete subclass.
 */
public abstract class ItemPeldavikChatSftSystemMessageBinding extends ViewDataBinding {
    @NonNull
    public final EmojiTextView contents;

    @NonNull
    public final EmojiTextView contents2;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout message;

    /**
     * False until setAccept is called. getAccept reads it back.
     */
    @Bindable
    protected boolean mAccept;

    /**
     * Holds the PeldavikComment last passed to setC, or null.
     */
    @Bindable
    protected PeldavikComment mC;

    /**
     * Holds the name last passed to setFileName, or null.
     */
    @Bindable
    protected String mFileName;

    /**
     * False until setResponse is called. getResponse reads it back.
     */
    @Bindable
    protected boolean mResponse;

    /**
     * Holds the value last passed to setSender, or null.
     */
    @Bindable
    protected String mSender;

    protected ItemPeldavikChatSftSystemMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EmojiTextView contents, EmojiTextView contents2, TextView date, LinearLayout message
    ) {
        // Passes the component, root and observed-field count to ViewDataBinding, then keeps the
        // four mapped views for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.contents = contents;
        this.contents2 = contents2;
        this.date = date;
        this.message = message;
    }

    public abstract void setAccept(boolean accept);

    public boolean getAccept() {
        return mAccept;
    }

    public abstract void setC(@Nullable PeldavikComment c);

    @Nullable
    public PeldavikComment getC() {
        return mC;
    }

    public abstract void setFileName(@Nullable String fileName);

    @Nullable
    public String getFileName() {
        return mFileName;
    }

    public abstract void setResponse(boolean response);

    public boolean getResponse() {
        return mResponse;
    }

    public abstract void setSender(@Nullable String sender);

    @Nullable
    public String getSender() {
        return mSender;
    }

    @NonNull
    public static ItemPeldavikChatSftSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeldavikChatSftSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must
        // attach the returned view.
        return (ItemPeldavikChatSftSystemMessageBinding)DataBindingUtil.<ItemPeldavikChatSftSystemMessageBinding>inflate(inflater, R.layout.item_peldavik_chat_sft_system_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPeldavikChatSftSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeldavikChatSftSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller must place the root view in a container.
        return (ItemPeldavikChatSftSystemMessageBinding)DataBindingUtil.<ItemPeldavikChatSftSystemMessageBinding>inflate(inflater, R.layout.item_peldavik_chat_sft_system_message, null, false, component);
    }

    public static ItemPeldavikChatSftSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPeldavikChatSftSystemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated item_peldavik_chat_sft_system_message layout,
        // because the result is cast to this type.
        return (ItemPeldavikChatSftSystemMessageBinding)bind(component, view, R.layout.item_peldavik_chat_sft_system_message);
    }
}
