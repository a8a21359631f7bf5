/*
 * Binds the font-size screen layout. The constructor maps the inflated view tree into the base
 * class's view fields and keeps a FontSizeViewModel and an int variable. Each of the three radio
 * buttons gets its own click callback carrying a source id (1, 2 or 3). A tap comes back through
 * _internalCallbackOnClick, which passes the view model's getRbKecil, getRbSedang or getRbBesar
 * result to setChakedRadioButton. Click listeners are attached only in executeBindings on a full
 * invalidation, so the constructor's invalidateAll must run before taps reach the view model.
 * Dirty-flag reads and writes are synchronized on this binding.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFontSizeBindingImpl extends ActivityFontSizeBinding implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that the private constructor reads, here
        // slots 4 to 19. The constructor reads the root from slot 0 and the radio buttons from
        // slots 1 to 3, and none of those are listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.app_bar, 4);
        sViewsWithIds.put(id.jalvevio.android.R.id.toolbar, 5);
        sViewsWithIds.put(id.jalvevio.android.R.id.radioGroup1, 6);
        sViewsWithIds.put(id.jalvevio.android.R.id.view, 7);
        sViewsWithIds.put(id.jalvevio.android.R.id.message_area, 8);
        sViewsWithIds.put(id.jalvevio.android.R.id.commentTopIndicator, 9);
        sViewsWithIds.put(id.jalvevio.android.R.id.username, 10);
        sViewsWithIds.put(id.jalvevio.android.R.id.indicator, 11);
        sViewsWithIds.put(id.jalvevio.android.R.id.replyText, 12);
        sViewsWithIds.put(id.jalvevio.android.R.id.commentTextMessage, 13);
        sViewsWithIds.put(2131362153, 14);
        sViewsWithIds.put(id.jalvevio.android.R.id.time, 15);
        sViewsWithIds.put(id.jalvevio.android.R.id.groupOtherChat, 16);
        sViewsWithIds.put(id.jalvevio.android.R.id.textOther, 17);
        sViewsWithIds.put(id.jalvevio.android.R.id.otherTime, 18);
        sViewsWithIds.put(id.jalvevio.android.R.id.view2, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback12, mCallback13 and mCallback14 carry source ids 1, 2 and 3. executeBindings
     * attaches them to rbKecil, rbSedang and rbBesar respectively.
     */
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    public ActivityFontSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 20-slot array, indices 0 to 19, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFontSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; this layout watches none, which is why
        // onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags on the root and radio buttons are cleared once mapping has used them.
        // setRootTag then records this binding on the root so it can later be found from that
        // view.
        this.mboundView0.setTag(null);
        this.rbBesar.setTag(null);
        this.rbKecil.setTag(null);
        this.rbSedang.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new id.jalvevio.android.generated.callback.OnClickListener(this, 2);
        mCallback14 = new id.jalvevio.android.generated.callback.OnClickListener(this, 3);
        mCallback12 = new id.jalvevio.android.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-invalidation bit set, so the first executeBindings attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and it replaces any pending bits rather than
                // OR-ing into them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setVm, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not handled below fall through and return false, which tells the caller this layout
        // declares no such variable.
        boolean variableSet = true;
        // 156: vm, 14: chekedRadio
        if (156 == variableId) {
            setVm((id.jalvevio.android.ui.pengaturan.font.FontSizeViewModel) variable);
        }
        else if (14 == variableId) {
            // The cast unboxes through Integer, so a null value throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setChekedRadio((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.pengaturan.font.FontSizeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed and keeps hasPendingBindings true until the
            // next pass clears it. Clicks read mVm directly, so a new view model takes effect on
            // the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setChekedRadio(int chekedRadio) {
        this.mChekedRadio = chekedRadio;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A setter running during the
            // pass then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.jalvevio.android.ui.pengaturan.font.FontSizeViewModel vm = mVm;
        // Listeners are attached only on a full invalidation. Later setVm calls do not reattach
        // them, because each callback reads mVm at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rbBesar.setOnClickListener(mCallback14);
            this.rbKecil.setOnClickListener(mCallback12);
            this.rbSedang.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ids given to the callbacks: 1 is rbKecil, 2 is rbSedang and 3 is
        // rbBesar. For example, a tap on rbSedang arrives as 2 and passes vm.getRbSedang() to
        // setChakedRadioButton. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                id.jalvevio.android.ui.pengaturan.font.FontSizeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // If no view model has been set yet, the tap is dropped. The other two cases
                // follow the same rule.
                if (vmJavaLangObjectNull) {




                    vm.setChakedRadioButton(vm.getRbKecil());
                }
                break;
            }
            case 2: {
                id.jalvevio.android.ui.pengaturan.font.FontSizeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.setChakedRadioButton(vm.getRbSedang());
                }
                break;
            }
            case 3: {
                id.jalvevio.android.ui.pengaturan.font.FontSizeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.setChakedRadioButton(vm.getRbBesar());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
