package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.domain.utils.Action

class LoadCommentsRoomAction(
    private val task: LoadCommentsTask
) : Action<PeldavikChatRoom> {
    override fun call(post: PeldavikChatRoom) {
        // The same room is posted to setChatRoom and roomData. Its members go to roomMember.
        task.viewModel.setChatRoom.postValue(post)
        task.viewModel.roomData.postValue(post)
        task.viewModel.roomMember.postValue(post.member)
    }
}
