/*
 * Connects the story list layout to three bound values: two nullable Booleans that hide the newest
 * and seen story sections, and a user whose avatar URL goes to the avatar image. The public
 * constructor maps the view tree into a 19-slot array, hands the slots to the superclass fields
 * and schedules a first full bind. Each setter stores its value, sets one dirty bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears the bits in one
 * locked step and updates only the views whose inputs changed.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class ActivityAllStoryBindingImpl extends ActivityAllStoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 10 to 18 are views reached only
        // by id, while slots 0 to 9 are the root and the views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.view_story, 12);
        sViewsWithIds.put(R.id.ic_add_story, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.txt_my_story, 15);
        sViewsWithIds.put(R.id.txt_create_new_story, 16);
        sViewsWithIds.put(R.id.cv_avatar, 17);
        sViewsWithIds.put(R.id.divider, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAllStoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest index used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAllStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. No variable is watched for inner changes,
        // which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Clears the tags on the views that receive bound values once they are mapped.
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.imgAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvNewestStory.setTag(null);
        this.rvSeenStory.setTag(null);
        this.txtNewestStory.setTag(null);
        this.txtSeenStory.setTag(null);
        // Registers this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Schedules the first pass so the bound views are set even if no setter is ever called. In
        // that case null Booleans show both sections and a null avatar URL is passed on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Each mask tested in executeBindings (0x9, 0xa, 0xc)
                // contains it, so all three groups of views update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not handled here makes the method return false, so the caller learns this layout
        // has no such variable. A value of the wrong type throws ClassCastException in the cast.
        if (94 == variableId) {
            setNewestEmpty((java.lang.Boolean) variable);
        }
        else if (152 == variableId) {
            setUser((id.jalvevio.domain.models.user.CaUser) variable);
        }
        else if (126 == variableId) {
            setSeenEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewestEmpty(@Nullable java.lang.Boolean NewestEmpty) {
        this.mNewestEmpty = NewestEmpty;
        synchronized(this) {
            // Only the flag update is locked, and the field write happens before it.
            // notifyPropertyChanged then reports variable 94 to property listeners of this
            // binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable id.jalvevio.domain.models.user.CaUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 is the user's flag, read through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setSeenEmpty(@Nullable java.lang.Boolean SeenEmpty) {
        this.mSeenEmpty = SeenEmpty;
        synchronized(this) {
            // Bit 0x4 is seenEmpty's flag, read through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setter that runs during this pass
            // sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean newestEmpty = mNewestEmpty;
        int newestEmptyViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSeenEmptyViewGONEViewVISIBLE = 0;
        id.jalvevio.domain.models.user.CaUser user = mUser;
        java.lang.String userAvatar_url = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewestEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSeenEmpty = false;
        java.lang.Boolean seenEmpty = mSeenEmpty;

        // Mask 0x9 is newestEmpty's bit plus full refresh. safeUnbox turns null into false, so
        // TRUE gives View.GONE while null or FALSE gives View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(newestEmpty)
                    androidxDatabindingViewDataBindingSafeUnboxNewestEmpty = androidx.databinding.ViewDataBinding.safeUnbox(newestEmpty);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxNewestEmpty) {
                            // Bits 0x10 to 0x80 only record which branch was taken; none of the
                            // masks tested later include them.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(newestEmpty) ? View.GONE : View.VISIBLE
                    newestEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxNewestEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null user leaves the URL null, and that null is still handed to the image
                // adapter below.
                if (user != null) {
                    // read user.getAvatar_url()
                    userAvatar_url = user.getAvatar_url();
                }
        }
        // The seen section follows the same rule: mask 0xc is seenEmpty's bit plus full refresh,
        // and null counts as false, so the section stays visible.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(seenEmpty)
                    androidxDatabindingViewDataBindingSafeUnboxSeenEmpty = androidx.databinding.ViewDataBinding.safeUnbox(seenEmpty);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSeenEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(seenEmpty) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxSeenEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSeenEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The four views of the newest section always share one visibility. They are left
            // untouched when only user or seenEmpty changed.
            this.divider1.setVisibility(newestEmptyViewGONEViewVISIBLE);
            this.divider2.setVisibility(newestEmptyViewGONEViewVISIBLE);
            this.rvNewestStory.setVisibility(newestEmptyViewGONEViewVISIBLE);
            this.txtNewestStory.setVisibility(newestEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.divider3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSeenEmptyViewGONEViewVISIBLE);
            this.divider4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSeenEmptyViewGONEViewVISIBLE);
            this.rvSeenStory.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSeenEmptyViewGONEViewVISIBLE);
            this.txtSeenStory.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSeenEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only on a user change or a full refresh, so toggling either Boolean does not
            // reload the avatar.
            BindingAdapters.setGlideImageNoResize(this.imgAvatar, userAvatar_url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newestEmpty
        flag 1 (0x2L): user
        flag 2 (0x4L): seenEmpty
        flag 3 (0x8L): null
        flag 4 (0x10L): newestEmpty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): newestEmpty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): seenEmpty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): seenEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
