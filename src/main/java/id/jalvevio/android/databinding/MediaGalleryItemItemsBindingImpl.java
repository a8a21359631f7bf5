/*
 * Maps one gallery row into views and keeps two variables, duration and isVideo, on a text view
 * that has no id. mapBindings fills a four-slot array: the root goes in slot 0, the two image
 * views with ids in slots 1 and 2, and the text view in slot 3. Each setter stores its value, sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock, then writes the text and the visibility in one pass. invalidateAll sets a bit of its own,
 * so that first pass runs even before any variable is set.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds media_gallery_item_items, one photo or video of an album, with a video's length.
 */
public class MediaGalleryItemItemsBindingImpl extends MediaGalleryItemItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot, and the constructor casts slots 1 and 2 to ImageView for
        // the base class.
        sViewsWithIds.put(id.jalvevio.android.R.id.ca_gallery_item_iv, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.checkmark, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MediaGalleryItemItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, 4, must be larger than the highest index in use, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaGalleryItemItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than ORing them in. Any bit inside mask 0x7
                // rewrites both views, so one bit is enough.
                mDirtyFlags = 0x4L;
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
        if (id.jalvevio.android.BR.duration == variableId) {
            // A value of another type fails this cast with ClassCastException. An unknown id
            // returns false, so the caller can tell this layout does not declare the variable.
            setDuration((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.isVideo == variableId) {
            setIsVideo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.duration);
        // This only schedules executeBindings, so setting both variables in a row still gives a
        // single pass.
        super.requestRebind();
    }
    public void setIsVideo(@Nullable java.lang.Boolean IsVideo) {
        this.mIsVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.isVideo);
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
            // The flags are copied and cleared under the same lock the setters use, so a bit set
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A video shows its length over its thumbnail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mDuration);
            // safeUnbox turns null into false. An isVideo of null or false gives GONE, and true
            // gives VISIBLE.
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsVideo) ? View.VISIBLE : View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): duration
        flag 1 (0x2L): isVideo
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
