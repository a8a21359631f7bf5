package com.peldavik.kiwari.appmaster.ui.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The tabbed main screen hosting the chat and contact lists (minimal: the calls its fragments make).
 */
public class MainTabbedActivity extends AppCompatActivity {

    /** Re-sorts the chat list after pinned chats changed. */
    public void updatePInnedChatPosition() {
    }

    public void showLoading() {
    }

    public void dismissLoading() {
    }

    /** Reloads the chat list tab. */
    public void refreshChats() {
    }

    /** Progress of a running contact sync, in percent. */
    public void onSyncContactProgress(int progress) {
    }
}
