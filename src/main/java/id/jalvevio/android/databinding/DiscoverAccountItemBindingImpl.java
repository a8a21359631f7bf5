/*
 * Implements the account row binding. The account and selected setters each set one bit in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits and updates only
 * the views that depend on a changed value. Account fields fill the name, description and avatar,
 * while the selected flag drives the checkmark's visibility and the alpha of an overlay view in
 * slot 1. invalidateAll sets the 0x4 bit, which counts as a change to both values, so the first
 * pass sets every bound view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class DiscoverAccountItemBindingImpl extends DiscoverAccountItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only ivArrow is found by id. Slots 0 to 5 hold tagged views, and the arrow takes no part
        // in any binding.
        sViewsWithIds.put(R.id.ivArrow, 6);
    }
    // 0x1L: account, 0x2L: selected, 0x4L: initial binding
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public DiscoverAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, overlay, avatar, checkmark, name, description and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscoverAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.checkmark.setTag(null);
        this.imgAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setAccount((id.jalvevio.domain.models.OtherUser) variable);
        }
        else if (127 == variableId) {
            // The cast unboxes to boolean, so a null value, or one that is not a Boolean, throws
            // here instead of clearing the selection.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable id.jalvevio.domain.models.OtherUser Account) {
        // The value is stored before the lock is taken. Only the flags are guarded by
        // synchronized, not this field.
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // account
        id.jalvevio.domain.models.OtherUser Account = mAccount;
        // selected
        boolean Selected = mSelected;
        // account.fullname
        java.lang.String AccountFullname = null;
        // account.description
        java.lang.String AccountDescription = null;
        // account.avatarUrl
        java.lang.String AccountAvatarUrl = null;
        // selected ? 0.1f : 0f
        float selectedOverlayAlpha = 0f;
        // selected ? VISIBLE : GONE
        int selectedCheckmarkVisibility = 0;

        // 0x5 is the account bit plus the initial bit. A null account leaves all three strings
        // null, which empties both text views and passes null to the avatar adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Account != null) {
                // read account.fullname
                AccountFullname = Account.getFullname();
                // read account.description
                AccountDescription = Account.getDescription();
                // read account.avatarUrl
                AccountAvatarUrl = Account.getAvatarUrl();
            }
        }
        // 0x6 is the selected bit plus the initial bit. Example: setSelected(true) alone gives
        // flags 0x2, so this block yields VISIBLE and 0.1f, while the account block with mask 0x5
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // record which branch of the selected expressions is taken
            if (Selected) {
                dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                dirtyFlags |= 0x8L | 0x20L;
            }
            // read selected ? 0.1f : 0f
            selectedOverlayAlpha = ((Selected) ? (0.1f) : (0f));
            // read selected ? VISIBLE : GONE
            selectedCheckmarkVisibility = ((Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkmark.setVisibility(selectedCheckmarkVisibility);
            // setAlpha is called only on API 11 or newer. On older builds the overlay keeps
            // whatever alpha it had.
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(selectedOverlayAlpha);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar adapter and both text setters run together because they share the same
            // dirty mask.
            id.jalvevio.android.utils.BindingAdapters.setGlideImageDiscoverAvatar(this.imgAvatar, AccountAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, AccountDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, AccountFullname);
        }
    }
}
