/*
 * Holds typed references to the views of the activity_group_info layout, together with seven
 * bindable values: a GroupInfoViewModel, two Boolean flags, two Integers, a Long and a String.
 * Each value lives in a protected field that a plain getter reads. Each setter is abstract, so a
 * concrete subclass decides how a new value is stored and applied. Instances come from the inflate
 * overloads, which default the binding component and name the layout id, or from bind on an
 * already inflated view.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.group_info.GroupInfoViewModel;

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {

    /**
     * All view fields are final and set once in the constructor. Their declared types rule:
     * btnDeleteGrup and btnLeaveGrup are TextViews, btnSunyi is a ConstraintLayout and
     * tvMemberList is a RelativeLayout, whatever their names suggest.
     */
    public final AppBarLayout appBar;

    public final TextView btnDeleteGrup;

    public final TextView btnLeaveGrup;

    public final LinearLayout btnMedia;

    public final ImageView btnSearch;

    public final ConstraintLayout btnSunyi;

    public final LinearLayout coordinator;

    public final TextView groupLeaveInfo;

    public final ImageView imageView4;

    public final CircleImageView ivChangeGroupAvatar;

    public final ImageView ivChangeGroupName;

    public final ImageView ivGroupAvatar;

    public final LinearLayout layoutInfo;

    public final LinearLayout linearLayout3;

    public final ProgressBar progressBar;

    public final RecyclerView rvParticipants;

    public final RecyclerView rvPreview;

    public final TextView textView10;

    public final TextView textView12;

    public final TextView textView9;

    public final MaterialToolbar toolbar;

    public final TextView tvGroupDesc;

    public final TextView tvGroupMemberCounter;

    public final TextView tvGroupName;

    public final TextView tvInfo;

    public final RelativeLayout tvMemberList;

    /**
     * view14, view15, view2 and view3 are typed only as View, so any widget-specific call on them
     * needs a cast.
     */
    public final View view14;

    public final View view15;

    public final View view2;

    public final View view3;

    /**
     * The bindable fields are protected so the concrete subclass can write them. Every one is a
     * reference type, so each starts as null until its setter first runs.
     */
    @Bindable
    protected GroupInfoViewModel mVm;

    /**
     * A boxed Boolean can be null as well as true or false. Unboxing it before it is set throws
     * NullPointerException, and so does mMuted.
     */
    @Bindable
    protected Boolean mAdmin;

    /**
     * Boxed Integer: reading it as an int before setMediaCount has run fails on null. The same
     * holds for mData.
     */
    @Bindable
    protected Integer mMediaCount;

    @Bindable
    protected Integer mData;

    @Bindable
    protected Boolean mMuted;

    /**
     * A boxed Long, so an unset value (null) stays distinct from zero.
     */
    @Bindable
    protected Long mMuteUntil;

    @Bindable
    protected String mMuteType;

    /**
     * Receives every view in one fixed order that mirrors the field list. Swapping two arguments
     * of the same type, such as two TextViews, would still compile but wire the wrong view into
     * the field.
     */
    protected ActivityGroupInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, TextView btnDeleteGrup,
            TextView btnLeaveGrup, LinearLayout btnMedia, ImageView btnSearch,
            ConstraintLayout btnSunyi, LinearLayout coordinator, TextView groupLeaveInfo,
            ImageView imageView4, CircleImageView ivChangeGroupAvatar, ImageView ivChangeGroupName,
            ImageView ivGroupAvatar, LinearLayout layoutInfo, LinearLayout linearLayout3,
            ProgressBar progressBar, RecyclerView rvParticipants, RecyclerView rvPreview,
            TextView textView10, TextView textView12, TextView textView9, MaterialToolbar toolbar,
            TextView tvGroupDesc, TextView tvGroupMemberCounter, TextView tvGroupName,
            TextView tvInfo, RelativeLayout tvMemberList, View view14, View view15, View view2,
            View view3) {
        // _localFieldCount tells the parent how many observable fields the concrete binding
        // tracks.
        super( _bindingComponent,  _root,  _localFieldCount);
        this.appBar = appBar;
        this.btnDeleteGrup = btnDeleteGrup;
        this.btnLeaveGrup = btnLeaveGrup;
        this.btnMedia = btnMedia;
        this.btnSearch = btnSearch;
        this.btnSunyi = btnSunyi;
        this.coordinator = coordinator;
        this.groupLeaveInfo = groupLeaveInfo;
        this.imageView4 = imageView4;
        this.ivChangeGroupAvatar = ivChangeGroupAvatar;
        this.ivChangeGroupName = ivChangeGroupName;
        this.ivGroupAvatar = ivGroupAvatar;
        this.layoutInfo = layoutInfo;
        this.linearLayout3 = linearLayout3;
        this.progressBar = progressBar;
        this.rvParticipants = rvParticipants;
        this.rvPreview = rvPreview;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.textView9 = textView9;
        this.toolbar = toolbar;
        this.tvGroupDesc = tvGroupDesc;
        this.tvGroupMemberCounter = tvGroupMemberCounter;
        this.tvGroupName = tvGroupName;
        this.tvInfo = tvInfo;
        this.tvMemberList = tvMemberList;
        this.view14 = view14;
        this.view15 = view15;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Setter left abstract; the getter just returns whatever was last stored in mVm, or null if
     * nothing was.
     */
    public abstract void setVm( GroupInfoViewModel vm);
    public GroupInfoViewModel getVm() {
        return mVm;
    }

    public abstract void setAdmin( Boolean admin);
    public Boolean getAdmin() {
        return mAdmin;
    }

    public abstract void setMediaCount( Integer mediaCount);
    public Integer getMediaCount() {
        return mMediaCount;
    }

    public abstract void setData( Integer data);
    public Integer getData() {
        return mData;
    }

    public abstract void setMuted( Boolean muted);
    public Boolean getMuted() {
        return mMuted;
    }

    /**
     * muteUntil is passed as a boxed Long, and getMuteUntil returns it unchanged, including null.
     */
    public abstract void setMuteUntil( Long muteUntil);
    public Long getMuteUntil() {
        return mMuteUntil;
    }

    public abstract void setMuteType( String muteType);
    public String getMuteType() {
        return mMuteType;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters for the inflated tree.
     */
    public static ActivityGroupInfoBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot) {
        return inflate( inflater, root,  attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupInfoBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot,  Object component) {
        return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal( inflater, R.layout.activity_group_info, root, attachToRoot,  component);
    }

    /**
     * Inflates with no parent, so the returned tree is detached.
     */
    public static ActivityGroupInfoBinding inflate( LayoutInflater inflater) {
        return inflate( inflater,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupInfoBinding inflate( LayoutInflater inflater,  Object component) {
        return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal( inflater, R.layout.activity_group_info, null, false,  component);
    }

    /**
     * Expects a view inflated from activity_group_info, and casts the binding it gets back to this
     * type.
     */
    public static ActivityGroupInfoBinding bind( View view) {
        return bind( view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupInfoBinding bind( View view,  Object component) {
        return (ActivityGroupInfoBinding)bind( component, view, R.layout.activity_group_info);
    }





}
