/*
 * Gives typed access to the five named views of the ca_linphone_outgoing_call layout: a background
 * image, an end-call button and three text views. It declares no bindable variables. Instances
 * come from the inflate overloads, which build the tree from that layout, or from the bind
 * overloads, which wrap an existing tree.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class CaLinphoneOutgoingCallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImageContainer;

    @NonNull
    public final ImageView btnEndCall;

    @NonNull
    public final TextView tvCallStats;

    @NonNull
    public final TextView tvDisplayName;

    @NonNull
    public final TextView tvPhoneNumber;

    /**
     * Subclasses must pass the views in this exact order; the three TextViews share a type, so a
     * swap would not be caught when compiling.
     */
    protected CaLinphoneOutgoingCallBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView bgImageContainer, ImageView btnEndCall,
        TextView tvCallStats, TextView tvDisplayName, TextView tvPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImageContainer = bgImageContainer;
        this.btnEndCall = btnEndCall;
        this.tvCallStats = tvCallStats;
        this.tvDisplayName = tvDisplayName;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    /**
     * Passes the default component from DataBindingUtil; attachToRoot decides whether the new tree
     * is added to root.
     */
    @NonNull
    public static CaLinphoneOutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaLinphoneOutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaLinphoneOutgoingCallBinding>inflateInternal(inflater, R.layout.ca_linphone_outgoing_call, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the caller must place getRoot() in its own container.
     */
    @NonNull
    public static CaLinphoneOutgoingCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaLinphoneOutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CaLinphoneOutgoingCallBinding>inflateInternal(inflater, R.layout.ca_linphone_outgoing_call, null, false, component);
    }

    /**
     * The view must be the root of an inflated ca_linphone_outgoing_call layout; the binding found
     * or created for it is cast to this type.
     */
    public static CaLinphoneOutgoingCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaLinphoneOutgoingCallBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaLinphoneOutgoingCallBinding)bind(component, view, R.layout.ca_linphone_outgoing_call);
    }
}
