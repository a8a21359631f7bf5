/*
 * Holds typed references to the views with ids in the contact-info layout, along with five
 * bindable variables, and provides the static entry points that inflate or attach that layout.
 * ActivityContactInfoBindingImpl implements the setters: each one stores its value, marks it dirty
 * and schedules a rebind, while the getters here only return the stored fields. Callers get an
 * instance through inflate or bind, then push a view model and the mute and presence values
 * through the setters. The views refresh on the next binding pass.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel;

public abstract class ActivityContactInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView btnBlock;

    @NonNull
    public final ImageView btnChat;

    @NonNull
    public final LinearLayout btnMedia;

    @NonNull
    public final ImageView btnNewChat;

    @NonNull
    public final ConstraintLayout btnSunyi;

    @NonNull
    public final View divider3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final TextView profileDescription;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final TextView profilePhone;

    /**
     * Its visibility follows the view model's mediaLoading value: VISIBLE when true, and GONE when
     * false or null.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Shown only while mediaCount is above zero; a count of zero or null hides it with GONE.
     */
    @NonNull
    public final RecyclerView rvPreview;

    /**
     * Visible only when muted unboxes to true; this view is also handed to the muted binding
     * adapter together with muteUntil and muteType.
     */
    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView12;

    /**
     * Shows onlinePresence as its text on each pass where that variable changed or a full rebind
     * runs.
     */
    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView titleLink;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvLinkShare;

    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * View model whose mediaLoading and mediaCount LiveData are observed; setting null drops both
     * observations, and the dependent views fall back to the false and zero cases.
     */
    @Bindable
    protected ContactInfoViewModel mVm;

    /**
     * Boxed, so it may be null; null unboxes to false and hides textView10.
     */
    @Bindable
    protected Boolean mMuted;

    @Bindable
    protected Long mMuteUntil;

    @Bindable
    protected String mMuteType;

    @Bindable
    protected String mOnlinePresence;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, two LiveData here.
     * The view arguments arrive already cast from the mapped bindings array in this exact order,
     * so reordering parameters would bind views to the wrong fields.
     */
    protected ActivityContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, TextView btnBlock,
            ImageView btnChat, LinearLayout btnMedia, ImageView btnNewChat, ConstraintLayout btnSunyi, View divider3,
            ImageView imageView4, LinearLayout linearLayout3, TextView profileDescription, ImageView profileImage,
            TextView profileName, TextView profilePhone,
            ProgressBar progressBar, RecyclerView rvPreview, TextView textView10, TextView textView12, TextView textView2,
            TextView textView3, TextView textView6, TextView textView7,
            TextView textView9, TextView titleLink, MaterialToolbar toolbar, TextView tvLinkShare, View view,
            View view2, View view3, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnBlock = btnBlock;
        this.btnChat = btnChat;
        this.btnMedia = btnMedia;
        this.btnNewChat = btnNewChat;
        this.btnSunyi = btnSunyi;
        this.divider3 = divider3;
        this.imageView4 = imageView4;
        this.linearLayout3 = linearLayout3;
        this.profileDescription = profileDescription;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.profilePhone = profilePhone;
        this.progressBar = progressBar;
        this.rvPreview = rvPreview;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.titleLink = titleLink;
        this.toolbar = toolbar;
        this.tvLinkShare = tvLinkShare;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    /**
     * Implemented by the subclass; the value is stored in mVm and read at the next
     * executeBindings.
     */
    public abstract void setVm(@Nullable ContactInfoViewModel vm);

    @Nullable
    public ContactInfoViewModel getVm() {
        return mVm;
    }

    public abstract void setMuted(@Nullable Boolean muted);

    @Nullable
    public Boolean getMuted() {
        return mMuted;
    }

    public abstract void setMuteUntil(@Nullable Long muteUntil);

    @Nullable
    public Long getMuteUntil() {
        return mMuteUntil;
    }

    public abstract void setMuteType(@Nullable String muteType);

    @Nullable
    public String getMuteType() {
        return mMuteType;
    }

    public abstract void setOnlinePresence(@Nullable String onlinePresence);

    @Nullable
    public String getOnlinePresence() {
        return mOnlinePresence;
    }

    /**
     * Uses the default component registered with DataBindingUtil; when attachToRoot is true the
     * inflated tree is added to root.
     */
    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_contact_info and returns the binding class registered
        // for that layout id.
        return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, so the caller must add getRoot() to a container or
        // set it as content itself.
        return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, null, false, component);
    }

    public static ActivityContactInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated activity_contact_info layout; the result is
        // cast to this type.
        return (ActivityContactInfoBinding)bind(component, view, R.layout.activity_contact_info);
    }
}
