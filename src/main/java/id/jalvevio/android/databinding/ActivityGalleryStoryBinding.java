/*
 * Gives typed access to the app bar, toolbar and media list of the activity_gallery_story layout.
 * An instance comes from an inflate overload that builds the view tree, or from bind on a view
 * that is already inflated. The overloads without a component pass the default binding component
 * to the deprecated forms, which supply the layout id.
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

public abstract class ActivityGalleryStoryBinding extends ViewDataBinding {

    /**
     * Final view fields, assigned once in the constructor from views that the concrete binding
     * found in the inflated tree.
     */
    public final AppBarLayout appBar;

    public final RecyclerView rvMedia;

    public final MaterialToolbar toolbar;

    protected ActivityGalleryStoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, RecyclerView rvMedia,
            MaterialToolbar toolbar) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.appBar = appBar;
        this.rvMedia = rvMedia;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot decides whether the tree is added to root. Otherwise root only provides layout
     * parameters.
     */
    public static ActivityGalleryStoryBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot) {
        return inflate( inflater, root,  attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGalleryStoryBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean attachToRoot,  Object component) {
        return ViewDataBinding.<ActivityGalleryStoryBinding>inflateInternal( inflater, R.layout.activity_gallery_story, root, attachToRoot,  component);
    }

    /**
     * No parent is given, so the inflated tree stays detached.
     */
    public static ActivityGalleryStoryBinding inflate( LayoutInflater inflater) {
        return inflate( inflater,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGalleryStoryBinding inflate( LayoutInflater inflater,  Object component) {
        return ViewDataBinding.<ActivityGalleryStoryBinding>inflateInternal( inflater, R.layout.activity_gallery_story, null, false,  component);
    }

    /**
     * The view must come from activity_gallery_story, and the returned binding is cast to this
     * type.
     */
    public static ActivityGalleryStoryBinding bind( View view) {
        return bind( view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGalleryStoryBinding bind( View view,  Object component) {
        return (ActivityGalleryStoryBinding)bind( component, view, R.layout.activity_gallery_story);
    }





}
