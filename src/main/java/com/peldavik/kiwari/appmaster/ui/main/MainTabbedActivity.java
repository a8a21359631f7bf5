/*
 * Hosts the main screen. onCreate binds the views, builds MainPresenter over a DataManager made of
 * the remote service, the preferences and the Realm store, attaches itself, marks the user as
 * logged in and asks whether a forced update is due. Almost every presenter result ends in
 * refreshChats, a fresh chat-room sync. Pinned room ids are kept here for the tabs to read, and
 * onDestroy detaches the presenter before unbinding the views.
 */
package com.peldavik.kiwari.appmaster.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Announcement;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.forceupdate.ForceUpdateActivity;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.qisme.auth.ui.auth.QismeAuthActivity;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The main screen of the other version: toolbar, a progress bar for loading and contact sync, and
 * the presenter that syncs, pins and clears chats. The tabs' fragments call back into it.
 */
public class MainTabbedActivity extends AppCompatActivity implements MainMvpView {

  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
  @BindView(R.id.progress) ProgressBar progress;

  private Unbinder unbinder;
  private MainPresenter presenter;
  /**
   * The pinned room ids as last confirmed by the presenter.
   */
  private List<Long> pinnedChatRoomIds = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_tabbed);
    // Must run before setSupportActionBar, which uses the toolbar field that ButterKnife injects
    // here.
    unbinder = ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    presenter = new MainPresenter(new DataManager(RetrofitService.Creator.getInstance(),
        PreferencesHelper.getInstance(), RealmHelper.getInstance()));
    // The view is attached before the next two calls, since their results come back through this
    // view, for example startForceUpdateActivity.
    presenter.attachView(this);
    presenter.setLoggedInStatusTrue();
    presenter.checkForMustUpdateApp(this);
  }

  @Override
  protected void onDestroy() {
    // Detaching first keeps late presenter results away from views that unbind is about to
    // release.
    presenter.detachView();
    unbinder.unbind();
    super.onDestroy();
  }

  public MainPresenter getPresenter() {
    return presenter;
  }

  /**
   * Syncs the chat rooms again; the chat tab reads them from the local store.
   */
  public void refreshChats() {
    // Emitted items are ignored because the sync itself updates the store; errors are only
    // printed.
    presenter.getDataManager().syncChatrooms()
        .subscribe(conversation -> { }, Throwable::printStackTrace);
  }

  /**
   * No reordering happens here; pin changes are shown by the same full re-sync.
   */
  public void updatePInnedChatPosition() {
    refreshChats();
  }

  /**
   * Values below 100 show the progress bar and 100 or more hide it, so 40 shows it and 100 hides
   * it.
   */
  public void onSyncContactProgress(int progressValue) {
    if (progressValue >= 100) {
      dismissLoading();
    } else {
      showLoading();
    }
  }

  /**
   * Returns the held list itself. successPinChat swaps in a new list rather than changing this
   * one, so a caller that kept the old reference keeps the old ids.
   */
  public List<Long> getPinnedChatRoomIds() {
    return pinnedChatRoomIds;
  }

  @Override
  public void startForceUpdateActivity() {
    // Finishing right after starting means back cannot return to this screen.
    startActivity(new Intent(this, ForceUpdateActivity.class));
    finish();
  }

  @Override
  public void startSignInActivity() {
    Intent intent = new Intent(this, QismeAuthActivity.class);
    // NEW_TASK together with CLEAR_TASK empties the task, leaving the sign-in screen as its only
    // activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void showLoading() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void dismissLoading() {
    progress.setVisibility(View.GONE);
  }

  @Override
  public void dismissLoadingSyncContact() {
    dismissLoading();
  }

  @Override
  public void successSyncContact() {
    refreshChats();
  }

  @Override
  public void showAnnouncement(Announcement announcement) {
    new AlertDialog.Builder(this)
        .setMessage(announcement.getMessage())
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  @Override
  public void getChannel(Channel channel) {
    // A channel that is found is joined at once, using its room id and unique id; the Channel
    // itself is passed along with them.
    presenter.joinChannelChatRoom(channel.getRoomId(), channel.getUniqueId(), channel);
  }

  @Override
  public void successClearChat() {
    refreshChats();
  }

  @Override
  public void removeChatroom(List<PeldavikChatRoom> peldavikChatRooms) {
    refreshChats();
  }

  @Override
  public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void successPinChat(List<Long> pinnedChatRoomIds) {
    // Copied, so later changes to the presenter's list do not change what the tabs read.
    this.pinnedChatRoomIds = new ArrayList<>(pinnedChatRoomIds);
    refreshChats();
  }

  @Override
  public void showSuccessJoinChannel(Chatroom chatroom, Channel channel) {
    refreshChats();
  }
}
