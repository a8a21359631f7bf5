/*
 * Concrete binding for the invite_friend_activity layout. It finds the eleven views through
 * mapBindings, passes them to the parent constructor and keeps a single dirty-flag word. No
 * variable is handled here, so executeBindings writes nothing to the views and only clears the
 * flags. invalidateAll and hasPendingBindings still take part in ViewDataBinding's usual cycle of
 * scheduling a pass and then running it.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class InviteFriendActivityBindingImpl extends InviteFriendActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root
     * ConstraintLayout, which is why the entries start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_bagikan, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.textViewShare, 5);
        sViewsWithIds.put(R.id.textViewDescriptionLanguage, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.rvTaggedContact, 8);
        sViewsWithIds.put(R.id.rvContact, 9);
        sViewsWithIds.put(R.id.fab, 10);
    }

    public InviteFriendActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slots 0 to 10 cover the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InviteFriendActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view, and invalidateAll schedules the first pass.
        this.containerInvite.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets, and it means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this returns true until the first
            // executeBindings has cleared it.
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
            // With no variables to read, consuming the flags is the whole update, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
