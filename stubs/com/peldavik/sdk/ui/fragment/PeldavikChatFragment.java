/* Stand-in for the older chat SDK's chat room fragment (com.peldavik.sdk.ui.fragment.PeldavikChatFragment): written from its callers. */
package com.peldavik.sdk.ui.fragment;

import android.os.Bundle;

import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.ui.adapter.PeldavikChatAdapter;

public class PeldavikChatFragment extends PeldavikBaseChatFragment<PeldavikChatAdapter> {

    public static PeldavikChatFragment newInstance(PeldavikChatRoom peldavikChatRoom) {
        PeldavikChatFragment fragment = new PeldavikChatFragment();
        Bundle args = new Bundle();
        args.putParcelable("chat_room_data", peldavikChatRoom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_peldavik_chat;
    }

    @Override
    protected PeldavikChatAdapter onCreateChatAdapter() {
        return new PeldavikChatAdapter(getActivity(), peldavikChatRoom.isGroup());
    }
}
