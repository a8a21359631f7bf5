/*
 * Declares the views of the reconnect panel (the root container, a cancel button, an image and a
 * title), a bindable reconnecting flag, and static factories that inflate or bind
 * linphone_reconnect. setReconnecting is abstract, so how the flag reaches the views is left to a
 * subclass. getReconnecting returns the stored value, which stays null until it is set. Each
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or bind and casts the result to
 * this type.
 */
package id.jalvevio.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LinphoneReconnectBinding extends ViewDataBinding {

    /**
     * This field is protected so a subclass setter can assign it directly.
     */
    @Bindable
    protected Boolean mReconnecting;

    @NonNull
    public final ConstraintLayout boxReconnect;
    @NonNull
    public final Button btnCancleReconnect;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final TextView inCallTitle;

    protected LinphoneReconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout boxReconnect,
                                       Button btnCancleReconnect,
                                       ImageView imageView6,
                                       TextView inCallTitle) {
        // The view fields are final and set once here, from the views the subclass constructor
        // passes in.
        super(_bindingComponent, _root, _localFieldCount);
        this.boxReconnect = boxReconnect;
        this.btnCancleReconnect = btnCancleReconnect;
        this.imageView6 = imageView6;
        this.inCallTitle = inCallTitle;
    }

    public abstract void setReconnecting(@Nullable Boolean reconnecting);

    @Nullable
    public Boolean getReconnecting() {
        return mReconnecting;
    }



    @NonNull
    public static LinphoneReconnectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and defers to the deprecated overload,
        // which does the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LinphoneReconnectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LinphoneReconnectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.jalvevio.android.R.layout.linphone_reconnect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LinphoneReconnectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LinphoneReconnectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
        return (LinphoneReconnectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.jalvevio.android.R.layout.linphone_reconnect, null, false, bindingComponent);
    }
    @NonNull
    public static LinphoneReconnectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static LinphoneReconnectBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view of linphone_reconnect rather than inflating a new one.
        return (LinphoneReconnectBinding)bind(bindingComponent, view, id.jalvevio.android.R.layout.linphone_reconnect);
    }
}
