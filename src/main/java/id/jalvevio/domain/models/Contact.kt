package id.jalvevio.domain.models

import android.net.Uri

/**
 * Defaults are empty strings and a null person.
 */
data class Contact(
    var contact_name: String = "",
    var phone_number: String = "",
    var person: Uri? = null
)
