package id.jalvevio.library.biz.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The creator block of a chat room ("creator"), kept with the room when it is parcelled; callers
 * don't read its fields.
 */
@Parcelize
class Creator : Parcelable
