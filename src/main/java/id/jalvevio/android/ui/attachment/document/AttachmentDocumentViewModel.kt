/*
 * Loads the external documents for a given File and exposes them, with a loading flag, as LiveData
 * for the screen. fetchExternalFiles runs the use case on the IO dispatcher inside viewModelScope,
 * so the work is cancelled when the model is cleared.
 */
package id.jalvevio.android.ui.attachment.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.usecases.attachment.GetDocumentFilesUseCase
import id.jalvevio.domain.utils.Result
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttachmentDocumentViewModel(private val getArchieveFile: GetDocumentFilesUseCase): ViewModel() {

    val caption = MutableLiveData<String>()

    private val _loading = MutableLiveData<Boolean>()
    /**
     * Observers read this side; _loading is written only by fetchExternalFiles.
     */
    val loading: LiveData<Boolean> = _loading.asLiveData()

    private val _externalFiles = MutableLiveData<List<ExternalDocument>>()
    val externalFiles: LiveData<List<ExternalDocument>> = _externalFiles.asLiveData()

    /**
     * Posts loading before the lookup starts and clears it once the lookup returns, then publishes
     * the documents found for `file`.
     */
    fun fetchExternalFiles(file: File) {
        // postValue lets the flag be set from any thread.
        _loading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getArchieveFile(file)
            }

            // Loading is cleared for every result, but files are posted only for a Success with
            // non-null data; any other result leaves externalFiles at its previous value.
            _loading.postValue(false)
            (result as? Result.Success<*>)?.let {
                (it.data as List<ExternalDocument>?)?.let { externalDocs ->
                    _externalFiles.postValue(externalDocs)
                }
            }
        }
    }
}
