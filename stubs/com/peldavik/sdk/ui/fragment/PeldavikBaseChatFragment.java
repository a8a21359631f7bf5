// Stands in for the older chat SDK UI's PeldavikBaseChatFragment (com.peldavik.sdk.ui.fragment; needs owner chatui): the permission sets and the chat-selection callback its callers use.
package com.peldavik.sdk.ui.fragment;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.List;

public abstract class PeldavikBaseChatFragment extends Fragment {

    public static final String[] CAMERA_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public static final String[] FILE_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public static final String[] CONTACT_PERMISSION = {
            Manifest.permission.READ_CONTACTS,
    };

    public interface ChatSelectedListener {
        void onChatSelected(List<PeldavikChatRoom> chatRooms);
    }
}
