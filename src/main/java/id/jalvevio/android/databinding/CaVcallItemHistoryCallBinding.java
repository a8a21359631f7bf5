/*
 * Declares the view fields and three bindable String variables of the call-history item layout,
 * plus static factories that inflate or bind it. Each factory without a component argument passes
 * DataBindingUtil's default component to its twin, which inflates or binds
 * R.layout.ca_vcall_item_history_call and casts the result to this type. Setters are abstract so
 * the concrete class can mark its dirty bit and schedule a rebind, and the getters just return the
 * stored fields.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class CaVcallItemHistoryCallBinding extends ViewDataBinding {

    public final de.hdodenhof.circleimageview.CircleImageView ivAvatarCallHistory;
    public final android.widget.ImageView ivAvatarLogoCallHistory;
    public final android.widget.RelativeLayout rlContainerAvatar;
    public final android.widget.TextView tvDateHistoryCall;
    public final android.widget.TextView tvNameHistoryCall;
    public final android.widget.TextView tvStateHistoryCall;
    @Bindable
    protected String mDisplayName;
    @Bindable
    protected String mState;
    @Bindable
    protected String mLogTimeCall;

    /**
     * The subclass passes the views in this order after casting them from its bindings array.
     * _localFieldCount is the number of observable fields the base class tracks, and the subclass
     * passes 0.
     */
    protected CaVcallItemHistoryCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivAvatarCallHistory
        , android.widget.ImageView ivAvatarLogoCallHistory
        , android.widget.RelativeLayout rlContainerAvatar
        , android.widget.TextView tvDateHistoryCall
        , android.widget.TextView tvNameHistoryCall
        , android.widget.TextView tvStateHistoryCall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatarCallHistory = ivAvatarCallHistory;
        this.ivAvatarLogoCallHistory = ivAvatarLogoCallHistory;
        this.rlContainerAvatar = rlContainerAvatar;
        this.tvDateHistoryCall = tvDateHistoryCall;
        this.tvNameHistoryCall = tvNameHistoryCall;
        this.tvStateHistoryCall = tvStateHistoryCall;
    }
    public abstract void setDisplayName(String DisplayName);
    public String getDisplayName() {
        return mDisplayName;
    }
    public abstract void setState(String State);
    public String getState() {
        return mState;
    }
    public abstract void setLogTimeCall(String LogTimeCall);
    public String getLogTimeCall() {
        return mLogTimeCall;
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static CaVcallItemHistoryCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaVcallItemHistoryCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CaVcallItemHistoryCallBinding)inflateInternal(inflater, R.layout.ca_vcall_item_history_call, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root view is left unattached.
     */
    public static CaVcallItemHistoryCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaVcallItemHistoryCallBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CaVcallItemHistoryCallBinding)inflateInternal(inflater, R.layout.ca_vcall_item_history_call, null, false, bindingComponent);
    }
    /**
     * Wraps an existing, already inflated view of this layout instead of creating a new one.
     */
    public static CaVcallItemHistoryCallBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static CaVcallItemHistoryCallBinding bind(android.view.View view, Object bindingComponent) {
        return (CaVcallItemHistoryCallBinding)bind(bindingComponent, view, R.layout.ca_vcall_item_history_call);
    }

}
