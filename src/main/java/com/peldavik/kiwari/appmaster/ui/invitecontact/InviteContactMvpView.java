/*
 * Screen contract that the invite presenter calls back into to render contacts and the tagged
 * count, drive a loading dialog with percentage progress, and hand off the numbers to invite.
 */
package com.peldavik.kiwari.appmaster.ui.invitecontact;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

public interface InviteContactMvpView extends MvpView {
  void showToast(String errorMessage);

  void showContact(List<PhoneContact> contacts);

  void showCount(int data);

  void showLoading();

  void dismissLoading();

  void sendInvites(List<String> phones);

  void setProgressUpdate(int percentage);
}
