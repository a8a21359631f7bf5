/*
 * A @Parcelize-generated Parcelable holding one user_id, zero by default.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GroupCreator(
    var user_id: Int = 0
) : Parcelable
