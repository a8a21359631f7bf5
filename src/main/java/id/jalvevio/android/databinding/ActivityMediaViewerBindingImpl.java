/*
 * Concrete binding for the media viewer that maps four of the five bindable values onto views.
 * showNavigation drives the visibility of the app bar and the LinearLayout, name fills a TextView
 * directly, and timestamp and caption go through BindingAdapters.formatTimestamp and
 * setMentionCaption. Setters record their dirty bit under the lock, notify with the same id that
 * setVariable matches on, and request a rebind; executeBindings then takes all bits at once. Bits
 * are 0x1 caption, 0x2 timestamp, 0x4 name, 0x10 showNavigation, and 0x20 marks a full refresh,
 * which the constructor requests last.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.media.FileManagerResponse;

public class ActivityMediaViewerBindingImpl extends ActivityMediaViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager and the toolbar are found by id; slot 0 and slots 1 to 5 hold the root
        // and the views that receive values or visibility.
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityMediaViewerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, slots 0 to 7, with 7 the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMediaViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (id.jalvevio.android.utils.CustomViewPager) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            );
        this.appBar.setTag(null);
        this.linearLayout.setTag(null);
        // The three TextViews get no public field, and only executeBindings writes to them: slot 2
        // takes name, slot 3 timestamp and slot 5 caption.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets the single 0x20 bit and schedules the first pass, so all four view updates run even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask below (0x30, 0x24, 0x22, 0x21), so this bit alone
                // enters each branch.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false. A value of the wrong type, for example an Integer for timestamp, throws
        // ClassCastException at the cast.
        if (9 == variableId) {
            setCaption((String) variable);
        }
        else if (147 == variableId) {
            setTimestamp((Long) variable);
        }
        else if (93 == variableId) {
            setName((String) variable);
        }
        else if (79 == variableId) {
            setMedia((FileManagerResponse.FileManager) variable);
        }
        else if (133 == variableId) {
            setShowNavigation((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setTimestamp(@Nullable Long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setMedia(@Nullable FileManagerResponse.FileManager Media) {
        // Sets no dirty bit, sends no notification and requests no rebind, so a new media
        // reference changes no view and is seen only through getMedia.
        this.mMedia = Media;
    }
    public void setShowNavigation(@Nullable Boolean ShowNavigation) {
        this.mShowNavigation = ShowNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(133);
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
            // Taking and clearing the bits together under the lock means a setter running during
            // the pass sets a new bit and gets another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caption = mCaption;
        java.lang.Long timestamp = mTimestamp;
        java.lang.String name = mName;
        java.lang.Boolean showNavigation = mShowNavigation;
        int visibilityVisibility = 0;
        boolean safeUnboxShowNavigation = false;

        if ((dirtyFlags & 0x30L) != 0) {

                // null becomes false, so while showNavigation is unset both the app bar and the
                // LinearLayout are GONE.
                safeUnboxShowNavigation = androidx.databinding.ViewDataBinding.safeUnbox(showNavigation);
            if((dirtyFlags & 0x30L) != 0) {
                if(safeUnboxShowNavigation) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                    visibilityVisibility = ((safeUnboxShowNavigation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.appBar.setVisibility(visibilityVisibility);
            // Both views get the same value, so they always show and hide together.
            this.linearLayout.setVisibility(visibilityVisibility);
        }
        // Mask 0x24 is name or full refresh: after setName alone (flags 0x4) only this TextView is
        // rewritten, and the timestamp and caption views keep their last rendering.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.formatTimestamp(this.mboundView3, timestamp);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setMentionCaption(this.mboundView5, caption);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
