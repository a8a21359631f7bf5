/*
 * Shows one chat room's options screen from an intent carrying the room id and name. It binds a
 * switch to that room's vibration setting. The stored value sets the switch when the screen opens,
 * and every toggle writes back at once.
 */
package com.peldavik.kiwari.appmaster.ui.chatoptions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.kiwari.appmaster.model.local.ChatPreferencesHelper;
import com.peldavik.qisme.appmaster.R;

/**
 * Options of one chat room: its name and whether its notifications vibrate.
 */
public class ChatOptionsActivity extends AppCompatActivity {
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    private static final String EXTRA_ROOM_NAME = "extra_room_name";

    public static Intent generateIntent(Context context, long roomId, String roomName) {
        Intent intent = new Intent(context, ChatOptionsActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_ROOM_NAME, roomName);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_options);
        // A missing id gives -1, and the vibration setting is then read and written under -1.
        long roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, -1);
        ((TextView) findViewById(R.id.tv_room_name)).setText(getIntent().getStringExtra(EXTRA_ROOM_NAME));
        CompoundButton vibration = findViewById(R.id.switch_vibration);
        // The switch is set before the listener is attached, so this initial value does not
        // trigger a write.
        vibration.setChecked(ChatPreferencesHelper.getInstance().isEnableVibration(roomId));
        // Each change is saved at once; there is no save button or undo.
        vibration.setOnCheckedChangeListener((button, checked) ->
                ChatPreferencesHelper.getInstance().setEnableVibration(roomId, checked));
    }
}
