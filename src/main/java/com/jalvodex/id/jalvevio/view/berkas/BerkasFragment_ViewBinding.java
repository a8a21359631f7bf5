/*
 * Fills BerkasFragment's view fields from its inflated layout and connects the retry button's
 * click to retryInitialLoading; unbind undoes both. Each lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.jalvodex.id.jalvevio.view.berkas;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvodex.id.jalvevio.R;

public class BerkasFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as cleared.
   */
  private BerkasFragment target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View retryLoadingButtonView;

  @UiThread
  public BerkasFragment_ViewBinding(final BerkasFragment target, View source) {
    this.target = target;

    target.usersSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.usersSwipeRefreshLayout, "field 'usersSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The documentRecyclerView id is bound to the field named usersRecyclerView.
    target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.documentRecyclerView, "field 'usersRecyclerView'", RecyclerView.class);
    target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.errorMessageTextView, "field 'errorMessageTextView'", TextView.class);
    View view;
    // Looked up as a plain View first, because the same view is cast for the field and also gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.retryLoadingButton, "field 'retryLoadingButton' and method 'retryInitialLoading'");
    target.retryLoadingButton = Utils.castView(view, R.id.retryLoadingButton, "field 'retryLoadingButton'", Button.class);
    retryLoadingButtonView = view;
    // Debounced, so rapid repeat clicks on retry are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryInitialLoading();
      }
    });
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BerkasFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersSwipeRefreshLayout = null;
    target.usersRecyclerView = null;
    target.errorMessageTextView = null;
    target.retryLoadingButton = null;
    target.loadingProgressBar = null;
    target.noData = null;

    // Dropping the listener stops the button from keeping the fragment reachable.
    retryLoadingButtonView.setOnClickListener(null);
    retryLoadingButtonView = null;
  }
}
