/*
 * Posts the comment list it receives, null included, to commentList on the task's view model.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.domain.utils.Action

class LoadCommentsListAction(
    private val task: LoadCommentsTask
) : Action<List<PeldavikComment>> {
    override fun call(value: List<PeldavikComment>?) {
        task.viewModel.commentList.postValue(value)
    }
}
