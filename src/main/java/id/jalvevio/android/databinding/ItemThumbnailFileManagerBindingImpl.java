/*
 * Shows or hides a second ImageView in item_thumbnail_file_manager depending on whether the bound
 * media's content type contains "video/". setMedia raises bit 0x1 and requests a rebind, and
 * invalidateAll raises bit 0x4. executeBindings clears the flags under the lock and recomputes the
 * visibility when either bit is set. setListener only stores the listener, with no flag and no
 * rebind. The bindings array has three slots: the root at 0, the unnamed image at 1 and imgView at
 * 2.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemThumbnailFileManagerBindingImpl extends ItemThumbnailFileManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imgView is listed by id, at slot 2; mboundView1 is read from slot 1 of the same
        // array.
        sViewsWithIds.put(R.id.imgView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemThumbnailFileManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemThumbnailFileManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This is the image whose visibility executeBindings sets; imgView itself is not written
        // by this class.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the forced-refresh bit; the 0x5 mask in executeBindings covers it
                // together with the media bit.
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
        // 79 selects media and 76 the listener; any other id returns false.
        if (79 == variableId) {
            setMedia((id.jalvevio.domain.models.media.FileManagerResponse.FileManager) variable);
        }
        else if (76 == variableId) {
            setListener((id.jalvevio.android.ui.chat.contact_info.adapter.FileManagerThumbnailAdapter.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable id.jalvevio.domain.models.media.FileManagerResponse.FileManager Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit and no notifyPropertyChanged, so changing the listener
     * alone does not rerun executeBindings.
     */
    @Override
    public void setListener(@Nullable id.jalvevio.android.ui.chat.contact_info.adapter.FileManagerThumbnailAdapter.Listener Listener) {
        this.mListener = Listener;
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
        java.lang.String mediaContent_type = null;
        id.jalvevio.domain.models.media.FileManagerResponse.FileManager media = mMedia;
        int mediaContent_typeJavaLangStringContainsVideoMediaContent_typeIntContainsVideoVISIBLEMediaContent_typeIntContainsVideoGONE = 0;
        boolean mediaContent_typeJavaLangStringContainsVideo = false;

        // 0x5 is the media bit 0x1 plus the refresh bit 0x4; the listener bit 0x2 is not part of
        // it.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null media or a null content type leaves the flag false, which makes the image
                // GONE.
                if (media != null) {
                    // read media.content_type
                    mediaContent_type = media.getContent_type();
                }


                if (mediaContent_type != null) {
                    // read media.content_type.contains("video/")
                    mediaContent_typeJavaLangStringContainsVideo = mediaContent_type.contains("video/");
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(mediaContent_typeJavaLangStringContainsVideo) {
                        // Bits 0x10 and 0x8 record the branch taken in the local copy only; they
                        // are not stored back and are not tested later in this method.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read media.content_type.contains("video/") ? View.VISIBLE : View.GONE
                mediaContent_typeJavaLangStringContainsVideoMediaContent_typeIntContainsVideoVISIBLEMediaContent_typeIntContainsVideoGONE = ((mediaContent_typeJavaLangStringContainsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE also removes the image's space from the layout, unlike INVISIBLE.
            this.mboundView1.setVisibility(mediaContent_typeJavaLangStringContainsVideoMediaContent_typeIntContainsVideoVISIBLEMediaContent_typeIntContainsVideoGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
