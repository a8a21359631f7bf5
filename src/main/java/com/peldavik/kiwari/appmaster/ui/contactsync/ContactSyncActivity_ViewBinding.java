/*
 * Connects ContactSyncActivity's four view fields and the retry button's click handler to the
 * layout, and clears them in unbind. The retry button is looked up once, stored both in btnRetry
 * and in view7f0a004a, and given a debouncing listener that calls continueRetrySync. unbind nulls
 * the fields, removes that listener and refuses a second call.
 */
package com.peldavik.kiwari.appmaster.ui.contactsync;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ContactSyncActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to mark the bindings as cleared.
   */
  private ContactSyncActivity target;

  /**
   * Retry button, kept only so unbind can remove its listener.
   */
  private View view7f0a004a;

  @UiThread
  public ContactSyncActivity_ViewBinding(ContactSyncActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSyncActivity_ViewBinding(final ContactSyncActivity target, View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'continueRetrySync'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    view7f0a004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRetrySync();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.tv__progress_percentage, "field 'progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSyncActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.progressBar = null;
    target.btnRetry = null;
    target.progress = null;

    // The listener captures the activity, so removing it stops the button from holding the
    // activity.
    view7f0a004a.setOnClickListener(null);
    view7f0a004a = null;
  }
}
