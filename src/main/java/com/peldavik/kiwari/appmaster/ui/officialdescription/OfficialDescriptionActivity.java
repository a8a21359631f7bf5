/*
 * Shows an official account's avatar, name and description, and lets the user open a chat with it
 * or view its avatar full screen. The account arrives as JSON in the "user_json" intent extra, and
 * Gson parses it again each time it is needed. onCreate builds a presenter over a DataManager and
 * attaches this activity as its view. onStart then asks the presenter for initial data. The
 * overridden OfficialDescriptionMvpView methods put the given values on screen and open the chat
 * room.
 */
package com.peldavik.kiwari.appmaster.ui.officialdescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.fullscreenimage.FullscreenActivity;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;

public class OfficialDescriptionActivity extends AppCompatActivity implements OfficialDescriptionMvpView {

  @BindView(R.id.iv_photo) ImageView ivPhoto;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_description) TextView tvDescription;

  private OfficialDescriptionPresenter presenter;
  /**
   * Stays false after the first tap on start, so the presenter's startChat and the tracking event
   * run at most once for this activity instance.
   */
  private boolean isFirstClick = true;

  TrackingManager trackingManager = new TrackingManager();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_official_description);
    ButterKnife.bind(this);
    // The presenter must exist before onStart, which uses it, and the toolbar needs the content
    // view set above.
    initPresenter();
    initToolbar();
  }

  private void initPresenter() {
    DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
        PreferencesHelper.getInstance(), RealmHelper.getInstance()
    );
    presenter = new OfficialDescriptionPresenter(dataManager);
    presenter.attachView(this);
  }

  @Override protected void onStart() {
    super.onStart();
    // This runs on every onStart, so returning to the activity parses the intent extra again and
    // asks for the data again.
    presenter.getInitialData(getUserFromIntent());
  }

  /**
   * Gson returns null for a null string, so a missing extra gives a null User.
   */
  private User getUserFromIntent() {
    String userJson = getIntent().getStringExtra("user_json");
    Gson gson = new Gson();
    User user = gson.fromJson(userJson, User.class);
    return user;
  }

  @Override public void loadAvatar(String imageUrl) {
    Nirmana.getInstance()
        .get()
        .setDefaultRequestOptions(
            new RequestOptions()
                .placeholder(R.drawable.ic_person_white_24dp)
                .dontAnimate()
                .centerCrop())
        .load(imageUrl)
        .into(ivPhoto);
  }

  @Override public void showName(String name) {
    tvName.setText(name);
  }

  @Override public void showDescription(String description) {
    // Null and empty descriptions both hide the view instead of leaving a blank line.
    if (description != null && !description.isEmpty()) {
      tvDescription.setText(description);
      tvDescription.setVisibility(View.VISIBLE);
    } else {
      tvDescription.setVisibility(View.GONE);
    }
  }

  @Override public void createOfficialChatRoom(User user) {
    ChatRoomNavigator.startChatWith(this, user)
        .withParentClass(KiwariMasterApp.mainActivityClass)
        .start();
  }

  @OnClick(R.id.btn_start) public void startChat() {
    if (isFirstClick) {
      presenter.startChat(getUserFromIntent());
      isFirstClick = false;
      // The event records the name currently shown in tvName, not the name from the parsed User.
      trackingManager.addEventUserActivity("Chat Room Channel", "Mulai Obrolan Official", tvName.getText().toString());
    }
  }

  @OnClick(R.id.iv_photo)
  public void fullViewAvatar() {
    FullscreenActivity itemClick = new FullscreenActivity();
    // The extra is parsed twice here, once to get the avatar URL and once to get the full name.
    Intent intent = itemClick.generateIntent(this, getUserFromIntent().getAvatarUrl(), getUserFromIntent().getFullname());
    startActivity(intent);
  }

  private void initToolbar() {
    JalvevioCommonUtil.setToolbar(this, getString(R.string.txt_info));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up button behaves like the back key.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
