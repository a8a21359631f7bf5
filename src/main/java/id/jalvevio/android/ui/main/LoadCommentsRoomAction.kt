/*
 * Posts a received room to setChatRoom and roomData on the task's view model, and posts its member
 * field to roomMember.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.domain.utils.Action

class LoadCommentsRoomAction(
    private val task: LoadCommentsTask
) : Action<PeldavikChatRoom> {
    override fun call(value: PeldavikChatRoom) {
        task.viewModel.setChatRoom.postValue(value)
        task.viewModel.roomData.postValue(value)
        task.viewModel.roomMember.postValue(value.member)
    }
}
