/*
 * Holds the state of a group-info edit form and sends a name and description change. Call
 * groupEditFieldsInit first: it creates the fields object and the focus listeners that mark a
 * field valid. setGroupInfo fills the fields, and changeGroupInfo submits them through the use
 * case on the IO dispatcher, reporting through isLoading and groupInfoChanged.
 */
package id.jalvevio.android.ui.group_info.edit_info_group

import android.view.View
import android.widget.EditText

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.usecases.group_info.DoChangeInfoGroupUseCase
import id.jalvevio.domain.utils.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditInfoGroupViewModel(private val doChangeInfoGroup: DoChangeInfoGroupUseCase) :
    ViewModel() {

    /**
     * Stays null until groupEditFieldsInit runs, and while it is null setGroupInfo and
     * changeGroupInfo do nothing.
     */
    var groupEditFields: EditInfoGroupFields? = null
        private set
    val isLoading = MutableLiveData<Boolean>()

    var nameOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set
    var descOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set

    val groupInfoChanged = MutableLiveData<GroupCreateData.Data>()

    /**
     * A null argument keeps the value already stored, so a caller can update just one field.
     */
    fun setGroupInfo(name: String?, desc: String?) {
        groupEditFields?.let {
            if (name != null) {
                it.name = name
            }
            if (desc != null) {
                it.description = desc
            }
        }
    }

    fun groupEditFieldsInit() {
        this.groupEditFields = EditInfoGroupFields()

        // Marks a field as valid once it loses focus with some text entered
        nameOnFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            val text = view as EditText
            if (text.text.isNotEmpty()) {
                if (!isFocus) {
                    groupEditFields!!.isNameValid(true)
                }
            }
            // The hint is cleared on every focus change, gained or lost, whatever the text.
            text.hint = ""
        }
        descOnFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            val text = view as EditText
            if (text.text.isNotEmpty()) {
                if (!isFocus) {
                    groupEditFields!!.isDescValid(true)
                }
            }
        }
    }

    fun changeGroupInfo(groupId: Long) {
        groupEditFields?.let { fields ->
            if (!fields.isValid) return
            // This is set directly because it runs on the calling thread, but the coroutine below
            // is on IO, so it must use postValue.
            isLoading.value = true
            viewModelScope.launch(Dispatchers.IO) {
                val name = fields.name!!
                val desc = fields.description!!
                val result = doChangeInfoGroup.invoke(
                    groupId,
                    name,
                    desc
                )
                // Both outcomes end loading, but only a success publishes the returned group data.
                if (result is Result.Success) {
                    isLoading.postValue(false)
                    val data = result.data
                    groupInfoChanged.postValue(data!!.data)
                }
                if (result is Result.Error) {
                    isLoading.postValue(false)
                }
            }
        }
    }
}
