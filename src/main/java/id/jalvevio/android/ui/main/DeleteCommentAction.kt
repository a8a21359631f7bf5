/*
 * Rx callback that moves on a comment-deletion queue kept in the view model, without using the
 * list it receives. If the comment is the pinned one, the room's pin is removed first in
 * viewModelScope, and the remaining steps wait for that result; otherwise they run at once.
 * Attachments go to deleteFileManager. Plain comments move from pendingDelete to deletedComment,
 * and then either the next pending entry is started or, once none remain, deletedComment is posted
 * as a whole.
 */
package id.jalvevio.android.ui.main

import androidx.lifecycle.viewModelScope

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.domain.models.ApiResponse
import id.jalvevio.domain.utils.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rx.functions.Action1

class DeleteCommentAction(
    private val model: ChatViewModel,
    private val peldavikComment: PeldavikComment,
    private val pinnedChat: PeldavikComment?,
) : Action1<MutableList<PeldavikComment>>{
    override fun call(peldavikComments: MutableList<PeldavikComment>?) {
        // Matching by id means another instance of the same comment still counts as pinned.
        if (pinnedChat != null && pinnedChat.id == peldavikComment.id) {
            // viewModelScope runs on the main dispatcher, so isLoading.value can be set directly
            // in the error branch.
            model.viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    model.deletePinChatUseCase.invoke(peldavikComment.roomId)
                }
                when (result) {
                    is Result.Success -> {
                        model.pinChatSuccess.postValue(false)
                        if (peldavikComment.isAttachment) {
                            model.deleteFileManager(peldavikComment)
                        } else {
                            model.isLoading.postValue(false)
                            // Removing this comment first makes pendingDelete[0] the next comment
                            // rather than this one.
                            model.pendingDelete.remove(peldavikComment)
                            model.deletedComment.add(peldavikComment)
                            if (model.pendingDelete.isNotEmpty()) {
                                model.deleteComment(model.pendingDelete[0], pinnedChat)
                            } else {
                                model.onCommentDeleted.postValue(model.deletedComment)
                            }
                        }
                    }
                    is Result.ErrorData<*> -> {
                        model.isLoading.value = false
                        model.errorMessage.postValue((result.data as ApiResponse?)?.message)
                    }
                    else -> {}
                }
            }
        } else {
            if (peldavikComment.isAttachment) {
                model.deleteFileManager(peldavikComment)
            } else {
                model.isLoading.postValue(false)
                model.pendingDelete.remove(peldavikComment)
                model.deletedComment.add(peldavikComment)
                if (model.pendingDelete.isNotEmpty()) {
                    model.deleteComment(model.pendingDelete[0], pinnedChat)
                } else {
                    model.onCommentDeleted.postValue(model.deletedComment)
                }
            }
        }
    }
}
