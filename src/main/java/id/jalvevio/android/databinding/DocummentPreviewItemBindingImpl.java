/*
 * Concrete binding for the document preview item. Both child views are found by id into slots 1
 * and 2 and handed to the parent. mediaType is only stored. executeBindings writes no view and
 * only clears the dirty bits, so hasPendingBindings turns false. The bits are read and written
 * under this instance's lock.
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

import id.jalvevio.android.R;

public class DocummentPreviewItemBindingImpl extends DocummentPreviewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mBigImage, 1);
    sViewsWithIds.put(R.id.tv_filename, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DocummentPreviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: root at 0 and the two id-mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DocummentPreviewItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // mBigImage comes from slot 1 and tvFilename from slot 2, matching the id map above.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root, so a later bind on it returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit; the first pass just clears it.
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
    // 83 is the only id this binding accepts; any other id returns false.
    if (83 == variableId) {
      setMediaType((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMediaType(@Nullable String MediaType) {
    // Only stores the value: no dirty bit is raised and no rebind or property notification
    // follows, so the views stay as they are.
    this.mMediaType = MediaType;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view depends on any variable, so clearing the bits is the whole pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mediaType
      flag 1 (0x2L): null
    flag mapping end*/
}
