/*
 * Fills the settings binding by locating each view of R.layout.activity_pengaturan and handing
 * them to the base class. With no bound expressions, the dirty flags only track whether a pass is
 * pending: invalidateAll sets bit 0x1 and requests a rebind, and executeBindings just clears the
 * flags. Setting variables and field changes have no effect on any view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ActivityPengaturanBindingImpl extends ActivityPengaturanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 hold the id-only views and slot 0 the root, so mapBindings is asked for 19
        // slots. Each slot number here must match the index the constructor reads for that view.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_edit, 3);
        sViewsWithIds.put(R.id.btn_change_language, 4);
        sViewsWithIds.put(R.id.sw_notifikasi, 5);
        sViewsWithIds.put(R.id.sw_darkmode, 6);
        sViewsWithIds.put(R.id.btn_change_wallpaper, 7);
        sViewsWithIds.put(R.id.btn_font, 8);
        sViewsWithIds.put(R.id.btn_ringtone, 9);
        sViewsWithIds.put(R.id.btn_brightness, 10);
        sViewsWithIds.put(R.id.btn_vibration, 11);
        sViewsWithIds.put(R.id.btn_autostart, 12);
        sViewsWithIds.put(R.id.sw_autostart, 13);
        sViewsWithIds.put(R.id.btn_auto_download, 14);
        sViewsWithIds.put(R.id.sw_auto_download, 15);
        sViewsWithIds.put(R.id.btn_deleteaccount, 16);
        sViewsWithIds.put(R.id.btn_about, 17);
        sViewsWithIds.put(R.id.btn_logout, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPengaturanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPengaturanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not slot order; for
        // example btnAbout comes second but is read from slot 17. A wrong index would pass a
        // different LinearLayout without any error.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // The root LinearLayout is kept here because the base class has no field for it, and its
        // tag is cleared after lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending bit, so hasPendingBindings reports true until the first pass
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is stored for any id; the method reports true regardless of variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only clear the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
