// TEMPORARY (uia; needs owner uib): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when uib's class is in the build.
package com.peldavik.kiwari.appmaster.ui.addgroupparticipants;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.content.Intent;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;

public class AddGroupParticipantsActivity extends AppCompatActivity {
    public static Intent generateIntent(Context context, Chatroom chatroom) {
        return new Intent(context, AddGroupParticipantsActivity.class);
    }
}
