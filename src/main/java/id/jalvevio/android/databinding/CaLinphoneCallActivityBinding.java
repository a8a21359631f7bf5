/*
 * Gives typed access to the views of the ca_linphone_call_activity layout, plus one nullable
 * Boolean variable, pipMode. Callers get an instance either through inflate, which builds the view
 * tree from that layout, or through bind, which wraps a tree that was already inflated. Both
 * return the concrete subclass that the data binding runtime picks for the layout. Each view field
 * is set once in the constructor and never changes. pipMode is written through the abstract
 * setPipMode and read back through getPipMode.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class CaLinphoneCallActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImageContainer;

    @NonNull
    public final ImageView btnMic;

    @NonNull
    public final ImageView btnSpeaker;

    @NonNull
    public final LinearLayout containerCallSet;

    @NonNull
    public final Chronometer inCallTime;

    @NonNull
    public final ImageView ivRejectCall;

    @NonNull
    public final TextView pipCallName;

    @NonNull
    public final Chronometer pipCallTime;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvDisplayName;

    @NonNull
    public final TextView tvDisplayTimeMessage;

    @NonNull
    public final TextView txtMic;

    @NonNull
    public final RelativeLayout viewNonPip;

    @NonNull
    public final LinearLayout viewPip;

    /**
     * Holds the last value given to setPipMode and stays null until one is set; the subclass
     * writes it and marks it dirty so the visibilities get recomputed.
     */
    @Bindable
    protected Boolean mPipMode;

    /**
     * Subclasses must pass the views in this exact order; several share a type, so a misordered
     * call would still compile but fill the wrong fields.
     */
    protected CaLinphoneCallActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bgImageContainer, ImageView btnMic, ImageView btnSpeaker,
        LinearLayout containerCallSet, Chronometer inCallTime, ImageView ivRejectCall,
        TextView pipCallName, Chronometer pipCallTime, RelativeLayout rlContainer,
        TextView tvDisplayName, TextView tvDisplayTimeMessage, TextView txtMic,
        RelativeLayout viewNonPip, LinearLayout viewPip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImageContainer = bgImageContainer;
        this.btnMic = btnMic;
        this.btnSpeaker = btnSpeaker;
        this.containerCallSet = containerCallSet;
        this.inCallTime = inCallTime;
        this.ivRejectCall = ivRejectCall;
        this.pipCallName = pipCallName;
        this.pipCallTime = pipCallTime;
        this.rlContainer = rlContainer;
        this.tvDisplayName = tvDisplayName;
        this.tvDisplayTimeMessage = tvDisplayTimeMessage;
        this.txtMic = txtMic;
        this.viewNonPip = viewNonPip;
        this.viewPip = viewPip;
    }

    /**
     * Has no body here; getPipMode only returns what the implementation stores in mPipMode.
     */
    public abstract void setPipMode(@Nullable Boolean pipMode);

    @Nullable
    public Boolean getPipMode() {
        return mPipMode;
    }

    /**
     * Delegates with the default component from DataBindingUtil; when attachToRoot is true the new
     * tree is added to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static CaLinphoneCallActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaLinphoneCallActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaLinphoneCallActivityBinding>inflateInternal(inflater, R.layout.ca_linphone_call_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() in a
     * container itself.
     */
    @NonNull
    public static CaLinphoneCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaLinphoneCallActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CaLinphoneCallActivityBinding>inflateInternal(inflater, R.layout.ca_linphone_call_activity, null, false, component);
    }

    /**
     * The view must be the root of an inflated ca_linphone_call_activity layout; the binding found
     * or created for it is cast to this type.
     */
    public static CaLinphoneCallActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaLinphoneCallActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaLinphoneCallActivityBinding)bind(component, view, R.layout.ca_linphone_call_activity);
    }
}
