/*
 * Loads phonebook contacts off the main thread and exposes them, along with a loading flag, as
 * read-only LiveData. Both getLocalContact overloads follow the same path: set loading to true,
 * run the phonebook use case on the IO dispatcher inside viewModelScope, then clear the flag and
 * publish the list on success. Nothing cancels an earlier call, so when two calls overlap, the one
 * that finishes last sets the list.
 */
package id.jalvevio.android.ui.attachment.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.PhonebookContact
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import id.jalvevio.domain.usecases.contact.GetPhonebookContactUseCase
import id.jalvevio.domain.utils.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttachmentContactViewModel(
    private val contactLocal: GetContactListUseCase,
    private val phonebookContact: GetPhonebookContactUseCase)
    : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    private val _localContact = MutableLiveData<List<PhonebookContact>>()
    val localContact: LiveData<List<PhonebookContact>> = _localContact.asLiveData()

    fun getLocalContact() {
        _isLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { phonebookContact() }
            when(result) {
                is Result.Success -> {
                    _isLoading.postValue(false)
                    // A success with null data clears the loading flag but leaves the previous
                    // list in place.
                    result.data?.let { _localContact.postValue(it) }
                }
                is Result.Error -> {
                    // An error only ends loading; the earlier list stays and the failure is not
                    // passed on to observers.
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Same flow as the overload without arguments, except that the query string is passed to the
     * use case.
     */
    fun getLocalContact(query: String) {
        _isLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { phonebookContact(query) }
            when(result) {
                is Result.Success -> {
                    _isLoading.postValue(false)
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
