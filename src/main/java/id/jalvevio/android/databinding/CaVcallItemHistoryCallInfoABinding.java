/*
 * Declares the views and three bindable String variables of a call-history detail row, plus static
 * factories that inflate or bind R.layout.ca_vcall_item_history_call_info_a. Factories without a
 * component argument pass DataBindingUtil's default component on to their twin. The abstract
 * setters are left to the concrete class, which marks a dirty bit and schedules the rebind, while
 * the getters return the stored fields.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class CaVcallItemHistoryCallInfoABinding extends ViewDataBinding {

    public final android.widget.ImageView ivLogoCallHistory;
    public final android.widget.TextView tvStateHistoryCall;
    public final android.widget.TextView tvTimeHistoryCall;
    public final android.widget.TextView tvTitleHistoryCall;
    /**
     * The subclass setter writes this field before it notifies listeners, so a getter called from
     * a listener sees the new value.
     */
    @Bindable
    protected String mTitleState;
    @Bindable
    protected String mLogTimeCall;
    @Bindable
    protected String mMessageTypeCall;

    /**
     * The views arrive already cast from the subclass's bindings array. ivLogoCallHistory receives
     * no text; only the three TextViews do.
     */
    protected CaVcallItemHistoryCallInfoABinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLogoCallHistory
        , android.widget.TextView tvStateHistoryCall
        , android.widget.TextView tvTimeHistoryCall
        , android.widget.TextView tvTitleHistoryCall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogoCallHistory = ivLogoCallHistory;
        this.tvStateHistoryCall = tvStateHistoryCall;
        this.tvTimeHistoryCall = tvTimeHistoryCall;
        this.tvTitleHistoryCall = tvTitleHistoryCall;
    }
    public abstract void setTitleState(String TitleState);
    public String getTitleState() {
        return mTitleState;
    }
    public abstract void setLogTimeCall(String LogTimeCall);
    public String getLogTimeCall() {
        return mLogTimeCall;
    }
    public abstract void setMessageTypeCall(String MessageTypeCall);
    public String getMessageTypeCall() {
        return mMessageTypeCall;
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static CaVcallItemHistoryCallInfoABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaVcallItemHistoryCallInfoABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CaVcallItemHistoryCallInfoABinding)inflateInternal(inflater, R.layout.ca_vcall_item_history_call_info_a, root, attachToRoot, bindingComponent);
    }
    public static CaVcallItemHistoryCallInfoABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaVcallItemHistoryCallInfoABinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CaVcallItemHistoryCallInfoABinding)inflateInternal(inflater, R.layout.ca_vcall_item_history_call_info_a, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view of this layout rather than inflating a new one.
     */
    public static CaVcallItemHistoryCallInfoABinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static CaVcallItemHistoryCallInfoABinding bind(android.view.View view, Object bindingComponent) {
        return (CaVcallItemHistoryCallInfoABinding)bind(bindingComponent, view, R.layout.ca_vcall_item_history_call_info_a);
    }

}
