/*
 * Declares the view holder for a chat file item: twelve public final views plus static factories.
 * inflate builds the view tree from the layout resource, and bind wraps a view that was already
 * inflated. Both go through DataBindingUtil or the base bind, so callers only ever hold this
 * abstract type. The overloads without a component fall back to DataBindingUtil's default
 * component before delegating.
 */
package com.peldavik.kiwari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.kiwari.R;
import com.peldavik.sdk.ui.view.PeldavikCircleProgress;

/**
 * Holds the views of layout item_peldavik_chat_sft_me. Instances come from inflate or bind, which
 * return the concrete subclass.
 */
public abstract class ItemPeldavikChatSftMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bubble;
    @NonNull
    public final TextView date;
    @NonNull
    public final RelativeLayout file;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView fileType;
    @NonNull
    public final ImageView icFile;
    @NonNull
    public final ImageView iconRead;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final RelativeLayout message;
    @NonNull
    public final View originMessage;
    @NonNull
    public final PeldavikCircleProgress progress;
    @NonNull
    public final TextView time;
    /**
     * The subclass passes 0 for _localFieldCount, the number of observable fields the base class
     * tracks. The view parameters come in alphabetical field order, and the subclass's casts must
     * follow that order rather than the slot order.
     */
    protected ItemPeldavikChatSftMeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bubble, TextView date, RelativeLayout file, TextView fileName, TextView fileType
        , ImageView icFile, ImageView iconRead, ImageView ivDownload, RelativeLayout message
        , View originMessage, PeldavikCircleProgress progress, TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.date = date;
        this.file = file;
        this.fileName = fileName;
        this.fileType = fileType;
        this.icFile = icFile;
        this.iconRead = iconRead;
        this.ivDownload = ivDownload;
        this.message = message;
        this.originMessage = originMessage;
        this.progress = progress;
        this.time = time;
    }
    @NonNull
    public static ItemPeldavikChatSftMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent only supplies layout parameters for the
        // inflated root; with true, the root is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPeldavikChatSftMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemPeldavikChatSftMeBinding)DataBindingUtil.<ItemPeldavikChatSftMeBinding>inflate(inflater, R.layout.item_peldavik_chat_sft_me, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPeldavikChatSftMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPeldavikChatSftMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false return a detached view whose XML layout parameters are not
        // resolved against any parent, so the caller must add it to a parent later.
        return (ItemPeldavikChatSftMeBinding)DataBindingUtil.<ItemPeldavikChatSftMeBinding>inflate(inflater, R.layout.item_peldavik_chat_sft_me, null, false, component);
    }
    public static ItemPeldavikChatSftMeBinding bind(@NonNull View view) {
        // The view must come from item_peldavik_chat_sft_me; the layout id passed below is fixed to
        // it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPeldavikChatSftMeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The base bind returns the result typed as ViewDataBinding, hence the cast. The fixed
        // layout id means this overload has the same requirement on the view as the one above.
        return (ItemPeldavikChatSftMeBinding)bind(component, view, R.layout.item_peldavik_chat_sft_me);
    }
}
