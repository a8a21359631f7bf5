package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

/**
 * withRemote picks the network use case with fetch callbacks; otherwise the local store with load
 * callbacks. Both share onStartLoadNewer.
 */
internal suspend fun ChatViewModel.runLoadComments(
    withRemote: Boolean,
    room: PeldavikChatRoom,
    count: Int
) {
    if (withRemote) loadCommentsUseCase.invoke(
        room,
        count,
        onSuccessFetched(),
        onErrorFetched(),
        onNoMoreComment(),
        onStartLoadNewer()
    )
    else {
        loadCommentsLocalUseCase.invoke(
            room,
            count,
            onSuccessLoad(),
            onErrorLoad(),
            onNoMoreCommentLocal(),
            onStartLoadNewer()
        )
    }
}
