/*
 * Pages backward from a comment, parsing each returned comment into loadedComments until the
 * pinned chat's id appears. It then posts the accumulated list and the matched comment. A full
 * page without a match calls loadUntilComment with the last loaded comment and posts the partial
 * list early.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.utils.parsePeldavikComment
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

internal suspend fun ChatViewModel.runLoadUntilComment(
    comment: PeldavikComment,
    loadedComments: ArrayList<PeldavikComment>,
    pinnedChat: PeldavikComment
) {
    // Asks for comments before comment.id in its room, with a count of 10 and false as the third
    // argument.
    loadCommentsBefore.invoke(comment.roomId, comment.id, false, 10)
        .onStart { }
        .catch {
            // Only a lost connection is reported, through _noNetwork; any other error is
            // swallowed.
            when (it) {
                is NoConnectivityException -> {
                    _noNetwork.postValue(true)
                }
                else -> {
                }
            }
        }
        .collect {
            val response = it.asJsonObject["results"]
            val comments = response.asJsonObject["comments"].asJsonArray
            comments.forEach { commentJson ->
                val comment = parsePeldavikComment(commentJson, comment.roomId)
                comment?.let { qComment ->
                    loadedComments.add(qComment)

                    // A match posts both values, but the loop keeps adding the rest of the page.
                    if (qComment.id == pinnedChat.id) {
                        onGotoPinnedChat.postValue(loadedComments)
                        gotoPinnedChat.postValue(qComment)
                    } else {
                        // Compares the whole accumulated list with this page's size, for example
                        // an empty list plus 10 parsed comments from a 10-item page.
                        if (loadedComments.size == comments.size()) {
                            loadUntilComment(loadedComments.last(), pinnedChat)
                            /*
                            * We post value here to update the list early without
                            * finding the pinned chat
                            * */
                            onGotoPinnedChat.postValue(loadedComments)
                        }
                    }
                }
            }
        }
}
