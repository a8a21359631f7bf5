package id.jalvevio.android.ui.main

import id.jalvevio.domain.utils.Action

class LoadCommentsLoadingAction(
    private val task: LoadCommentsTask
) : Action<Boolean> {
    override fun call(value: Boolean?) {
        // postValue allows calls from any thread. A null value is passed through unchanged.
        task.viewModel.isLoading.postValue(value)
    }
}
