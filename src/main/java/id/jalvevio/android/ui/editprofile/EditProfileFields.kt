/*
 * Holds the editable name and bio for the profile form as a data-binding observable and validates
 * them, exposing error message resource ids through ObservableFields that the layout can show.
 */
package id.jalvevio.android.ui.editprofile

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import id.jalvevio.android.R

class EditProfileFields() : BaseObservable() {
    var name: String? = null
        get(){
            return field
        }
        set(value) {
            field = value
            // generated data binding property id
            notifyPropertyChanged(154)
        }

    var bio: String? = null
        get(){
            return field
        }
        set(value) {
            field = value
            // generated data binding property id
            notifyPropertyChanged(154)
        }

    /**
     * Checks both fields without setting any error message, so it can gate saving silently.
     */
    @Bindable
    fun isValid(): Boolean {
        return isNameValid(false) && isBioValid(false)
    }

    fun isNameValid(setMessage: Boolean): Boolean {

        // Accepts 4 to 30 characters: "Ann" fails and "Anna" passes; a pass always clears
        // nameError, even when setMessage is false.
        return if ((name != null) && (name!!.length > 3) && name!!.length < 31) {
                nameError.set(null)
                true
            } else {
                if (setMessage){
                    nameError.set(R.string.error_name)
                }
                false
            }
    }

    fun isBioValid(setMessage: Boolean): Boolean {

        return if ((bio != null) && (bio!!.length > 3)) {
                // Bio must be 4 to 25 characters; a 26-character bio gets the max-length message,
                // while a null bio or one of 3 characters or fewer gets the general bio message.
                if (bio!!.length < 26) {
                    bioError.set(null)
                    true
                } else {
                    if (setMessage){
                        bioError.set(R.string.error_max_char_bio)
                    }
                    false
                }
            }else{
            if (setMessage){
                bioError.set(R.string.error_bio)
            }
            false
            }
    }

    var nameError = ObservableField<Int?>()


    var bioError = ObservableField<Int?>()
}
