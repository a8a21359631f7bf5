/*
 * Copies a StoryItem's avatar URL, full name and last story timestamp into the avatar image and
 * two text views of item_story_list. setStory raises bit 0x1 in mDirtyFlags and invalidateAll
 * raises bit 0x2, and each requests a rebind. executeBindings later takes and clears the flags
 * under the object's lock and rewrites all three views if either bit is set. The views are located
 * once, by the mapBindings call in the public constructor, into a six-slot array whose indexes
 * decide which view fills which field.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemStoryListBindingImpl extends ItemStoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only guideline and divider are listed by id, at slots 4 and 5, which the private
        // constructor reads back for those two fields.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per view from index 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on the four views this binding reads from the array and writes to,
        // after the array has been filled.
        this.imgAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFullname.setTag(null);
        this.tvSeenAt.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first pass, so the views are written even before a story is set; with a null
        // story the URL, name and timestamp are all passed on as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending story bit, which changes nothing
                // because the 0x3 test covers both bits.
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
        // 137 is the id used for the story variable, the same one sent to notifyPropertyChanged;
        // any other id returns false so the caller knows nothing was set.
        if (137 == variableId) {
            setStory((id.jalvevio.domain.models.story.StoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStory(@Nullable id.jalvevio.domain.models.story.StoryItem Story) {
        this.mStory = Story;
        synchronized(this) {
            // Raised under the same lock that executeBindings uses to read and clear the flags, so
            // this update is not lost between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so no field change ever schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step, then works only from the copy; a
        // setStory arriving after this point raises the bit again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyAvatarUrl = null;
        id.jalvevio.domain.models.story.StoryItem story = mStory;
        java.lang.String storyLastStoryTimestamp = null;
        java.lang.String storyFullname = null;

        // 0x3 matches either the story bit or the refresh bit. Example: after setStory(x) the
        // flags are 0x1, 0x1 & 0x3 = 1, so all three getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (story != null) {
                    // read story.avatarUrl
                    storyAvatarUrl = story.getAvatarUrl();
                    // read story.lastStoryTimestamp
                    storyLastStoryTimestamp = story.getLastStoryTimestamp();
                    // read story.fullname
                    storyFullname = story.getFullname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together, even when only one property of the story
            // changed.
            id.jalvevio.android.utils.BindingAdapters.setGlideImageNoResize(this.imgAvatar, storyAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullname, storyFullname);
            id.jalvevio.android.utils.BindingAdapters.setFormattedTimestamp(this.tvSeenAt, storyLastStoryTimestamp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): story
        flag 1 (0x2L): null
    flag mapping end*/
}
