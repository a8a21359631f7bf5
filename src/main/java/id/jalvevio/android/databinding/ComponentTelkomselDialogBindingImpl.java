/*
 * Binds a dialog layout in which two views, telkomclose and telkommore, pass their taps to a
 * single View.OnClickListener set through setOnClick. The constructor maps the inflated views into
 * a six-slot array and hands them to the base class. It then builds two OnClickListener callbacks
 * and marks the binding fully dirty, so the first executeBindings pass attaches those callbacks.
 * Each click goes through _internalCallbackOnClick, which reads mOnClick at that moment, so a
 * listener set later takes effect without rebinding any view. Setters and executeBindings share
 * mDirtyFlags and touch it only inside synchronized(this).
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;
import id.jalvevio.android.generated.callback.OnClickListener;

public class ComponentTelkomselDialogBindingImpl extends ComponentTelkomselDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.telkon_title, 4);
        sViewsWithIds.put(R.id.telkom_desc, 5);
    }
    // 0x1L: onClick, 0x2L: initial binding
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ComponentTelkomselDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 6 slots, one each for the root,
        // the tagged views and the id-listed views. The private constructor then unpacks the array
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComponentTelkomselDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that let mapBindings find these views, which frees them for other use.
        this.mboundView0.setTag(null);
        this.telkomclose.setTag(null);
        this.telkommore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        // Sets the initial-binding bit so the first executeBindings attaches both click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them in, because the initial-binding bit
                // alone makes executeBindings redo every binding it has.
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
        // 97 is the only id this binding accepts. Any other id leaves state untouched and returns
        // false. A value that is not a View.OnClickListener throws ClassCastException on the cast.
        if (97 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Sets only the onClick bit. The views keep their existing callbacks, which look up
            // mOnClick on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so bits set by a setter racing
            // with this pass schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener OnClick = mOnClick;
        // Runs only after invalidateAll. setOnClick alone (flags 0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.telkomclose.setOnClickListener(mCallback20);
            this.telkommore.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // OnClick
        android.view.View.OnClickListener OnClick = mOnClick;
        // OnClick != null
        boolean onClickSet = false;
        switch(sourceId) {
            case 2: {
                // With no listener set, the click is dropped. Example: a tap on telkommore arrives
                // as sourceId 2 and calls the listener with telkommore as the view.
                onClickSet = (OnClick) != (null);
                if (onClickSet) {
                    OnClick.onClick(telkommore);
                }
                break;
            }
            case 1: {
                onClickSet = (OnClick) != (null);
                if (onClickSet) {
                    OnClick.onClick(telkomclose);
                }
                break;
            }
        }
    }
}
