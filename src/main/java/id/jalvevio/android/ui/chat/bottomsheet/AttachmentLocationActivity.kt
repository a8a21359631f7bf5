package id.jalvevio.android.ui.chat.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.maps.model.PlacesSearchResult
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAttachmentLocationBinding

/**
 * Picks a location for the chat room (ChatAttachmentFragment): the device's current location or
 * a listed place, returned as "peldavik_location".
 */
class AttachmentLocationActivity : JalveVioActivity<ActivityAttachmentLocationBinding>(), LocationAdapter.Listener {
    private var current: Location? = null
    private val adapter = LocationAdapter(this)

    override fun getLayoutResId(): Int = R.layout.activity_attachment_location

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        current = lastKnownLocation()
        current?.let { binding.accuracy = it.accuracy.toInt() }
        binding.btnCurrentLocation.setOnClickListener { sendCurrent() }
        binding.btnLocation.setOnClickListener { sendCurrent() }
    }

    /** The newest fix any enabled provider holds; the caller asked for the permissions first. */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).mapNotNull {
            try { manager.getLastKnownLocation(it) } catch (e: SecurityException) { null }
        }.maxByOrNull { it.time }
    }

    private fun sendCurrent() {
        val location = current ?: return
        finishWith(getString(R.string.txt_location), "", location.latitude, location.longitude)
    }

    override fun onAddressClick(data: PlacesSearchResult) {
        val latLng = data.geometry?.location ?: return
        finishWith(data.name, data.formattedAddress ?: data.vicinity ?: "", latLng.lat, latLng.lng)
    }

    private fun finishWith(name: String, address: String, lat: Double, lng: Double) {
        val location = PeldavikLocation().apply {
            this.name = name
            this.address = address
            latitude = lat
            longitude = lng
            mapUrl = "https://maps.google.com/?q=$lat,$lng"
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("peldavik_location", location))
        finish()
    }
}
