package id.jalvevio.android.start

import id.jalvevio.android.R
import id.jalvevio.android.ui.auth.AuthFields
import id.jalvevio.android.ui.auth.RegistrationFields
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sign-in form refuses an empty or too short phone number and accepts 6 to 13 digits; the
 * registration form marks a malformed email.
 */
class PhoneNumberRuleTest {
    private fun valid(phone: String?) = AuthFields().apply { this.phone = phone }.isPhoneValid()

    @Test fun emptyPhoneNumberIsRefused() {
        assertFalse(valid(""))
        assertFalse(valid(null))
        assertFalse(valid("12345"))
        assertTrue(valid("0812345678"))
        assertFalse(valid("08123456789012"))
    }

    @Test fun malformedEmailShowsItsError() {
        val fields = RegistrationFields().apply { email = "not-an-email" }
        assertFalse(fields.isEmailValid(true))
        assertEquals(R.string.error_email, fields.emailError.get())
    }
}
