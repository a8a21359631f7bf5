/*
 * Connects ContactsFragment's layout to its fields and click handlers. The constructor finds the
 * contact list and the progress bar, and routes taps on the invite, new-group and new-contact rows
 * to gotoInvite, newGroupClicked and newContactClicked. It also reads the photo transition string
 * from resources. unbind sets the view fields to null, detaches the three click listeners, and may
 * run only once.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  /**
   * view7f010084, view7f0100bd and view7f0100bb hold the invite, new-group and new-contact rows so
   * that unbind can remove their listeners.
   */
  private View view7f010084;

  private View view7f0100bd;

  private View view7f0100bb;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // These rows are not stored on the fragment; only their debounced click listeners call into
    // it.
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'gotoInvite'");
    view7f010084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_group, "method 'newGroupClicked'");
    view7f0100bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_contact, "method 'newContactClicked'");
    view7f0100bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newContactClicked();
      }
    });
    // The string is read once, at bind time, from the source view's context resources; unbind
    // leaves it in place.
    target.strTransitionPhotoContact = source.getContext().getResources().getString(R.string.transition_photo_contact);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // The first call clears target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.progressBar = null;

    // Clearing each listener drops the anonymous listener's reference to the fragment.
    view7f010084.setOnClickListener(null);
    view7f010084 = null;
    view7f0100bd.setOnClickListener(null);
    view7f0100bd = null;
    view7f0100bb.setOnClickListener(null);
    view7f0100bb = null;
  }
}
