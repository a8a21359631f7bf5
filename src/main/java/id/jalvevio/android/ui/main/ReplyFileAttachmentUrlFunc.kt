/*
 * Rx Func1 that turns a Uri into a send. It rewrites the comment held at construction and returns
 * the PeldavikApi sendMessage Observable for that comment.
 */
package id.jalvevio.android.ui.main

import android.net.Uri

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import org.json.JSONException

import rx.Observable
import rx.functions.Func1

class ReplyFileAttachmentUrlFunc(
    private val peldavikComment: PeldavikComment
) : Func1<Uri, Observable<out PeldavikComment>> {
    override fun call(uri: Uri): Observable<out PeldavikComment> {
        // This changes the shared comment in place. For example, a uri u gives the message "[file]
        // u [/file]".
        peldavikComment.message = String.format("[file] %s [/file]", uri.toString())
        try {
            peldavikComment.extras.put("url", uri.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return PeldavikApi.getInstance().sendMessage(peldavikComment)
    }
}
