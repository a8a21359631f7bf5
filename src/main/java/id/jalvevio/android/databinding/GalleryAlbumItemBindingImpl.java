/*
 * Concrete binding for gallery_album_item. It maps the root RelativeLayout, the thumbnail and an
 * unnamed TextView, then fills the TextView from the album. setAlbum and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes the flags
 * and rewrites the text when either bit is set. The thumbnail goes to the base class and is never
 * written here.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds gallery_album_item, an album of the gallery: its thumbnail and its name with the count of its items.
 */
public class GalleryAlbumItemBindingImpl extends GalleryAlbumItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // img_thumbnail has an id but no expression, so it maps to slot 1 by id; the TextView in
        // slot 2 is found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.img_thumbnail, 1);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GalleryAlbumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 the thumbnail and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GalleryAlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops the album bit, which is harmless because executeBindings tests
                // both bits together.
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
        // Lets generic code set the album by BR id. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (id.jalvevio.android.BR.album == variableId) {
            setAlbum((id.jalvevio.domain.models.media.MediaBucket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbum(@Nullable id.jalvevio.domain.models.media.MediaBucket Album) {
        // The field is written before the flag, so the rebind reads the new album.
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that album changed.
        notifyPropertyChanged(id.jalvevio.android.BR.album);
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
        // 0x3L covers the album bit and the full-rebind bit, so either setAlbum or invalidateAll
        // redraws the text.
        if ((dirtyFlags & 0x3L) != 0) {
            id.jalvevio.domain.models.media.MediaBucket album = mAlbum;
            // The album name with the number of its photos or videos.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, album != null ? album.getAlbumName() + " (" + album.getItems().size() + ")" : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
