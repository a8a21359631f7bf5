/*
 * Gives typed access to the views of the ca_vcall_activity_info_call layout: an app bar with a
 * toolbar, a circular avatar, two action icons and a RecyclerView. It also holds two nullable
 * String variables, displayName and statusPerson. The setters are abstract and the getters return
 * the last stored value, so the concrete subclass decides how a new value reaches the views.
 * Instances come from the inflate overloads, or from bind on a tree that was already inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class CaVcallActivityInfoCallBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView ivActionMessage;

    @NonNull
    public final ImageView ivActionPhoneCall;

    @NonNull
    public final CircleImageView ivAvatarCallHistory;

    @NonNull
    public final LinearLayout llContainerIvAction;

    @NonNull
    public final RecyclerView rvLogHistory;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvNameHistoryCall;

    @NonNull
    public final TextView tvStateHistoryCall;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Holds the last value given to setDisplayName; it stays null until one is set.
     */
    @Bindable
    protected String mDisplayName;

    /**
     * Holds the last value given to setStatusPerson; it stays null until one is set.
     */
    @Bindable
    protected String mStatusPerson;

    /**
     * Views must be passed in this order; several share the ImageView or TextView type, so a
     * misordered call still compiles.
     */
    protected CaVcallActivityInfoCallBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, ImageView ivActionMessage,
        ImageView ivActionPhoneCall, CircleImageView ivAvatarCallHistory,
        LinearLayout llContainerIvAction, RecyclerView rvLogHistory, MaterialToolbar toolbar,
        TextView tvNameHistoryCall, TextView tvStateHistoryCall, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivActionMessage = ivActionMessage;
        this.ivActionPhoneCall = ivActionPhoneCall;
        this.ivAvatarCallHistory = ivAvatarCallHistory;
        this.llContainerIvAction = llContainerIvAction;
        this.rvLogHistory = rvLogHistory;
        this.toolbar = toolbar;
        this.tvNameHistoryCall = tvNameHistoryCall;
        this.tvStateHistoryCall = tvStateHistoryCall;
        this.viewLine = viewLine;
    }

    /**
     * Has no body here; getDisplayName only returns what the implementation stores in
     * mDisplayName.
     */
    public abstract void setDisplayName(@Nullable String displayName);

    @Nullable
    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * Has no body here; getStatusPerson only returns what the implementation stores in
     * mStatusPerson.
     */
    public abstract void setStatusPerson(@Nullable String statusPerson);

    @Nullable
    public String getStatusPerson() {
        return mStatusPerson;
    }

    /**
     * Uses the default component from DataBindingUtil; when attachToRoot is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static CaVcallActivityInfoCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaVcallActivityInfoCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaVcallActivityInfoCallBinding>inflateInternal(inflater, R.layout.ca_vcall_activity_info_call, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller attaches getRoot() itself, for example by passing
     * it to setContentView.
     */
    @NonNull
    public static CaVcallActivityInfoCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaVcallActivityInfoCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CaVcallActivityInfoCallBinding>inflateInternal(inflater, R.layout.ca_vcall_activity_info_call, null, false, component);
    }

    /**
     * Expects the root of an inflated ca_vcall_activity_info_call layout; the binding found or
     * created for it is cast to this type.
     */
    public static CaVcallActivityInfoCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaVcallActivityInfoCallBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaVcallActivityInfoCallBinding)bind(component, view, R.layout.ca_vcall_activity_info_call);
    }
}
