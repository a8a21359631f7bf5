/*
 * Loads contacts that match a search query off the main thread and publishes them, with a loading
 * flag, for the screen to observe. getLocalContact sets isLoading to true, runs the use case on
 * the IO dispatcher, and clears the flag when the result is a success or an error.
 */
package id.jalvevio.android.ui.group_info.add_new_participant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddNewParticipantViewModel(private val contactLocal: GetContactListUseCase) :ViewModel(){


    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    private val _localContact = MutableLiveData<List<LocalContact>>()
    val localContact: LiveData<List<LocalContact>> = _localContact.asLiveData()


    fun getLocalContact(query: String) {
        _isLoading.postValue(true)
        viewModelScope.launch {
            // Only Success and Error clear the loading flag; any other Result leaves isLoading
            // true.
            when(val result = withContext(Dispatchers.IO) { contactLocal.invoke(query) }) {
                is Result.Success -> {
                    _isLoading.postValue(false)
                    // A Success with null data keeps the previously posted list.
                    result.data?.let { _localContact.postValue(it) }

                }
                is Result.Error -> {
                    _isLoading.postValue(false)

                }
                else -> {}
            }
        }
    }

}
