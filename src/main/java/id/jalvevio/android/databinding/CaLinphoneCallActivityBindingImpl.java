/*
 * Concrete binding for the call screen that finds fourteen views by slot index and keeps a
 * dirty-flag bitmask. On each rebind it switches between the picture-in-picture view and the full
 * view according to pipMode. setPipMode and invalidateAll set a bit and request a rebind.
 * executeBindings later copies and clears the mask under the object lock, then sets both
 * visibilities when either bit is present. mDirtyFlags is the state shared between setters and the
 * rebind pass, which is why every access to it is synchronized.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class CaLinphoneCallActivityBindingImpl extends CaLinphoneCallActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The root container and the two mode
        // views (slots 0, 1 and 2) are absent because mapBindings finds them through their layout
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image_container, 3);
        sViewsWithIds.put(R.id.pipCallName, 4);
        sViewsWithIds.put(R.id.pipCallTime, 5);
        sViewsWithIds.put(R.id.tv_display_name, 6);
        sViewsWithIds.put(R.id.tv_display_time_message, 7);
        sViewsWithIds.put(R.id.inCallTime, 8);
        sViewsWithIds.put(R.id.iv_reject_call, 9);
        sViewsWithIds.put(R.id.container_call_set, 10);
        sViewsWithIds.put(R.id.btn_mic, 11);
        sViewsWithIds.put(R.id.txt_mic, 12);
        sViewsWithIds.put(R.id.btn_speaker, 13);
    }

    public CaLinphoneCallActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array of 14 entries, one per slot 0 to
        // 13. The private constructor casts these entries in the order the superclass parameters
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CaLinphoneCallActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Chronometer) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Chronometer) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these three views.
        this.rlContainer.setTag(null);
        this.viewNonPip.setTag(null);
        this.viewPip.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view returns it.
        setRootTag(root);
        // Forces a first pass so the visibilities are applied even if setPipMode is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; executeBindings treats it like a pipMode
                // change, because both bits fall inside its 0x3 mask.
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
        // Only id 108, the same id setPipMode reports, is accepted; any other id returns false, so
        // the caller knows nothing was stored.
        if (108 == variableId) {
            // A value that is not a Boolean throws ClassCastException here.
            setPipMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPipMode(@Nullable Boolean PipMode) {
        this.mPipMode = PipMode;
        synchronized(this) {
            // Bit 0x1 marks pipMode as changed; OR-ing keeps a pending full refresh (0x2) intact.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the bindable pipMode property changed.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setPipMode that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean pipMode = mPipMode;
        int viewNonPipViewGONEViewVISIBLE = 0;
        int viewPipViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null pipMode unboxes to false, so the full view is shown and the compact one
                // is hidden.
                boolean pipModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(pipMode);
            if((dirtyFlags & 0x3L) != 0) {
                if(pipModeBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(pipModeBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // picture-in-picture shows the compact view and hides the full one
                viewNonPipViewGONEViewVISIBLE = ((pipModeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewPipViewVISIBLEViewGONE = ((pipModeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, after setPipMode(true) the mask is 0x1 and 0x1 & 0x3 is nonzero, so
        // viewNonPip becomes GONE and viewPip VISIBLE; with a mask of 0, neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewNonPip.setVisibility(viewNonPipViewGONEViewVISIBLE);
            this.viewPip.setVisibility(viewPipViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it, since field
     * initializers run after super returns and before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
