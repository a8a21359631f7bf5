/*
 * Callbacks the official-account presenter uses to hand its screen results, loading state,
 * messages and a fetched channel.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

public interface OfficialAccountMvpView extends MvpView {

  void getAllContacts(List<User> usersList);

  void dismissLoading();

  void showToast(String message);

  void getChannel(Channel channel);

  void showLoading();

  void showEmptyContact();
}
