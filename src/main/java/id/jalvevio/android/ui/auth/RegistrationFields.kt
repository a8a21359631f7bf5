/*
 * Holds the name, email and bio entered during registration as a data-binding observable; each
 * setter notifies property 154 so bound views re-read isValid. Each check returns a Boolean,
 * clears its error field on a pass and, only when setMessage is true, stores a string resource id
 * there on a fail. isValid runs the name and email checks without messages, so bio never affects
 * it.
 */
package id.jalvevio.android.ui.auth

import android.util.Patterns
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import id.jalvevio.android.R

class RegistrationFields : BaseObservable() {
    // 154 is the generated data-binding property id notified on every change
    var name: String? = null
        set(value) {field = value; notifyPropertyChanged(154)}

    var email: String? = null
        set(value) {field = value; notifyPropertyChanged(154)}

    var bio: String? = null
        set(value) {field = value; notifyPropertyChanged(154)}

    var nameError: ObservableField<Int> = ObservableField()

    var emailError: ObservableField<Int> = ObservableField()

    var bioError: ObservableField<Int> = ObservableField()


    @get:Bindable
    val isValid: Boolean get() = isNameValid(false) && isEmailValid(false)
 fun isNameValid(setMessage: Boolean): Boolean {
        // Lengths 4 to 30 pass: 3 characters gives error_name and 31 gives error_max_char_name.
        return if (name?.isNotEmpty() == true && name?.length!! > 3) {
            (name?.length!! < 31).let { state ->
                if (state) {
                    nameError.set(null)
                } else {
                    if (setMessage) {
                        nameError.set(R.string.error_max_char_name)
                    }
                }
                state
            }
        } else {
            if (setMessage) {
                nameError.set(R.string.error_name)
            }
            false
        }
    }

    fun isBioValid(setMessage: Boolean): Boolean {
        // Lengths 4 to 25 pass: 3 characters gives error_bio and 26 gives error_max_char_bio.
        return if (bio?.isNotEmpty() == true && bio?.length!! >3) {
            (bio?.length!! < 26).let { state ->
                if (state) {
                    bioError.set(null)
                } else {
                    if (setMessage) {
                        bioError.set(R.string.error_max_char_bio)
                    }
                }
                state
            }
        } else {
            if (setMessage) {
                bioError.set(R.string.error_bio)
            }
            false
        }
    }

    // An empty or blank email is optional and counts as valid
    fun isEmailValid(setMessage: Boolean): Boolean {
        // Whitespace-only input also takes this branch and clears emailError.
        return if (email.isNullOrEmpty() || email.isNullOrBlank()) {
            emailError.set(null)
            true
        } else {
            (Patterns.EMAIL_ADDRESS.matcher(email!!).matches()).let { validEmail ->
                if (validEmail) {
                    emailError.set(null)
                } else if (setMessage) {
                    emailError.set(R.string.error_email)
                }
                validEmail
            }
        }
    }
}
