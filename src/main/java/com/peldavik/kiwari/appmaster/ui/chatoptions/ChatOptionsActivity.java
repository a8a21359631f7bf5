package com.peldavik.kiwari.appmaster.ui.chatoptions;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Options of one chat room (notifications and the like), opened with the room's id and name.
 */
public class ChatOptionsActivity extends AppCompatActivity {
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    public static final String EXTRA_ROOM_NAME = "EXTRA_ROOM_NAME";

    public static Intent generateIntent(Context context, long roomId, String roomName) {
        Intent intent = new Intent(context, ChatOptionsActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_ROOM_NAME, roomName);
        return intent;
    }
}
