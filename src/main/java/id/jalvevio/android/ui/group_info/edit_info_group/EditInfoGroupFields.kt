/*
 * Holds the editable group name and description for data binding and validates them. Each setter
 * sends a change notification, and the bindable isValid is computed from both validators without
 * setting messages. isNameValid and isDescValid use setMessage to decide whether a failure writes
 * a string resource id into nameError or descError. A pass always clears the matching error.
 */
package id.jalvevio.android.ui.group_info.edit_info_group

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import id.jalvevio.android.R

class EditInfoGroupFields : BaseObservable() {

    // Both setters notify the same generated binding id (154)
    var name: String? = null
        set(name) {
            field = name
            notifyPropertyChanged(154)
        }

    var description: String? = null
        set(desc) {
            field = desc
            notifyPropertyChanged(154)
        }

    var nameError: ObservableField<Int?> = ObservableField()
    var descError: ObservableField<Int?> = ObservableField()

    /**
     * isValid passes false, so a failing field shows no message, but a passing field still clears
     * its error through the else branches.
     */
    @get:Bindable
    val isValid: Boolean
        get() = isNameValid(false) && isDescValid(false)

    fun isNameValid(setMessage: Boolean): Boolean {
        // A name needs 4 to 25 characters. "abc" (3 characters) fails as too short, a 26-character
        // name fails as too long, and null is handled like a name that is too short.
        return if (name == null || name!!.length <= 3) {
            if (setMessage) {
                nameError.set(R.string.error_name)
            }
            false
        } else if (name!!.length > 25) {
            if (setMessage) {
                nameError.set(R.string.error_max_char_bio)
            }
            false
        } else {
            nameError.set(null)
            true
        }
    }

    fun isDescValid(setMessage: Boolean): Boolean {
        // A description needs 4 to 30 characters, and null is handled like a description that is
        // too short.
        return if (description == null || description!!.length <= 3) {
            if (setMessage) {
                descError.set(R.string.error_bio)
            }
            false
        } else if (description!!.length > 30) {
            if (setMessage) {
                descError.set(R.string.error_max_char_name)
            }
            false
        } else {
            descError.set(null)
            true
        }
    }

}
