/*
 * Concrete binding for item_story that puts the story's avatar URL into imgAvatar through
 * BindingAdapters.setGlideImage. setStory sets bit 0x1 and invalidateAll sets 0x2. When
 * executeBindings runs with either bit set, it reads the URL from the current story and passes it
 * to the adapter.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_story: the story's contact avatar into imgAvatar.
 */
public class ItemStoryBindingImpl extends ItemStoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.img_avatar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is imgAvatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. The constructor calls this method, so the first
                // executeBindings loads the avatar even if setStory is never called.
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
        // Only the story id is accepted; any other id returns false.
        if (id.jalvevio.android.BR.story == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.story);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyAvatarUrl = null;
        // The field is read once after the lock is released; a setStory that runs meanwhile has
        // set a fresh bit and gets its own pass.
        id.jalvevio.domain.models.story.StoryItem story = mStory;

        // The 0x3 mask covers both the story bit and the full-refresh bit, so a mask of 0x1 from
        // setStory or 0x2 from invalidateAll both recompute the URL.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null story leaves storyAvatarUrl null, and that null is still passed to
                // setGlideImage below.
                if (story != null) {
                    storyAvatarUrl = story.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            id.jalvevio.android.utils.BindingAdapters.setGlideImage(this.imgAvatar, storyAvatarUrl);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): story
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
