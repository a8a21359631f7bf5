/*
 * Coroutine form of DeleteCommentAction's pinned branch: it clears the room's pin on the IO
 * dispatcher, then handles the comment in the same way.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.domain.models.ApiResponse
import id.jalvevio.domain.utils.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.deleteCommentCoroutine(peldavikComment: PeldavikComment, pinnedChat: PeldavikComment?) {
    // Only the pin removal leaves the caller's dispatcher; everything after it resumes in the
    // caller's context.
    val result = withContext(Dispatchers.IO) {
        deletePinChatUseCase.invoke(peldavikComment.roomId)
    }
    when (result) {
        is Result.Success -> {
            pinChatSuccess.postValue(false)
            if (peldavikComment.isAttachment) {
                deleteFileManager(peldavikComment)
            } else {
                isLoading.postValue(false)
                pendingDelete.remove(peldavikComment)
                deletedComment.add(peldavikComment)
                // For example, if pendingDelete was [a, b] and a was just deleted, it is now [b]
                // and deleteComment(b) is called; if it was [a], the collected list is posted.
                if (pendingDelete.isNotEmpty()) {
                    deleteComment(pendingDelete[0], pinnedChat)
                } else {
                    onCommentDeleted.postValue(deletedComment)
                }
            }
        }
        is Result.ErrorData<*> -> {
            isLoading.value = false
            errorMessage.postValue((result.data as ApiResponse?)?.message)
        }
        else -> {}
    }
}
