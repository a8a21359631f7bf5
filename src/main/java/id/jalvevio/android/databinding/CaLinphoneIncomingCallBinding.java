/*
 * Gives typed access to the seven named views of the ca_linphone_incoming_call layout: a
 * background image, three action buttons and three text views. It declares no bindable variables.
 * An instance comes either from the inflate overloads, which build the tree from that layout, or
 * from the bind overloads, which wrap a tree that was already inflated. All fields are final and
 * set once in the constructor.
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

public abstract class CaLinphoneIncomingCallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImageContainer;

    @NonNull
    public final ImageView btnAnswerVideoCall;

    @NonNull
    public final ImageView btnAnswerVoiceCall;

    @NonNull
    public final ImageView btnRejectCall;

    @NonNull
    public final TextView tvCallStats;

    @NonNull
    public final TextView tvDisplayName;

    @NonNull
    public final TextView tvPhoneNumber;

    /**
     * Subclasses must pass the views in this parameter order; swapping two ImageViews would
     * compile but attach the buttons to the wrong fields.
     */
    protected CaLinphoneIncomingCallBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView bgImageContainer, ImageView btnAnswerVideoCall,
        ImageView btnAnswerVoiceCall, ImageView btnRejectCall, TextView tvCallStats,
        TextView tvDisplayName, TextView tvPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImageContainer = bgImageContainer;
        this.btnAnswerVideoCall = btnAnswerVideoCall;
        this.btnAnswerVoiceCall = btnAnswerVoiceCall;
        this.btnRejectCall = btnRejectCall;
        this.tvCallStats = tvCallStats;
        this.tvDisplayName = tvDisplayName;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    /**
     * Uses the default component from DataBindingUtil; when attachToRoot is true the inflated tree
     * is added to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static CaLinphoneIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaLinphoneIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaLinphoneIncomingCallBinding>inflateInternal(inflater, R.layout.ca_linphone_incoming_call, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static CaLinphoneIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaLinphoneIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CaLinphoneIncomingCallBinding>inflateInternal(inflater, R.layout.ca_linphone_incoming_call, null, false, component);
    }

    /**
     * Expects the root view of an inflated ca_linphone_incoming_call layout; the binding found or
     * created for it is cast to this type.
     */
    public static CaLinphoneIncomingCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaLinphoneIncomingCallBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaLinphoneIncomingCallBinding)bind(component, view, R.layout.ca_linphone_incoming_call);
    }
}
