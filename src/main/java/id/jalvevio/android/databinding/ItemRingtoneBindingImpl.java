/*
 * Binds item_ringtone through five dirty bits in mDirtyFlags: one per variable (0x1 listener, 0x2
 * position, 0x4 ringtone, 0x8 selected) and 0x10 for a full rebind. Each setter stores its field,
 * ORs in its bit under the lock, notifies observers and requests a rebind. executeBindings takes
 * and clears the bits, then updates only the views whose masks match: 0x14 for the text, 0x18 for
 * the checked state and 0x10 for the click listener. A click goes to _internalCallbackOnClick,
 * which reads the current listener, position and ringtone fields.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_ringtone: the ringtone's name on the row's radio button, checked while selected; a click
 * on the row calls listener.onClickRingtone(position, ringtone).
 */
public class ItemRingtoneBindingImpl extends ItemRingtoneBinding implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The radio button carries both the ringtone name and the selected state.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRingtoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: the root in slot 0 and the radio button in slot 1. The button is found through
        // its binding tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRingtoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        // The button's tag is cleared like the root's, so neither view keeps the layout's own
        // marker once it is bound.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new id.jalvevio.android.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first executeBindings pass, which sees 0x10, has a
        // listener to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches all three masks in executeBindings (0x14, 0x18, 0x10), so a full
                // invalidate refreshes text, checked state and click listener in one pass.
                mDirtyFlags = 0x10L;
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
        // The value is matched to its setter by BR id and cast to that setter's type; an unknown
        // id returns false so the caller knows nothing was stored.
        if (id.jalvevio.android.BR.listener == variableId) {
            setListener((id.jalvevio.android.ui.pengaturan.ringtone.adapter.RingtoneAdapter.Listener) variable);
        }
        else if (id.jalvevio.android.BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (id.jalvevio.android.BR.ringtone == variableId) {
            setRingtone((id.jalvevio.domain.models.Ringtone) variable);
        }
        else if (id.jalvevio.android.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable id.jalvevio.android.ui.pengaturan.ringtone.adapter.RingtoneAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 falls outside every mask in executeBindings, so a new listener causes no
            // view update; the click handler picks it up when the row is next tapped.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding for BR.listener are told the value changed.
        notifyPropertyChanged(id.jalvevio.android.BR.listener);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the listener, bit 0x2 matches no mask, so position only matters when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.position);
        super.requestRebind();
    }
    public void setRingtone(@Nullable id.jalvevio.domain.models.Ringtone Ringtone) {
        this.mRingtone = Ringtone;
        synchronized(this) {
            // With 0x4 set, 0x4 & 0x14 is nonzero, so the next pass recomputes the name and sets
            // the button text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.ringtone);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // With 0x8 set, 0x8 & 0x18 is nonzero, so the next pass recomputes the checked state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.selected);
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
            // Taking and clearing the bits under the lock means a setter that runs afterwards sets
            // its bit again and queues another pass, so no change is lost.
            mDirtyFlags = 0;
        }
        java.lang.String ringtoneName = null;
        // The fields are copied to locals once so the checks and view updates below all use the
        // same values.
        id.jalvevio.domain.models.Ringtone ringtone = mRingtone;
        boolean safeUnboxSelected = false;
        java.lang.Boolean selected = mSelected;

        // For example, after setRingtone alone the flags are 0x4: 0x4 & 0x14 = 0x4, so this block
        // runs, while 0x4 & 0x18 = 0 skips the checked-state update.
        if ((dirtyFlags & 0x14L) != 0) {
                if (ringtone != null) {
                    ringtoneName = ringtone.getName();
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset selected value shows as unchecked
        // instead of throwing.
        if ((dirtyFlags & 0x18L) != 0) {
                safeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        // Only the full-rebind bit installs the click listener. mCallback1 reads the variables at
        // click time, so listener or position changes never need this line to run again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The same mask as the safeUnbox step, so the state computed there is the one applied.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, safeUnboxSelected);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // ringtoneName stays null when the ringtone is null, and that null is what reaches the
            // text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ringtoneName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onClickRingtone(position, ringtone)
        id.jalvevio.android.ui.pengaturan.ringtone.adapter.RingtoneAdapter.Listener listener = mListener;
        // The fields are read at click time, not at bind time, so the latest values reach the
        // listener even if no rebind has run.
        java.lang.Integer position = mPosition;
        id.jalvevio.domain.models.Ringtone ringtone = mRingtone;
        // With no listener set, a click does nothing.
        if ((listener) != (null)) {
            // A null position is unboxed to 0, and the ringtone is passed as is, which may be
            // null.
            listener.onClickRingtone(androidx.databinding.ViewDataBinding.safeUnbox(position), ringtone);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): position
        flag 2 (0x4L): ringtone
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
