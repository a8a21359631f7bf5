/*
 * Loads a room's comments through either the remote or the local use case, passing the same four
 * callbacks. Each callback gets its own LoadCommentsTask, and every one of them wraps this same
 * view model.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

internal suspend fun ChatViewModel.runLoadComments(
    withRemote: Boolean,
    room: PeldavikChatRoom,
    count: Int
) {
    // withRemote alone picks the use case; the false branch passes identical arguments to the
    // local use case.
    if (withRemote) loadCommentsUseCase.invoke(
        room,
        count,
        LoadCommentsLoadingAction(LoadCommentsTask(this)),
        LoadCommentsRoomAction(LoadCommentsTask(this)),
        LoadCommentsListAction(LoadCommentsTask(this)),
        LoadCommentsErrorAction
    )
    else {
        loadCommentsLocalUseCase.invoke(
            room,
            count,
            LoadCommentsLoadingAction(LoadCommentsTask(this)),
            LoadCommentsRoomAction(LoadCommentsTask(this)),
            LoadCommentsListAction(LoadCommentsTask(this)),
            LoadCommentsErrorAction
        )
    }
}

/** Holds the view model that the LoadComments*Action callbacks post to. */
class LoadCommentsTask(val viewModel: ChatViewModel)
