/*
 * Connects a FragmentUploadLink to its inflated layout. The constructor looks up seven views by id
 * and stores each in the matching field, including the select button and file label that the
 * fragment hides. unbind sets those fields back to null, and a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.jalvodex.id.jalvevio.upload;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvodex.id.jalvevio.R;

public class FragmentUploadLink_ViewBinding implements Unbinder {
  private FragmentUploadLink target;

  @UiThread
  public FragmentUploadLink_ViewBinding(FragmentUploadLink target, View source) {
    this.target = target;

    target.edtSenderId = Utils.findRequiredViewAsType(source, R.id.edtSenderId, "field 'edtSenderId'", EditText.class);
    target.edtReceiverId = Utils.findRequiredViewAsType(source, R.id.edtReceiverId, "field 'edtReceiverId'", EditText.class);
    target.edtRoomId = Utils.findRequiredViewAsType(source, R.id.edtRoomId, "field 'edtRoomId'", EditText.class);
    target.edtOriFilename = Utils.findRequiredViewAsType(source, R.id.edtOriFilename, "field 'edtOriFilename'", EditText.class);
    target.btnSelectFile = Utils.findRequiredViewAsType(source, R.id.btnSelectFile, "field 'btnSelectFile'", Button.class);
    target.btnCreateMedia = Utils.findRequiredViewAsType(source, R.id.btnCreateMedia, "field 'btnCreateMedia'", Button.class);
    // This lookup is required even though the fragment hides the view, so a layout without txtFile
    // makes binding throw.
    target.txtFile = Utils.findRequiredViewAsType(source, R.id.txtFile, "field 'txtFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUploadLink target = this.target;
    // target is cleared right after this check, which is how a repeated unbind gets detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSenderId = null;
    target.edtReceiverId = null;
    target.edtRoomId = null;
    target.edtOriFilename = null;
    target.btnSelectFile = null;
    target.btnCreateMedia = null;
    target.txtFile = null;
  }
}
