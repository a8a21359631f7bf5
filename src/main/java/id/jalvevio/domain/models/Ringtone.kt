/*
 * Pairs a ringtone name with its Uri as an immutable value compared field by field.
 */
package id.jalvevio.domain.models

import android.net.Uri

data class Ringtone(val name: String, val uri: Uri)
