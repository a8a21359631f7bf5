/*
 * Relay activity behind a chat's shortcut that shows nothing itself. generateIntent packs a room
 * id and a user id. onCreate reads them back, compares the user with the one signed in, and
 * forwards either to the room or to the main screen. It always finishes at once.
 */
package com.peldavik.kiwari.appmaster.ui.shortcut;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;

/**
 * Target of a chat's home-screen shortcut: opens the room when the user who made the shortcut is
 * still signed in, otherwise the app's start screen.
 */
public class ShortcutActivity extends AppCompatActivity {

  private static final String EXTRA_ROOM_ID = "extra_room_id";
  private static final String EXTRA_USER_ID = "extra_user_id";

  public static Intent generateIntent(Context context, long roomId, long userId) {
    Intent intent = new Intent(context, ShortcutActivity.class);
    intent.putExtra(EXTRA_ROOM_ID, roomId);
    intent.putExtra(EXTRA_USER_ID, userId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // -1 marks a missing extra, and a room id of -1 sends the user to the main screen instead of a
    // room.
    long roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, -1);
    long userId = getIntent().getLongExtra(EXTRA_USER_ID, -1);
    User user = PreferencesHelper.getInstance().getLoggedInUser();
    // Matching the stored user's id keeps a shortcut made under one account from opening that room
    // for a different account signed in now.
    if (user != null && user.getId() == userId && roomId != -1) {
      ChatRoomNavigator.openChatRoom(this, roomId).start();
    } else {
      startActivity(new Intent(this, KiwariMasterApp.mainActivityClass));
    }
    // Finishing right after starting the next screen keeps this activity off the back stack.
    finish();
  }
}
