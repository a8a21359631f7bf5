// TEMPORARY (uia; needs owner chatui): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when chatui's class is in the build.
package com.peldavik.kiwari.appmaster.ui.chatroom;

import androidx.fragment.app.Fragment;

public class ChatRoomFragment extends Fragment {
}
