/*
 * Parcelable record holding file details and map location fields together.
 */
package id.jalvevio.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All vars default to empty or zero, so Payload() builds an empty instance to fill later.
 */
@Parcelize
data class Payload(
	var caption: String = "",
	var encryption_key: String = "",
	var file_name: String = "",
	var pages: Int = 0,
	var size: Long = 0,
	var url: String = "",
	var encrypted_longitude: String = "",
	var address: String = "",
	var latitude: Double = 0.0,
	var map_url: String = "",
	var name: String = "",
	var encrypted_latitude: String = "",
	var longitude: Double = 0.0
) : Parcelable
