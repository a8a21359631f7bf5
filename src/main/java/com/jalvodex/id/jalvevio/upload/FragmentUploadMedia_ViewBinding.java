/*
 * Connects a FragmentUploadMedia to its inflated layout. The constructor looks up nine views by
 * id, the six shared by every upload screen plus the camera button and the caption field and
 * label, and stores each in the matching field. unbind sets all nine fields back to null. A second
 * unbind throws IllegalStateException because target has already been cleared.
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

public class FragmentUploadMedia_ViewBinding implements Unbinder {
  private FragmentUploadMedia target;

  @UiThread
  public FragmentUploadMedia_ViewBinding(FragmentUploadMedia target, View source) {
    this.target = target;

    target.edtSenderId = Utils.findRequiredViewAsType(source, R.id.edtSenderId, "field 'edtSenderId'", EditText.class);
    target.edtReceiverId = Utils.findRequiredViewAsType(source, R.id.edtReceiverId, "field 'edtReceiverId'", EditText.class);
    target.edtRoomId = Utils.findRequiredViewAsType(source, R.id.edtRoomId, "field 'edtRoomId'", EditText.class);
    target.edtOriFilename = Utils.findRequiredViewAsType(source, R.id.edtOriFilename, "field 'edtOriFilename'", EditText.class);
    target.btnSelectFile = Utils.findRequiredViewAsType(source, R.id.btnSelectFile, "field 'btnSelectFile'", Button.class);
    target.btnCreateMedia = Utils.findRequiredViewAsType(source, R.id.btnCreateMedia, "field 'btnCreateMedia'", Button.class);
    // These three lookups are required, so the layout must contain the camera and caption views
    // even though the other upload fragments never use them.
    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'btnCamera'", Button.class);
    target.edtCaption = Utils.findRequiredViewAsType(source, R.id.edtCaption, "field 'edtCaption'", EditText.class);
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.txtCaption, "field 'txtCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUploadMedia target = this.target;
    // target is cleared right after this check, which is how a repeated unbind gets detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSenderId = null;
    target.edtReceiverId = null;
    target.edtRoomId = null;
    target.edtOriFilename = null;
    target.btnSelectFile = null;
    target.btnCreateMedia = null;
    // Clearing the fields drops the fragment's references to the views, so nothing touches them
    // after unbind.
    target.btnCamera = null;
    target.edtCaption = null;
    target.txtCaption = null;
  }
}
