/*
 * Holds the phone and code entered for sign-in as a data-binding observable; each setter notifies
 * property 154 so bound views re-read isValid, which is true when either field passes its length
 * check.
 */
package id.jalvevio.android.ui.auth

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

class AuthFields: BaseObservable() {
    // 154 is the generated data-binding property id notified on every change
    var phone: String? = null
        set(value) {field = value; notifyPropertyChanged(154)}

    var code: String? = null
        set(value) {field = value; notifyPropertyChanged(154)}

    var phoneError: ObservableField<Int> = ObservableField()

    var codeError: ObservableField<Int> = ObservableField()

    @get:Bindable
    val isValid: Boolean get() = isPhoneValid() || isCodeValid()

    fun isPhoneValid(): Boolean {
        // Accepts 6 to 13 characters inclusive, so 12345 fails and 1234567 passes; a pass also
        // clears phoneError.
        return if (phone?.isNotEmpty() == true && phone?.length in 6..13) {
            phoneError.set(null)
            true
        } else {
            false
        }
    }

    fun isCodeValid(): Boolean {
        return if (code?.length == 6) {
            true
        } else {
            false
        }
    }
}
