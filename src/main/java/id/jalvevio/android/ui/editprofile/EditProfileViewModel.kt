/*
 * Drives the edit-profile screen: it builds the EditProfileFields form and its focus listeners,
 * uploads a new profile picture, and saves name and bio through the same profile-edit use case,
 * whose overloads take either a File or the two strings. editProfileFieldsInit has to run first,
 * since editProf does nothing while the fields are null and the listeners dereference them. Each
 * request runs in viewModelScope on the IO dispatcher, turns its loading flag on before the call
 * and off on both Success and Error, and reports the outcome through LiveData.
 */
package id.jalvevio.android.ui.editprofile

import android.view.View
import android.widget.EditText

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import id.jalvevio.android.BaseViewModel
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.usecases.editprofile.EditProfilUseCase
import id.jalvevio.domain.utils.Result

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditProfileViewModel constructor(
    val changeProfilUseCase: EditProfilUseCase
): BaseViewModel(){


    var nameOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set
    var bioOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set
    var editProfileFields: EditProfileFields? = null
        private set

    val isLoadingImage = MutableLiveData<Boolean>()
    val isLoadingProfile = MutableLiveData<Boolean>()
    val clearfocus = MutableLiveData<Boolean>()
    val isUpdateSuccess = MutableLiveData<Boolean>()
    val msgEditProf = MutableLiveData<String>()

    fun editProfileFieldsInit(initName: String?, initBio: String?){
        editProfileFields = EditProfileFields()
        editProfileFields!!.name = initName
        editProfileFields!!.bio = initBio
        // Validates with messages only when a non-empty field loses focus, so an empty or focused
        // field shows no new error; the view must be an EditText or the cast throws.
        nameOnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            val name = (view as EditText).text
            if (name.isNotEmpty() && !hasFocus) {
                editProfileFields!!.isNameValid(true)
            }
        }
        bioOnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            val bio = (view as EditText).text
            if (bio.isNotEmpty() && !hasFocus) {
                editProfileFields!!.isBioValid(true)
            }
        }
    }

    /**
     * The mutable upload results stay private and are exposed as LiveData through asLiveData; a
     * success carries the uploaded file.
     */
    private val _isUploadSuccess = MutableLiveData<File>()
    val isUploadSuccess: LiveData<File> = _isUploadSuccess.asLiveData()

    private val _isUploadFail = MutableLiveData<Boolean>()
    val isUploadFail: LiveData<Boolean> = _isUploadFail.asLiveData()

    fun editProfpic(file: File){
        isLoadingImage.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = changeProfilUseCase(file)) {
                is Result.Success -> {
                    isLoadingImage.postValue(false)
                    _isUploadSuccess.postValue(file)
                }
                is Result.Error -> {
                    isLoadingImage.postValue(false)
                    _isUploadFail.postValue(true)
                }
                else -> {}
            }
        }
    }

    fun editProf(){
        editProfileFields?.let {
            // An invalid form is dropped without posting anything or setting error messages, since
            // isValid checks without messages; a valid one guarantees the non-null name and bio
            // asserted below.
            if (it.isValid()) {
                clearfocus.postValue(true)
                isLoadingProfile.postValue(true)
                viewModelScope.launch(Dispatchers.IO) {
                    when (val result = changeProfilUseCase(it.name!!, it.bio!!)) {
                        is Result.Success -> {
                            isLoadingProfile.postValue(false)
                            isUpdateSuccess.postValue(true)
                        }
                        is Result.Error -> {
                            isLoadingProfile.postValue(false)
                            isUpdateSuccess.postValue(false)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
