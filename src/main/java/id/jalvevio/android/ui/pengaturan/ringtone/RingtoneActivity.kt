/*
 * Lists the phone's ringtones, headed by Silent and Default entries, and lets the user choose the
 * notification sound. Tapping an entry plays it through a RingtoneMediaPlayer, moves the adapter's
 * highlight and stores its uri string through NotificationUtil. The sound already stored sets the
 * first highlight. The player is created in onCreate and detached in onStop.
 */
package id.jalvevio.android.ui.pengaturan.ringtone

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityRingtoneBinding
import id.jalvevio.android.ui.pengaturan.ringtone.adapter.RingtoneAdapter
import id.jalvevio.android.utils.NotificationUtil
import id.jalvevio.android.utils.RingtoneMediaPlayer
import id.jalvevio.android.utils.getPhoneRingtone
import id.jalvevio.domain.models.Ringtone

class RingtoneActivity : JalveVioActivity<ActivityRingtoneBinding>(), RingtoneAdapter.Listener {

    override fun getLayoutResId(): Int =
        R.layout.activity_ringtone

    private lateinit var ringtonePlayer: RingtoneMediaPlayer
    private lateinit var ringtoneAdapter: RingtoneAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ringtonePlayer = RingtoneMediaPlayer(applicationContext)
        ringtoneAdapter = RingtoneAdapter(this)

        setupToolbar()
        setupRecyclerView()

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.ringtone_activity_title)
        }
    }

    private fun setupRecyclerView() {
        // The phone ringtones are added first, then Silent is inserted at index 0 and Default at
        // index 1. With three phone ringtones the list holds five entries, and those three sit at
        // indices 2 to 4.
        val dataListRingtone = ArrayList<Ringtone>().also {
            it.addAll(getPhoneRingtone(this))
            it.add(0, Ringtone("Silent", Uri.EMPTY))
            it.add(1, Ringtone("Default", NotificationUtil.getDefaultNotificationSound(this)))
        }
        ringtoneAdapter.setData(dataListRingtone)
        // Selection is keyed by the uri's string form, the same form that onClickRingtone stores.
        ringtoneAdapter.updateSelectedItem(NotificationUtil.getNotificationSound(this).toString())
        binding.rvRingtone.apply {
            layoutManager = LinearLayoutManager(this@RingtoneActivity, RecyclerView.VERTICAL, false)
            adapter = ringtoneAdapter
        }
    }

    override fun onStop() {
        // Detached before super.onStop on every stop, while the player is created only once in
        // onCreate.
        ringtonePlayer.detach()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item without calling super, unlike LanguageActivity.
        return true
    }

    override fun onClickRingtone(position: Int, ringtone: Ringtone) {
        ringtonePlayer.playRingtone(ringtone)
        ringtoneAdapter.updateSelectedItem(ringtone.uri.toString())
        NotificationUtil.setNotificationSound(this, ringtone.uri.toString())
    }
}
