/*
 * Keeps the OTP verification screen's views in step with four variables: a view model, a wrong-PIN
 * count, a phone number and a timer-running flag. Each setter stores its value, sets one bit in
 * mDirtyFlags under a lock and asks for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. A click on textView10 goes through
 * mCallback10 into _internalCallbackOnClick, which asks the view model to resend the code to the
 * current phone number. Bit 0x10 stands for a full refresh and is part of every mask that
 * executeBindings tests.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ActivityOtpVerifyBindingImpl extends ActivityOtpVerifyBinding implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 4 are left for the
        // root and the four views whose values are set in executeBindings, giving 11 slots in all,
        // which is why mapBindings is called with 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 5);
        sViewsWithIds.put(R.id.changeNumber, 6);
        sViewsWithIds.put(R.id.pin, 7);
        sViewsWithIds.put(R.id.btnAuth, 8);
        sViewsWithIds.put(R.id.textView9, 9);
        sViewsWithIds.put(R.id.btnReport, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityOtpVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOtpVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order slot for slot; a
        // wrong index would cast the wrong view or throw ClassCastException. The 0 means no
        // observable fields are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.chaos.view.PinView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags mapBindings used to find these views.
        this.coordinator.setTag(null);
        this.countdownTimer.setTag(null);
        this.textView10.setTag(null);
        this.textView4.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new id.jalvevio.android.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not OR: any pending bits are replaced by 0x10, which
                // every mask in executeBindings includes, so all blocks run.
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
        // An unknown variable id leaves everything untouched and returns false, so the caller
        // knows the variable does not belong to this layout.
        if (156 == variableId) {
            setVm((id.jalvevio.android.ui.auth.AuthViewModel) variable);
        }
        else if (100 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setOtpWrongCount((java.lang.Integer) variable);
        }
        else if (105 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (146 == variableId) {
            setTimerStart((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.auth.AuthViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1, because the view model is read only when
            // the click arrives. Setting it therefore updates no view, but hasPendingBindings
            // still reports true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setOtpWrongCount(@Nullable Integer OtpWrongCount) {
        this.mOtpWrongCount = OtpWrongCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setTimerStart(@Nullable Boolean TimerStart) {
        this.mTimerStart = TimerStart;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        id.jalvevio.android.ui.auth.AuthViewModel Vm = mVm;
        // otpWrongCount
        java.lang.Integer OtpWrongCount = mOtpWrongCount;
        // phoneNumber
        java.lang.String PhoneNumber = mPhoneNumber;
        // timerStart
        java.lang.Boolean TimerStart = mTimerStart;
        // read @string/txt_auth_verification_txt_invalid_pin_counter(otpWrongCount)
        java.lang.String otpWrongCountText = null;
        // read safeUnbox(otpWrongCount) > 0 ? View.VISIBLE : View.GONE
        int otpWrongCountViewVISIBLEViewGONE = 0;
        // read @string/txt_auth_verification_msg_sent_to(phoneNumber)
        java.lang.String phoneNumberText = null;
        // read safeUnbox(timerStart)
        boolean timerStartJavaLangObjectNull = false;
        // read !safeUnbox(timerStart)
        boolean timerStartJavaLangObjectNullTimerStartInverse = false;
        // read safeUnbox(!safeUnbox(timerStart))
        boolean timerStartInverseUnboxed = false;
        // read safeUnbox(timerStart) ? View.VISIBLE : View.INVISIBLE
        int timerStartViewVISIBLEViewINVISIBLE = 0;
        // read safeUnbox(timerStart) ? @color/baseTextColor : @color/colorAccent
        int timerStartTextColor = 0;

        // This runs when the count changed (0x2) or on a full refresh (0x10). Example: a count of
        // 3 gives the counter text and VISIBLE; 0 or null unboxes to 0 and gives GONE, though the
        // text is still built.
        if ((dirtyFlags & 0x12L) != 0) {
            // read safeUnbox(otpWrongCount)
            int otpWrongCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(OtpWrongCount);
            // The boxed count, not the unboxed one, is passed as the format argument, so a null
            // count reaches getString as null.
            otpWrongCountText = this.textView4.getResources().getString(R.string.txt_auth_verification_txt_invalid_pin_counter, OtpWrongCount);
            boolean otpWrongCountPositive = otpWrongCountUnboxed > 0;
            if((dirtyFlags & 0x12L) != 0) {
                if(otpWrongCountPositive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            otpWrongCountViewVISIBLEViewGONE = ((otpWrongCountPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Recomputed when the phone number changed (0x4) or on a full refresh; a null number
            // is passed to the format as is.
            phoneNumberText = this.textView7.getResources().getString(R.string.txt_auth_verification_msg_sent_to, PhoneNumber);
        }
        // safeUnbox turns a null flag into false. Example: true shows countdownTimer, disables
        // textView10 and colors it baseTextColor. False or null hides the countdown with
        // INVISIBLE, which keeps its space, enables textView10 and uses colorAccent.
        if ((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(timerStart)
            timerStartJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(TimerStart);
            if((dirtyFlags & 0x18L) != 0) {
                if(timerStartJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read !safeUnbox(timerStart)
                timerStartJavaLangObjectNullTimerStartInverse = !(timerStartJavaLangObjectNull);
            // read safeUnbox(timerStart) ? View.VISIBLE : View.INVISIBLE
            timerStartViewVISIBLEViewINVISIBLE = ((timerStartJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read safeUnbox(timerStart) ? @color/baseTextColor : @color/colorAccent
            timerStartTextColor = ((timerStartJavaLangObjectNull) ? (getColorFromResource(textView10, R.color.baseTextColor)) : (getColorFromResource(textView10, R.color.colorAccent)));
                // read safeUnbox(!safeUnbox(timerStart))
                timerStartInverseUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(timerStartJavaLangObjectNullTimerStartInverse));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.countdownTimer.setVisibility(timerStartViewVISIBLEViewINVISIBLE);
            // textView10 only takes clicks while the timer is not running, so no resend can be
            // requested during the countdown.
            this.textView10.setEnabled(timerStartInverseUnboxed);
            this.textView10.setTextColor(timerStartTextColor);
        }
        // The listener never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.textView10.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, otpWrongCountText);
            this.textView4.setVisibility(otpWrongCountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, phoneNumberText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean VmJavaLangObjectNull = false;
        // Reads the live fields at click time rather than the last bound values. If no view model
        // has been set, the click does nothing.
        java.lang.String PhoneNumber = mPhoneNumber;
        // vm
        id.jalvevio.android.ui.auth.AuthViewModel Vm = mVm;



        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {



            Vm.otpResend(PhoneNumber);
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
