/*
 * Binds the onboarding layout to one nullable Integer page position and derives the text and
 * colour of the next and skip buttons from it. The constructor maps the inflated views into the
 * base class fields, then marks everything invalid so the first binding pass writes both buttons.
 * setPosition stores the value, sets a dirty bit and requests a rebind. executeBindings later
 * reads and clears the shared dirty mask under the object's lock, so a change made during a pass
 * is kept for the next one.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager and dots indicator get slots 3 and 4 here because no expression touches
        // them; the constructor casts those same slots.
        sViewsWithIds.put(id.jalvevio.android.R.id.view_pager, 3);
        sViewsWithIds.put(id.jalvevio.android.R.id.dots_indicator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public ActivityOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, one for each indexed view from 0 (root) to 4 (dots indicator).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views.
        this.boundRoot.setTag(null);
        this.nextBtn.setTag(null);
        this.skipBtn.setTag(null);
        setRootTag(root);
        // Without this, the buttons would keep their layout defaults until a position was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "everything invalid"; executeBindings tests 0x3, so this bit or
                // the position bit 0x1 triggers a full recompute.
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
        // 109 is the position variable's id, the same id setPosition notifies; a non-Integer value
        // throws ClassCastException here.
        if (109 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // clearing the mask at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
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
            // Copy and clear together, so a setter that runs after this point leaves its bit set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isNotLastPage = false;
        boolean isNotFirstPage = false;
        boolean isFirstPage = false;
        boolean isPastFirstPage = false;
        java.lang.String nextBtnText = null;
        int nextBtnColor = 0;
        java.lang.String skipBtnText = null;
        int skipBtnColor = 0;
        java.lang.Integer position = mPosition;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null position unboxes to 0, so it is shown as the first page.
            int positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);
            // Page index 2 counts as the last page; for example position 2 gives isNotLastPage
            // false, and the next button reads "start".
            isNotLastPage = positionInt != 2;
            isNotFirstPage = positionInt != 0;
            isFirstPage = positionInt == 0;
            isPastFirstPage = positionInt > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(isNotLastPage) {
                        // Bits 0x4 to 0x200 record which branch each flag took; nothing later in
                        // this method reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNotFirstPage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isFirstPage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isPastFirstPage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // the last page shows "start" instead of "next"
            nextBtnText = nextBtn.getResources().getString(isNotLastPage ? R.string.onboarding_txt_next : R.string.onboarding_txt_start);
            // Position 0 gives next the base text colour and skip the accent colour; any later
            // position reverses the two.
            nextBtnColor = isNotFirstPage ? getColorFromResource(nextBtn, R.color.colorAccent) : getColorFromResource(nextBtn, R.color.baseTextColor);
            skipBtnColor = isFirstPage ? getColorFromResource(skipBtn, R.color.colorAccent) : getColorFromResource(skipBtn, R.color.baseTextColor);
            // pages after the first show "back" instead of "skip"
            skipBtnText = skipBtn.getResources().getString(isPastFirstPage ? R.string.onboarding_txt_back : R.string.onboarding_txt_skip);
        }
        // When neither bit 0x1 nor 0x2 was set, the buttons are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextBtn, nextBtnText);
            this.nextBtn.setTextColor(nextBtnColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipBtn, skipBtnText);
            this.skipBtn.setTextColor(skipBtnColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
