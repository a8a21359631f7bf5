/*
 * Declares the binding for a system message row: one text view plus a comment variable. Static
 * methods either inflate the chat_item_system layout or bind to an existing view. The concrete
 * subclass supplies setComment and decides how the comment reaches the view.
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

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;

public abstract class ChatItemSystemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMessage;
    /**
     * Holds the last comment given to setComment; getComment returns it as is, and it may be null.
     */
    @Bindable
    protected PeldavikComment mComment;
    protected ChatItemSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
    }
    public abstract void setComment(@Nullable PeldavikComment Comment);
    @Nullable
    public PeldavikComment getComment() {
        return mComment;
    }

    @NonNull
    public static ChatItemSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChatItemSystemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_item_system, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChatItemSystemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_item_system, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated chat_item_system view, using the default component.
     */
    public static ChatItemSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatItemSystemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatItemSystemBinding)bind(bindingComponent, view, R.layout.chat_item_system);
    }
}
