/*
 * Abstract holder for one chat row layout, item_peldavik_chat_file_locked, which shows a sender, a
 * timestamp and a file block with download and circular progress views, plus one bound boolean,
 * locked. Every inflate and bind overload resolves to this single layout id, passes
 * DataBindingUtil's default component when none is given, and casts the result. The concrete
 * subclass implements setLocked and decides how the flag reaches the views; this class only stores
 * the references and exposes the flag's last value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldavik.kiwari.R;
import com.peldavik.sdk.ui.view.PeldavikCircleProgress;
import com.peldavik.sdk.ui.view.PeldavikCircularImageView;

/**
 * Holds the views of layout item_peldavik_chat_file_locked (a secure file from another member). Instances come from inflate or bind, which return the concrete subclass.
 */
public abstract class ItemPeldavikChatFileLockedBinding extends ViewDataBinding {
    @NonNull
    public final PeldavikCircularImageView avatar;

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
    public final ImageView ivDownload;

    @NonNull
    public final RelativeLayout message;

    @NonNull
    public final TextView name;

    /**
     * Typed as a plain View, so callers can use only View methods on it unless they cast it.
     */
    @NonNull
    public final View originMessage;

    /**
     * A PeldavikCircleProgress view, not an int. It shares its name with nothing bound here.
     */
    @NonNull
    public final PeldavikCircleProgress progress;

    @NonNull
    public final TextView time;

    /**
     * Holds the value last passed to setLocked. It is false until then, Java's default for a
     * boolean field.
     */
    @Bindable
    protected boolean mLocked;

    protected ItemPeldavikChatFileLockedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PeldavikCircularImageView avatar, ImageView bubble, TextView date, RelativeLayout file, TextView fileName, TextView fileType, ImageView icFile, ImageView ivDownload, RelativeLayout message, TextView name, View originMessage, PeldavikCircleProgress progress, TextView time
    ) {
        // The base ViewDataBinding receives the component, root and count of observed fields. The
        // view references that follow come from the subclass's mapping of the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bubble = bubble;
        this.date = date;
        this.file = file;
        this.fileName = fileName;
        this.fileType = fileType;
        this.icFile = icFile;
        this.ivDownload = ivDownload;
        this.message = message;
        this.name = name;
        this.originMessage = originMessage;
        this.progress = progress;
        this.time = time;
    }

    public abstract void setLocked(boolean locked);

    public boolean getLocked() {
        return mLocked;
    }

    @NonNull
    public static ItemPeldavikChatFileLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeldavikChatFileLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view, as a list adapter usually does.
        return (ItemPeldavikChatFileLockedBinding)DataBindingUtil.<ItemPeldavikChatFileLockedBinding>inflate(inflater, R.layout.item_peldavik_chat_file_locked, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPeldavikChatFileLockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeldavikChatFileLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root view has no container layout parameters until it is
        // attached.
        return (ItemPeldavikChatFileLockedBinding)DataBindingUtil.<ItemPeldavikChatFileLockedBinding>inflate(inflater, R.layout.item_peldavik_chat_file_locked, null, false, component);
    }

    public static ItemPeldavikChatFileLockedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPeldavikChatFileLockedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated item_peldavik_chat_file_locked layout, because
        // the result is cast to this type.
        return (ItemPeldavikChatFileLockedBinding)bind(component, view, R.layout.item_peldavik_chat_file_locked);
    }
}
