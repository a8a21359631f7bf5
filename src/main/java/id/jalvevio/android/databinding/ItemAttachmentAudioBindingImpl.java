/*
 * Binds one audio attachment row. The item's file name goes to the first TextView, a formatted
 * size-and-extension string goes to the second, and the selected flag sets the row's alpha. Each
 * setter stores its value, sets its own dirty bit (0x1 for item, 0x2 for selected), notifies
 * listeners and requests a rebind, while invalidateAll sets 0x4. executeBindings takes and clears
 * the flags, then updates only the views whose inputs changed: the texts under mask 0x5 and the
 * alpha under mask 0x6.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemAttachmentAudioBindingImpl extends ItemAttachmentAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only checkmark is found by id, in slot 3. Slots 1 and 2 are the two TextViews without
        // ids, located through their tags, and slot 0 is the root layoutAudio.
        sViewsWithIds.put(R.id.checkmark, 3);
    }
    /**
     * Shows the file name. No public field exposes this view.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the string formatted from the file size and extension.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAttachmentAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAttachmentAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutAudio.setTag(null);
        // These TextViews are not passed to the parent constructor, so they are taken from the
        // same bindings array here and their tags cleared.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes both the text branch (mask 0x5) and the alpha branch (mask 0x6)
                // run.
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
        // 72 and 127 are the binding ids of the item and selected variables
        if (72 == variableId) {
            setItem((id.jalvevio.domain.models.media.MediaBucketItem) variable);
        }
        else if (127 == variableId) {
            // The cast to boolean unboxes a Boolean, so a null value throws NullPointerException
            // and a value of another type throws ClassCastException.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable id.jalvevio.domain.models.media.MediaBucketItem Item) {
        // The item is stored before bit 0x1 is set, so the scheduled pass sees it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Setting only bit 0x2 means a pass triggered by this setter leaves the two texts alone.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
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
            // Copying and zeroing the flags in one locked step keeps changes made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.jalvevio.domain.models.media.MediaBucketItem item = mItem;
        java.lang.String itemFileName = null;
        long itemFileSize = 0;
        java.lang.String itemExtension = null;
        // Both variables are copied into locals, so every branch below works with the same values.
        boolean selected = mSelected;
        float selectedAlpha = 0.0f;
        java.lang.String javaLangStringItemFileSizeItemExtension = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the name and extension stay null and the size stays 0, and the
                // format call below still runs with those values.
                if (item != null) {
                    // read item.getFileName()
                    itemFileName = item.getFileName();
                    // read item.getFileSize()
                    itemFileSize = item.getFileSize();
                    // read item.getExtension()
                    itemExtension = item.getExtension();
                }

                // Example: an item with file size 2048 and extension mp3 passes 2048 and mp3 as
                // the two arguments of attachment_audio_size_type.
                javaLangStringItemFileSizeItemExtension = mboundView2.getResources().getString(R.string.attachment_audio_size_type, itemFileSize, itemExtension);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // a selected item is drawn half transparent
            selectedAlpha = selected ? 0.5f : 1.0f;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setAlpha exists from API level 11, so on older platforms the row keeps its alpha.
            if (getBuildSdkInt() >= 11) {
                this.layoutAudio.setAlpha(selectedAlpha);
            }
        }
        // Example: setSelected(true) alone leaves the flags at 0x2. Then 0x2 & 0x5 is zero, so
        // only the alpha changes, to 0.5, and the texts are not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringItemFileSizeItemExtension);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
