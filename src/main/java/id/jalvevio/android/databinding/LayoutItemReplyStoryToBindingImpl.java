/*
 * Implements the reply-to-story item binding by tracking, in a bit mask, which of its three string
 * variables changed, and then applying only those to the views when the framework runs
 * executeBindings. Each setter stores its value, sets its bit under the instance lock, notifies
 * property observers and requests a rebind. executeBindings then snapshots and clears the mask and
 * updates the sender line, message text or thumbnail whose bits are set. A fourth bit, set by
 * invalidateAll, forces all three updates, and this is how the constructor makes the first bind
 * complete.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class LayoutItemReplyStoryToBindingImpl extends LayoutItemReplyStoryToBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_story, 4);
        sViewsWithIds.put(R.id.layout_replied, 5);
        sViewsWithIds.put(R.id.story_text, 6);
        sViewsWithIds.put(R.id.chat_time, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemReplyStoryToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one per view the binding tracks, and hands it to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemReplyStoryToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (id.jalvevio.android.utils.ReadMoreTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags used during mapping so these views' tags are free. The root's tag is
        // then claimed by setRootTag, so the binding can be found from the root view.
        this.chatText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storyCreator.setTag(null);
        this.storyThumbnail.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view even if no
        // variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone already implies all three
                // updates, so any individual bits set earlier add nothing.
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not declare, so callers can tell whether the
        // variable was accepted. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (41 == variableId) {
            setFullname((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (144 == variableId) {
            setThumbnailUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullname(@Nullable java.lang.String Fullname) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // value.
        this.mFullname = Fullname;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setThumbnailUrl(@Nullable java.lang.String ThumbnailUrl) {
        this.mThumbnailUrl = ThumbnailUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is an observable object, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs while views are being updated sets
            // a fresh bit and gets a later pass of its own.
            mDirtyFlags = 0;
        }
        java.lang.String fullname = mFullname;
        java.lang.String message = mMessage;
        java.lang.String thumbnailUrl = mThumbnailUrl;
        java.lang.String storyCreatorAndroidStringStoryReplyNameFullname = null;

        // 0x9 means fullname or a full refresh. For example, after setMessage alone the mask is
        // 0x2: 0x2 & 0x9 is 0, so the sender text is left as it is, while 0x2 & 0xa is nonzero, so
        // only chatText is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            // Formats the story_reply_name string resource with the name, and is computed only
            // when that name's bit or the full-refresh bit is set.
            storyCreatorAndroidStringStoryReplyNameFullname = storyCreator.getResources().getString(R.string.story_reply_name, fullname);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatText, message);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storyCreator, storyCreatorAndroidStringStoryReplyNameFullname);
        }
        // 0xc means thumbnailUrl or a full refresh. Loading the image is handed to the app's own
        // binding adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            id.jalvevio.android.utils.BindingAdapters.setGlideImageNoResize(this.storyThumbnail, thumbnailUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullname
        flag 1 (0x2L): message
        flag 2 (0x4L): thumbnailUrl
        flag 3 (0x8L): null
        flag mapping end*/
}
