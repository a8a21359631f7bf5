/*
 * Binds a GroupDetailActivity to the views of its layout. Each required view is looked up by id,
 * and typed views are stored into the activity's fields. Debounced click listeners are attached
 * that call the activity's handler methods. unbind reverses all of this and may run only once per
 * binding.
 */
package com.peldavik.kiwari.appmaster.ui.groupdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners. Three of them (edit
   * picture, edit name, add member) have no matching field on the activity.
   */
  private View groupPictureView;
  private View buttonLeaveGroupView;
  private View llMediaView;
  private View buttonEditPictureView;
  private View buttonEditGroupNameView;
  private View buttonAddMemberView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the lookups fail.
   */
  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field or method when the id is missing from the
   * source view. A layout change that drops one of these ids breaks binding at construction.
   */
  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.group_photo, "field 'groupPicture' and method 'startPhotoViewer'");
    target.groupPicture = Utils.castView(view, R.id.group_photo, "field 'groupPicture'", ImageView.class);
    groupPictureView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the pending one is handled.
    // This keeps the photo viewer from opening twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPhotoViewer();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference here.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.membersTitle = Utils.findRequiredViewAsType(source, R.id.member_title, "field 'membersTitle'", TextView.class);
    target.memberContainer = Utils.findRequiredViewAsType(source, R.id.member_container, "field 'memberContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.button_leave_group, "field 'buttonLeaveGroup' and method 'leaveGroup'");
    target.buttonLeaveGroup = Utils.castView(view, R.id.button_leave_group, "field 'buttonLeaveGroup'", Button.class);
    buttonLeaveGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leaveGroup();
      }
    });
    target.llAddParticipant = Utils.findRequiredViewAsType(source, R.id.llAddParticipant, "field 'llAddParticipant'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_media, "field 'llMedia' and method 'gotoMedia'");
    target.llMedia = Utils.castView(view, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    llMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMedia();
      }
    });
    // Only the click is bound for this button; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.button_edit_picture, "method 'pickGroupPicture'");
    buttonEditPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickGroupPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_edit_group_name, "method 'editGroupName'");
    buttonEditGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editGroupName();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_member, "method 'addNewMember'");
    buttonAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewMember();
      }
    });
  }

  /**
   * target is cleared first, so a second unbind sees null and throws instead of nulling fields
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupPicture = null;
    target.groupName = null;
    target.membersTitle = null;
    target.memberContainer = null;
    target.buttonLeaveGroup = null;
    target.llAddParticipant = null;
    target.llMedia = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable after unbind.
    groupPictureView.setOnClickListener(null);
    groupPictureView = null;
    buttonLeaveGroupView.setOnClickListener(null);
    buttonLeaveGroupView = null;
    llMediaView.setOnClickListener(null);
    llMediaView = null;
    buttonEditPictureView.setOnClickListener(null);
    buttonEditPictureView = null;
    buttonEditGroupNameView.setOnClickListener(null);
    buttonEditGroupNameView = null;
    buttonAddMemberView.setOnClickListener(null);
    buttonAddMemberView = null;
  }
}
