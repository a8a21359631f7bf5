/*
 * Abstract binding for the jalvevio_fragment_chats layout. It exposes no child views and no
 * variables, so its only use is to inflate or bind the layout and reach the root view through the
 * base class's getRoot. The four inflate overloads and two bind overloads all resolve to
 * R.layout.jalvevio_fragment_chats, and they fill in DataBindingUtil's default component when the
 * caller passes none.
 */
package com.peldavik.kiwari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldavik.kiwari.R;

/**
 * Holds the root of layout jalvevio_fragment_chats. Instances come from inflate or bind, which return the concrete subclass.
 */
public abstract class JalvevioFragmentChatsBinding extends ViewDataBinding {
    protected JalvevioFragmentChatsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the binding component, root view and observed-field count unchanged to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static JalvevioFragmentChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JalvevioFragmentChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only lends layout parameters, so a fragment can return
        // getRoot from its view-creation callback.
        return (JalvevioFragmentChatsBinding)DataBindingUtil.<JalvevioFragmentChatsBinding>inflate(inflater, R.layout.jalvevio_fragment_chats, root, attachToRoot, component);
    }

    @NonNull
    public static JalvevioFragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JalvevioFragmentChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root has no container layout parameters until it is
        // attached.
        return (JalvevioFragmentChatsBinding)DataBindingUtil.<JalvevioFragmentChatsBinding>inflate(inflater, R.layout.jalvevio_fragment_chats, null, false, component);
    }

    public static JalvevioFragmentChatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JalvevioFragmentChatsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated jalvevio_fragment_chats layout, because the
        // result is cast to this type.
        return (JalvevioFragmentChatsBinding)bind(component, view, R.layout.jalvevio_fragment_chats);
    }
}
