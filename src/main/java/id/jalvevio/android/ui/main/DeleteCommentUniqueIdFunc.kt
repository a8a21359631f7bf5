/*
 * Rx mapping step that reduces each comment to its uniqueId string.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.functions.Func1

object DeleteCommentUniqueIdFunc : Func1<PeldavikComment, String>{
    override fun call(comment: PeldavikComment?): String {
        // A null comment throws NullPointerException here.
        return comment!!.uniqueId
    }

}
