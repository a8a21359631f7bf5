/*
 * Declares the views of the minimized call bar (its container, a chronometer and a title), the
 * bindable inCall flag, and static factories that inflate or bind linphone_call_minimize.
 * setInCall is abstract; the getter returns the stored value, which stays null until it is set.
 * Each factory ends in ViewDataBinding.inflateInternal or bind and casts the result to this type.
 */
package id.jalvevio.android.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LinphoneCallMinimizeBinding extends ViewDataBinding {

    /**
     * This field is protected so the implementing subclass can assign it inside setInCall.
     */
    @Bindable
    protected Boolean mInCall;

    @NonNull
    public final LinearLayout boxIncall;
    @NonNull
    public final Chronometer inCallTime;
    @NonNull
    public final TextView inCallTitle;

    protected LinphoneCallMinimizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout boxIncall,
                                          Chronometer inCallTime,
                                          TextView inCallTitle) {
        // The view fields are final and assigned once here, so the references stay fixed for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.boxIncall = boxIncall;
        this.inCallTime = inCallTime;
        this.inCallTitle = inCallTitle;
    }

    public abstract void setInCall(@Nullable Boolean inCall);

    @Nullable
    public Boolean getInCall() {
        return mInCall;
    }



    @NonNull
    public static LinphoneCallMinimizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LinphoneCallMinimizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LinphoneCallMinimizeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.jalvevio.android.R.layout.linphone_call_minimize, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LinphoneCallMinimizeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LinphoneCallMinimizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, leaving attachment to the caller.
        return (LinphoneCallMinimizeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.jalvevio.android.R.layout.linphone_call_minimize, null, false, bindingComponent);
    }
    @NonNull
    public static LinphoneCallMinimizeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static LinphoneCallMinimizeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from linphone_call_minimize instead of inflating a new
        // one.
        return (LinphoneCallMinimizeBinding)bind(bindingComponent, view, id.jalvevio.android.R.layout.linphone_call_minimize);
    }
}
