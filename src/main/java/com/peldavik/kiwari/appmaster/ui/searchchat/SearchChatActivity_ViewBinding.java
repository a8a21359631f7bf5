/*
 * Finds each required view of SearchChatActivity under a source view, stores it in the activity's
 * fields, and routes clicks on the clear and back icons through debounced listeners to setClear
 * and setBack. Those two views are also held here so unbind can detach their listeners after
 * nulling the activity's fields; unbind may run only once.
 */
package com.peldavik.kiwari.appmaster.ui.searchchat;

import android.view.View;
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

public class SearchChatActivity_ViewBinding implements Unbinder {
  private SearchChatActivity target;

  private View view7f0900e2;

  private View view7f0900dd;

  @UiThread
  public SearchChatActivity_ViewBinding(SearchChatActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatActivity_ViewBinding(final SearchChatActivity target, View source) {
    this.target = target;

    View view;
    target.rlSearchChat = Utils.findRequiredViewAsType(source, R.id.rlSearchChat, "field 'rlSearchChat'", RelativeLayout.class);
    target.rvChats = Utils.findRequiredViewAsType(source, R.id.rvChats, "field 'rvChats'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // ivClear is both a field and a click target, so it is fetched untyped, cast, and remembered
    // in view7f0900e2.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'setClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'setBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0900dd = view;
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
    SearchChatActivity target = this.target;
    // A cleared target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchChat = null;
    target.rvChats = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivBack = null;
    target.rlNoResults = null;
    target.tvNoResults = null;

    // Listeners are removed because each captures the activity; otherwise the views would keep it
    // reachable.
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
