/*
 * Shows one viewer of a story: it loads the user's avatar into imgAvatar, writes the full name
 * into tvFullname and passes seen_at to a timestamp formatter for tvSeenAt. setUser, or
 * setVariable with id 152, stores the user, sets dirty bit 0x1, notifies property 152 and requests
 * a rebind. executeBindings takes and clears the flags under the lock, and when bit 0x1 or the
 * full-refresh bit 0x2 is set it calls all three adapters in one pass. A null user sends null to
 * each adapter, and the first pass after construction always runs because of invalidateAll.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.domain.models.story.StoryDetail;

public class StoryItemUserSeenBindingImpl extends StoryItemUserSeenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the divider is found by its id, at slot 4; the root and the three bound views are
        // found through their tags at slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;
    public StoryItemUserSeenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, covering the root ConstraintLayout and the four views passed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoryItemUserSeenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags of the views found by tag once they are stored, so the views
        // hold no leftover tag values.
        this.imgAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFullname.setTag(null);
        this.tvSeenAt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts with only the full-refresh bit set, replacing -1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same id 152 is notified by setUser; any other id leaves the user unchanged and
        // returns false.
        if (152 == variableId) {
            setUser((StoryDetail.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable StoryDetail.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        // The base class's requestRebind schedules the pass that reads bit 0x1.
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
            // Zeroing the flags while holding the lock means a setUser that runs during this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSeenAt = null;
        java.lang.String javaLangStringAvatarUrl = null;
        id.jalvevio.domain.models.story.StoryDetail.User user = this.mUser;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserSeenAt = null;
        java.lang.String user1FullnameAndroidxDatabindingViewDataBindingSafeUnboxUser1Fullname = null;

        // A mask of 0x3 catches both bits, so a new user (flags 0x1) and the initial refresh
        // (flags 0x2) both update all three views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read user.seen_at
                    javaLangStringSeenAt = user.getSeen_at();
                }
                // Name and avatar are read in this second null check; with a null user all three
                // values stay null.
                if (user != null) {
                    user1FullnameAndroidxDatabindingViewDataBindingSafeUnboxUser1Fullname = user.getFullname();
                    // read user.avatarUrl
                    javaLangStringAvatarUrl = user.getAvatarUrl();
                }
            androidxDatabindingViewDataBindingSafeUnboxUserSeenAt = javaLangStringSeenAt;
            java.lang.String user1FullnameAndroidxDatabindingViewDataBindingSafeUnboxUser1Fullname1 = user1FullnameAndroidxDatabindingViewDataBindingSafeUnboxUser1Fullname;
            java.lang.String user1AvatarUrl1 = javaLangStringAvatarUrl;
            // Adapters are called in the order avatar, then name, then timestamp, each receiving
            // the values read above, including null when there is no user.
            id.jalvevio.android.utils.BindingAdapters.setGlideImageNoResize(this.imgAvatar, user1AvatarUrl1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullname, user1FullnameAndroidxDatabindingViewDataBindingSafeUnboxUser1Fullname1);
            id.jalvevio.android.utils.BindingAdapters.setFormattedTimestamp(this.tvSeenAt, androidxDatabindingViewDataBindingSafeUnboxUserSeenAt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
