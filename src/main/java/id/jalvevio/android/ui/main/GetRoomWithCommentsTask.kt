/*
 * Loads a room and its comments through chatUseCase, passing count and taking them from remote or
 * local data according to withRemote. Callbacks post the room, its members and the comment list to
 * the view model and clear isLoading. onError prints the trace and also clears isLoading.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

class GetRoomWithCommentsTask(
    private val viewModel: ChatViewModel,
    private val room: PeldavikChatRoom,
    private val count: Int,
    private val withRemote: Boolean
) {
    suspend fun run() {
        viewModel.chatUseCase.getRoomWithComments(
            room = room,
            count = count,
            getFromRemote = withRemote,
            chatRoom = {
                viewModel.setChatRoom.postValue(it)
                viewModel.roomData.postValue(it)
                viewModel.roomMember.postValue(it.member)
                viewModel.isLoading.postValue(false)
            },
            comments = {
                viewModel.commentList.postValue(it)
                viewModel.isLoading.postValue(false)
                // Only one local comment available: fetch the older ones
                if (!withRemote && it.size == 1) {
                    // With withRemote false, a one-item list calls loadOlderCommentThan with that
                    // comment. A list of 0 or 2 or more items does not, and neither does any
                    // remote load.
                    viewModel.loadOlderCommentThan(room, it[0])
                }
            },
            onError = {
                it.printStackTrace()
                viewModel.isLoading.postValue(false)
            }
        )
    }
}
