/*
 * Gives typed access to the app bar, toolbar and list of the activity_gallery_item layout. Callers
 * get an instance in one of two ways: by inflating the layout through an inflate overload, or by
 * wrapping an already inflated view with bind. The short forms fill in the default binding
 * component and forward to the deprecated forms, which name the layout id.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;

public abstract class ActivityGalleryItemBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, from views that the concrete
     * binding has already located in the inflated tree.
     */
    public final AppBarLayout appBar;

    public final RecyclerView rvGalleryItem;

    public final MaterialToolbar toolbar;

    protected ActivityGalleryItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, RecyclerView rvGalleryItem,
            MaterialToolbar toolbar) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.appBar = appBar;
        this.rvGalleryItem = rvGalleryItem;
        this.toolbar = toolbar;
    }

    /**
     * root only supplies layout parameters unless attachToRoot is true; in that case the new tree
     * is also added to root.
     */
    public static ActivityGalleryItemBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot) {
        return inflate( inflater, root,  attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGalleryItemBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot,  Object component) {
        return ViewDataBinding.<ActivityGalleryItemBinding>inflateInternal( inflater, R.layout.activity_gallery_item, root, attachToRoot,  component);
    }

    /**
     * Inflates with no parent, so the result is detached and has no parent layout parameters.
     */
    public static ActivityGalleryItemBinding inflate( LayoutInflater inflater) {
        return inflate( inflater,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGalleryItemBinding inflate( LayoutInflater inflater,  Object component) {
        return ViewDataBinding.<ActivityGalleryItemBinding>inflateInternal( inflater, R.layout.activity_gallery_item, null, false,  component);
    }

    /**
     * Expects a view inflated from activity_gallery_item, and the result is cast to this type.
     */
    public static ActivityGalleryItemBinding bind( View view) {
        return bind( view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGalleryItemBinding bind( View view,  Object component) {
        return (ActivityGalleryItemBinding)bind( component, view, R.layout.activity_gallery_item);
    }





}
