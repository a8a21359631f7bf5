/*
 * Connects a FragmentUploadDocument to its inflated layout. The constructor looks up each of six
 * views by id and stores it in the matching field of the fragment, and unbind sets those fields
 * back to null. unbind can run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.jalvodex.id.jalvevio.upload;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvodex.id.jalvevio.R;

public class FragmentUploadDocument_ViewBinding implements Unbinder {
  private FragmentUploadDocument target;

  @UiThread
  public FragmentUploadDocument_ViewBinding(FragmentUploadDocument target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if source has no view with
    // this id or the view has a different type.
    target.edtSenderId = Utils.findRequiredViewAsType(source, R.id.edtSenderId, "field 'edtSenderId'", EditText.class);
    target.edtReceiverId = Utils.findRequiredViewAsType(source, R.id.edtReceiverId, "field 'edtReceiverId'", EditText.class);
    target.edtRoomId = Utils.findRequiredViewAsType(source, R.id.edtRoomId, "field 'edtRoomId'", EditText.class);
    target.edtOriFilename = Utils.findRequiredViewAsType(source, R.id.edtOriFilename, "field 'edtOriFilename'", EditText.class);
    target.btnSelectFile = Utils.findRequiredViewAsType(source, R.id.btnSelectFile, "field 'btnSelectFile'", Button.class);
    target.btnCreateMedia = Utils.findRequiredViewAsType(source, R.id.btnCreateMedia, "field 'btnCreateMedia'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUploadDocument target = this.target;
    // target is cleared right after this check, which is how a repeated unbind gets detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSenderId = null;
    target.edtReceiverId = null;
    target.edtRoomId = null;
    target.edtOriFilename = null;
    target.btnSelectFile = null;
    target.btnCreateMedia = null;
  }
}
