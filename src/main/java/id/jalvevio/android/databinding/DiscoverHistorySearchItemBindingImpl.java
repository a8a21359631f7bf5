/*
 * Concrete binding for a search history row. The delete button is found by id and tvHistory by its
 * layout tag. setHistoryQuery stores the string, raises dirty bit 0x1 and requests a rebind.
 * executeBindings copies the query into tvHistory whenever bit 0x1 or the full-refresh bit 0x2 is
 * set. The dirty bits are read and written under this instance's lock.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import id.jalvevio.android.R;

public class DiscoverHistorySearchItemBindingImpl extends DiscoverHistorySearchItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the delete button is listed here, because tvHistory carries an expression and is found by
   * tag instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_delete, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DiscoverHistorySearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: root at 0, tvHistory at 1 found by tag, and the delete button at 2 found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DiscoverHistorySearchItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tag that mapBindings used to find tvHistory.
    this.tvHistory.setTag(null);
    // Stores this binding on the root, so binding the same row again returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces the first pass to write the query, which is null if none has been set
        // yet.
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
    // 48 matches the id that setHistoryQuery sends to notifyPropertyChanged; other ids return
    // false.
    if (48 == variableId) {
      setHistoryQuery((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHistoryQuery(@Nullable String HistoryQuery) {
    this.mHistoryQuery = HistoryQuery;
    synchronized(this) {
      // There is no equality check, so setting the same string still triggers a pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    // Schedules the binding pass instead of writing the text immediately.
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
        // Snapshot and clear happen together, so a set that arrives during the pass raises a bit
        // for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String historyQuery = mHistoryQuery;
    // Example: after only setHistoryQuery the bits are 0x1, and 0x1 & 0x3 is nonzero, so the text
    // is written; a null query is passed to the adapter unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvHistory, historyQuery);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): historyQuery
      flag 1 (0x2L): null
    flag mapping end*/
}
