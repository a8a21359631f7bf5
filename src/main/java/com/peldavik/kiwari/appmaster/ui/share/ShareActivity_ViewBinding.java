/*
 * Binds the share activity's views and its two click handlers, clear and back. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the layout has been
 * set. The clear and back views are also kept in this object's own fields so unbind can remove
 * their listeners. unbind nulls the activity's view fields, detaches both listeners, and throws if
 * it is called a second time.
 */
package com.peldavik.kiwari.appmaster.ui.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view2131493385;

  private View view2131493390;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches the whole window, so any view in the content layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ViewGroup.class);
    target.rvChatrooms = Utils.findRequiredViewAsType(source, R.id.rv_chatrooms, "field 'rvChatrooms'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // One lookup serves both the ivClear field and the setClear click. The raw view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'setClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view2131493390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'setBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131493385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    target.rlNoResults = Utils.findRequiredViewAsType(source, R.id.rlNoResults, "field 'rlNoResults'", RelativeLayout.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.tvNoResults, "field 'tvNoResults'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing this.target first makes unbind one-shot, so a repeated call throws instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.rvChatrooms = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivBack = null;
    target.rlNoResults = null;
    target.tvNoResults = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    view2131493390.setOnClickListener(null);
    view2131493390 = null;
    view2131493385.setOnClickListener(null);
    view2131493385 = null;
  }
}
