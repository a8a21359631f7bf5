/*
 * Rx mapping step that turns a list of comment unique ids into the server's delete-messages
 * observable, which emits lists of comments.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import rx.Observable
import rx.functions.Func1

object DeleteCommentMessagesFunc : Func1<MutableList<String>, Observable<out MutableList<PeldavikComment>>> {
    override fun call(uniqueIds: MutableList<String>?): Observable<out MutableList<PeldavikComment>> {
        return PeldavikApi.getInstance().deleteMessages(uniqueIds)
    }
}
