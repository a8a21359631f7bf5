/*
 * Holds typed references to the six views with ids in the contact-list layout and three bindable
 * variables for the syncing state, the empty-result state and the sync progress. It also offers
 * static inflate and bind entry points. The setters are abstract and are implemented by a concrete
 * subclass, and the getters here only return the stored fields.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;

public abstract class ActivityContactListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout notfound;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView syncPercent;

    @NonNull
    public final ProgressBar syncProgress;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Primitive, so it defaults to false and cannot be null, unlike the two boxed variables below.
     */
    @Bindable
    protected boolean mSyncing;

    @Bindable
    protected Boolean mNoResult;

    /**
     * A nullable Integer; this class checks no range on it.
     */
    @Bindable
    protected Integer mSyncProgressValue;

    /**
     * The view arguments must come in this order, matching how a subclass passes them from its
     * mapped bindings.
     */
    protected ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, LinearLayout notfound,
            RecyclerView recycler, TextView syncPercent, ProgressBar syncProgress,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.notfound = notfound;
        this.recycler = recycler;
        this.syncPercent = syncPercent;
        this.syncProgress = syncProgress;
        this.toolbar = toolbar;
    }

    public abstract void setSyncing(boolean syncing);

    public boolean getSyncing() {
        return mSyncing;
    }

    public abstract void setNoResult(@Nullable Boolean noResult);

    @Nullable
    public Boolean getNoResult() {
        return mNoResult;
    }

    public abstract void setSyncProgressValue(@Nullable Integer syncProgressValue);

    @Nullable
    public Integer getSyncProgressValue() {
        return mSyncProgressValue;
    }

    @NonNull
    public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_contact_list and returns the binding registered for it,
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller adds getRoot() to its container or sets it as
        // content.
        return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, null, false, component);
    }

    public static ActivityContactListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated activity_contact_list layout; the result is
        // cast to this type.
        return (ActivityContactListBinding)bind(component, view, R.layout.activity_contact_list);
    }
}
