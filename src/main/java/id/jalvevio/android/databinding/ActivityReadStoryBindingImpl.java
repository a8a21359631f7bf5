/*
 * Pushes the four variables into the read-story views and keeps the included seen-by sheet in
 * step. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes the bits and refreshes only the views whose bit, or the full-invalidate
 * bit 0x20, is set, then always rebinds the sheet. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the sheet binding, so the two act as one unit.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_read_story: the poster's avatar, name and the story's time in the toolbar, the
 * seen counter on one's own story and the reply box on another's, then the included sheet.
 */
public class ActivityReadStoryBindingImpl extends ActivityReadStoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen entries cover slots 0 through 12. The include is registered under the root,
        // slot 0, and its binding lands in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"story_bottom_sheet_user_seen"},
            new int[] {12},
            new int[] {id.jalvevio.android.R.layout.story_bottom_sheet_user_seen});
        // Slots 1 through 11 are views found by id. Slots 13 through 16 are the avatar, name, time
        // and seen-count views, which are found by binding tags and kept private.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.view_pager, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.story_indicator, 2);
        sViewsWithIds.put(id.jalvevio.android.R.id.frame_prev, 3);
        sViewsWithIds.put(id.jalvevio.android.R.id.frame_next, 4);
        sViewsWithIds.put(id.jalvevio.android.R.id.top_frame, 5);
        sViewsWithIds.put(id.jalvevio.android.R.id.toolbar, 6);
        sViewsWithIds.put(id.jalvevio.android.R.id.bottom_frame, 7);
        sViewsWithIds.put(id.jalvevio.android.R.id.seen_counter, 8);
        sViewsWithIds.put(id.jalvevio.android.R.id.view_comment, 9);
        sViewsWithIds.put(id.jalvevio.android.R.id.edt_comment, 10);
        sViewsWithIds.put(id.jalvevio.android.R.id.btn_send, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReadStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: root, eleven id views, the include and four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityReadStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the sheet binding, whose changes arrive through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (id.jalvevio.android.databinding.StoryBottomSheetUserSeenBinding) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (jp.shts.android.storiesprogressview.StoriesProgressView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // The root is a CoordinatorLayout: ReadStoryActivity hangs a BottomSheetBehavior on the
        // included seen-by sheet, its direct child.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (de.hdodenhof.circleimageview.CircleImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x20, which every mask in executeBindings contains,
                // so all four groups of views refresh.
                mDirtyFlags = 0x20L;
        }
        // The sheet is invalidated too, since its bindings run inside this binding's pass.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the sheet counts as pending here, so callers waiting on this binding
        // also wait for the sheet.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false; a matching id routes to its setter, whose cast fails
        // if the value has the wrong type.
        if (id.jalvevio.android.BR.avatarUrl == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.fullname == variableId) {
            setFullname((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.myStory == variableId) {
            setMyStory((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.storyDetail == variableId) {
            setStoryDetail((id.jalvevio.domain.models.story.StoryDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            // Bits: 0x2 avatarUrl, 0x4 fullname, 0x8 myStory, 0x10 storyDetail; each setter
            // touches only its own bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.avatarUrl);
        super.requestRebind();
    }
    public void setFullname(@Nullable java.lang.String Fullname) {
        this.mFullname = Fullname;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.fullname);
        super.requestRebind();
    }
    public void setMyStory(@Nullable java.lang.Boolean MyStory) {
        this.mMyStory = MyStory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.myStory);
        super.requestRebind();
    }
    public void setStoryDetail(@Nullable id.jalvevio.domain.models.story.StoryDetail StoryDetail) {
        this.mStoryDetail = StoryDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.storyDetail);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the sheet observes with the same lifecycle owner as this binding.
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((id.jalvevio.android.databinding.StoryBottomSheetUserSeenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheet(id.jalvevio.android.databinding.StoryBottomSheetUserSeenBinding BottomSheet, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // of the sheet is ignored.
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter running meanwhile leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so every branch of this pass sees the same values.
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.String fullname = mFullname;
        java.lang.Boolean myStory = mMyStory;
        id.jalvevio.domain.models.story.StoryDetail storyDetail = mStoryDetail;

        // Example: setAvatarUrl(u) alone gives flags 0x2. Since 0x2 & 0x22 is non-zero, only the
        // avatar reloads and the other branches skip.
        if ((dirtyFlags & 0x22L) != 0) {
            id.jalvevio.android.utils.BindingAdapters.setAvatar(this.mboundView13, avatarUrl);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // 0x24 is fullname or full invalidation; a null name is passed to the adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, fullname);
        }
        // 0x28 is myStory or full invalidation. A null myStory unboxes to false, which hides the
        // counter and shows the reply box.
        if ((dirtyFlags & 0x28L) != 0) {
            // One's own story shows who saw it; another's offers a reply.
            boolean isMyStory = androidx.databinding.ViewDataBinding.safeUnbox(myStory);
            this.seenCounter.setVisibility(isMyStory ? android.view.View.VISIBLE : android.view.View.GONE);
            this.viewComment.setVisibility(isMyStory ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // With no story detail, the time and seen-count views keep their previous content and are
        // not cleared. The seen count is formatted into the story_seen_counter string.
        if ((dirtyFlags & 0x30L) != 0 && storyDetail != null) {
            id.jalvevio.android.utils.BindingAdapters.setFormattedTimestamp(this.mboundView15, storyDetail.getTimestamp());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16,
                    this.mboundView16.getResources().getString(id.jalvevio.android.R.string.story_seen_counter, storyDetail.getCount_of_seen()));
        }
        // Runs the sheet's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(bottomSheet);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheet
        flag 1 (0x2L): avatarUrl
        flag 2 (0x4L): fullname
        flag 3 (0x8L): myStory
        flag 4 (0x10L): storyDetail
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
