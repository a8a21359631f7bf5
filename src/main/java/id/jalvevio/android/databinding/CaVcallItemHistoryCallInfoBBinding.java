/*
 * Declares the single date TextView and the bindable groupDate String of
 * R.layout.ca_vcall_item_history_call_info_b, plus static factories that inflate or bind that
 * layout. Factories without a component argument forward DataBindingUtil's default component to
 * their twin, which casts the result to this type. The concrete class implements setGroupDate and
 * writes the value into tvDate.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class CaVcallItemHistoryCallInfoBBinding extends ViewDataBinding {

    public final android.widget.TextView tvDate;
    @Bindable
    protected String mGroupDate;

    /**
     * _localFieldCount is the number of observable fields the base class tracks, and the subclass
     * passes 0.
     */
    protected CaVcallItemHistoryCallInfoBBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
    }
    public abstract void setGroupDate(String GroupDate);
    public String getGroupDate() {
        return mGroupDate;
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static CaVcallItemHistoryCallInfoBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaVcallItemHistoryCallInfoBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CaVcallItemHistoryCallInfoBBinding)inflateInternal(inflater, R.layout.ca_vcall_item_history_call_info_b, root, attachToRoot, bindingComponent);
    }
    public static CaVcallItemHistoryCallInfoBBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaVcallItemHistoryCallInfoBBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CaVcallItemHistoryCallInfoBBinding)inflateInternal(inflater, R.layout.ca_vcall_item_history_call_info_b, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view of this layout rather than inflating a new one.
     */
    public static CaVcallItemHistoryCallInfoBBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static CaVcallItemHistoryCallInfoBBinding bind(android.view.View view, Object bindingComponent) {
        return (CaVcallItemHistoryCallInfoBBinding)bind(bindingComponent, view, R.layout.ca_vcall_item_history_call_info_b);
    }

}
