/*
 * Implements the splash binding with a two-bit dirty mask: 0x1 for isLoggedIn and 0x2 for a full
 * invalidation. setIsLoggedIn sets 0x1 and requests a rebind. executeBindings takes and clears the
 * mask under the lock, and if either bit is set it shows either the animation or the other two
 * bound views, depending on the unboxed flag.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped and nothing is included, so mapBindings locates all four slots through
        // the bound views' layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView3;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 slots: 0 is the root, 1 is ltAnimation, and 2 and 3 are the private bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is ever registered; this is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ltAnimation.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with the full-invalidation bit alone, which
                // the 0x3 mask in executeBindings tests.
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
        if (66 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoggedIn(@Nullable java.lang.Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            // Bit 0x1 is the only bit that a variable change sets.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
        int isLoggedInViewVISIBLEViewGONE = 0;
        boolean safeUnboxIsLoggedIn = false;
        int isLoggedInViewGONEViewVISIBLE = 0;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;

        // safeUnbox treats null as false. With true, ltAnimation is GONE and mboundView2 and
        // mboundView3 are VISIBLE; with false or null it is the reverse.
        if ((dirtyFlags & 0x3L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoggedIn)
                safeUnboxIsLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(isLoggedIn);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsLoggedIn) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoggedIn) ? View.VISIBLE : View.GONE
                isLoggedInViewVISIBLEViewGONE = ((safeUnboxIsLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoggedIn) ? View.GONE : View.VISIBLE
                isLoggedInViewGONEViewVISIBLE = ((safeUnboxIsLoggedIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The two visibility values are always opposites, so after each pass either the animation
        // or the image pair is visible, never both.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ltAnimation.setVisibility(isLoggedInViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(isLoggedInViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(isLoggedInViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
