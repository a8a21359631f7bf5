/*
 * Builds the launch intent for the group rename screen, carrying the room as a JSON string.
 */
package com.peldavik.kiwari.appmaster.ui.changegroupname;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;

/**
 * Renames a group chat room, opened with the room as JSON.
 */
public class ChangeGroupNameActivity extends AppCompatActivity {
    public static final String EXTRA_CHATROOM = "EXTRA_CHATROOM";

    public static Intent generateIntent(Context context, Chatroom chatroom) {
        Intent intent = new Intent(context, ChangeGroupNameActivity.class);
        // The room is stored as Gson JSON, so the receiver must parse it back with Gson into a
        // Chatroom.
        intent.putExtra(EXTRA_CHATROOM, new Gson().toJson(chatroom));
        return intent;
    }
}
