/*
 * Concrete binding for the about screen. The constructor asks mapBindings to walk the inflated
 * tree and collect its views into a 14-slot array, then hands the typed slots to the abstract
 * parent. The layout carries no variables, so the dirty-flag methods only track whether one rebind
 * is pending, and executeBindings just clears that flag.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is not listed here because it
    // holds the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(2131363044, 2);
    sViewsWithIds.put(R.id.imageView3, 3);
    sViewsWithIds.put(R.id.tv_version, 4);
    sViewsWithIds.put(R.id.view, 5);
    sViewsWithIds.put(R.id.btn_faq, 6);
    sViewsWithIds.put(R.id.view2, 7);
    sViewsWithIds.put(R.id.btn_tns, 8);
    sViewsWithIds.put(R.id.view3, 9);
    sViewsWithIds.put(R.id.btn_contactus, 10);
    sViewsWithIds.put(R.id.view4, 11);
    sViewsWithIds.put(R.id.btn_followus, 12);
    sViewsWithIds.put(R.id.view5, 13);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size: slot 0 plus the 13 slots numbered 1 to 13 above, so any slot number of
    // 14 or more would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices must match the slot numbers in sViewsWithIds; for example, btn_contactus was put
    // at 10, so bindings[10] is passed as btnContactus. The argument order follows the parent
    // constructor, not the slot order.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[8]
        , (ImageView) bindings[3]
        , (MaterialToolbar) bindings[2]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[7]
        , (View) bindings[9]
        , (View) bindings[11]
        , (View) bindings[13]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the layout used to identify the root during mapping, and setRootTag then
    // links root back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so the first scheduled rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, leaving only the single invalidate bit 0x1;
        // hasPendingBindings treats any non-zero value as pending.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so the only work is clearing the flags so that
        // hasPendingBindings reports false afterward.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
