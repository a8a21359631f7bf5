/*
 * Asks for the name of a new group whose members arrive as a JSON User array. The create button
 * trims the name and marks the field with an error if the name is empty; otherwise it hands the
 * name, the members and the avatar URL to ChatRoomNavigator. Going back returns the members, the
 * untrimmed typed name and the avatar URL as RESULT_OK extras, so the previous screen can restore
 * them.
 */
package com.peldavik.kiwari.appmaster.ui.groupaddsubjects;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.qisme.appmaster.R;

import java.util.Arrays;
import java.util.List;

/**
 * Second step of a new group: its name (subject) for the members chosen before, which arrive as
 * JSON under "tagged_users_json". Creating opens the new group; going back returns the members,
 * the typed name and the avatar URL to the member screen.
 */
public class CreateGroupAddSubjectsActivity extends AppCompatActivity {
    private EditText etGroupName;
    private List<User> taggedUsers;
    /**
     * Starts as an empty string and is sent both when creating the group and when going back.
     */
    private String groupAvatarUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_subjects);
        etGroupName = findViewById(R.id.et_group_name);
        // Gson yields a User array, and Arrays.asList wraps it in a fixed-size list: adding or
        // removing members from taggedUsers would throw.
        taggedUsers = Arrays.asList(new Gson().fromJson(getIntent().getStringExtra("tagged_users_json"), User[].class));
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.fab_next).setOnClickListener(v -> {
            // Trimming makes a name of only spaces count as empty, so it stops at the error below.
            String groupName = etGroupName.getText().toString().trim();
            if (groupName.isEmpty()) {
                etGroupName.setError(getString(R.string.txt_group_name_empty));
                return;
            }
            ChatRoomNavigator.createGroupChatRoom(this, groupName, taggedUsers, groupAvatarUrl);
        });
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra("tagged_users_json", new Gson().toJson(taggedUsers));
        result.putExtra("group_name_temp", etGroupName.getText().toString());
        result.putExtra("group_avatar_url_temp", groupAvatarUrl);
        // setResult has to come before super.onBackPressed, which finishes the activity; otherwise
        // the extras would not reach the caller.
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }
}
