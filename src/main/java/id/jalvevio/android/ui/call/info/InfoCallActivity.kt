/*
 * Shows one caller's details and call history, all read from a JSON bundle in the launching intent
 * under "extra_vcall_history". onCreate sets up the toolbar, a date-grouped history list, the
 * caller header with its buttons, and finally the LiveData observers. The call button starts a
 * PortSIP voice call, fills the shared CallManager session and opens CallOutgoingActivity. The
 * message button starts a contact search in AsteriskViewModel; its result makes MainViewModel look
 * up a room by email, and the emitted room opens ChatRoomActivity.
 */
package id.jalvevio.android.ui.call.info

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaVcallActivityInfoCallBinding
import id.jalvevio.android.ui.call.AsteriskViewModel
import id.jalvevio.android.ui.call.portsip.CallOutgoingActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.main.MainViewModel
import id.jalvevio.android.ui.main.fragment.call.MainCallHistory
import id.jalvevio.android.ui.main.fragment.call.MainCallHistoryBundle
import id.jalvevio.android.utils.DialogUtil
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoCallActivity : JalveVioActivity<CaVcallActivityInfoCallBinding>() {

    private val mainVM: MainViewModel by viewModel()

    private val asteriskVM: AsteriskViewModel by viewModel()
    private val portsip: PortsipContext

    init {
        val scope = getKoin()
        // Resolved from Koin as soon as the activity is constructed, with no qualifier or
        // parameters, so onVoiceCall can use its engine without any further setup.
        portsip = scope.get(PortsipContext::class, null, null)
    }

    override fun getLayoutResId(): Int = R.layout.ca_vcall_activity_info_call

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupRvVcallLogHistory()
        setupCallerInfo()
        setupObserve()
    }

    private fun setupObserve() {
        // Last step of the message flow: each room emitted by MainViewModel opens the chat screen,
        // passed under the "room" key.
        mainVM.openRoom.observe(this, Observer { room ->
            startActivity<ChatRoomActivity>("room" to room)
        })

        // Middle step of the message flow: contact details returned by searchContact become a room
        // lookup by email.
        asteriskVM.eventGetDetailUser.observe(this, Observer {
            mainVM.openRoomByEmail(it.peldavikEmail!!)
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.call_info_call_title))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupButtonActionCall(data: MainCallHistory) {
        // The phone button appears only while CallManager reports it is registered; otherwise it
        // is GONE and takes no layout space.
        binding.ivActionPhoneCall.visibility =
            if (CallManager.Instance().regist) View.VISIBLE else View.GONE
        binding.ivActionPhoneCall.setOnClickListener {
            onVoiceCall()
        }

        binding.ivActionMessage.setOnClickListener {
            // The phone number is put into country-code form before the search; a null phone means
            // the tap does nothing.
            extra.mainCallHistory.phone?.let { CallUtils.makeCodeCountryPhoneNumber(it) }?.let {
                asteriskVM.searchContact(it)
            }

        }
    }

    private fun setupCallerInfo() {
        binding.apply {
            displayName = extra.mainCallHistory.name
            statusPerson = extra.mainCallHistory.phone
            // Only an exact empty string loads the bundled default avatar; any other value is
            // handed to Glide as the load source.
            if (extra.mainCallHistory.avatar == "") {
                Glide.with(this@InfoCallActivity)
                    .load(R.drawable.default_avatar)
                    .into(ivAvatarCallHistory)
            } else {
                Glide.with(this@InfoCallActivity)
                    .load(extra.mainCallHistory.avatar)
                    .into(ivAvatarCallHistory)
            }

            setupButtonActionCall(extra.mainCallHistory)
        }
    }

    /**
     * Extracts the extra data from the intent.
     */
    private val extra: MainCallHistoryBundle
        get() {
            // Each access reads and parses the intent string again, so every use of extra builds a
            // new bundle object.
            val extraData = intent.getStringExtra("extra_vcall_history")
            // The TypeToken carries the full generic type, so Gson builds the nested list as
            // MainCallHistory objects.
            return Gson().fromJson(extraData, object :
                TypeToken<MainCallHistoryBundle>() {}.type)
        }

    /**
     * Groups the call history by date, with a header item before each date.
     */
    private fun dataGroupingByDate(): MutableList<BundleInfoCall> {

        val listAll: MutableList<MainCallHistory> = extra.listMainCallHistory.toMutableList()

        val dataList: MutableList<BundleInfoCall> = arrayListOf()

        var groupingDate = ""
        // sort by date, newest first
        listAll.sortWith(Comparator { o1, o2 -> o2.date!!.compareTo(o1.date!!) })
        // The first header comes from the newest entry; after that the loop adds a header only
        // when the date changes.
        groupingDate = listAll[0].date!!

        // 2 = header item, 1 = call item
        dataList.add(
            BundleInfoCall(
                listAll[0],
                2
            )
        )
        // Example: sorted dates B, A, A give header B, call B, header A, call A, call A; each
        // header reuses the first entry of its date group.
        for (i in listAll.indices) {
            if (listAll[i].date != groupingDate) {
                groupingDate = listAll[i].date!!
                dataList.add(
                    BundleInfoCall(
                        listAll[i],
                        2
                    )
                )
            }
            dataList.add(
                BundleInfoCall(
                    listAll[i],
                    1
                )
            )
        }

        return dataList
    }

    /**
     * A method for manage the voice call history RecyclerView.
     */
    private fun setupRvVcallLogHistory() {
        // The grouped list is built once, when the screen is created.
        val listData = dataGroupingByDate()

        val infoCallAdapter =
            InfoCallRecyclerAdapter()
        // Both click callbacks are empty, so tapping a history row has no effect.
        infoCallAdapter.setupComponent(listData, object :
            InfoCallRecyclerListener {
            override fun onItemLongClicked(data: MainCallHistory?) {
            }

            override fun onItemClicked(data: MainCallHistory?) {
            }

        })
        binding.rvLogHistory.apply {
            adapter = infoCallAdapter
            // Vertical and not reversed, so the newest-first grouping shows from top to bottom.
            layoutManager = LinearLayoutManager(
                this@InfoCallActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    /**
     * Starts an outgoing voice call to the caller.
     */
    private fun onVoiceCall() {
        // Already in another call
        if (CallManager.Instance().hasActiveSession()) {
            // While any session is active, only a notice is shown and no new call is placed.
            CallUtils.showInOtherCall(this)
            return
        }

        // This is the shared current session from CallManager; its fields are overwritten below so
        // that other call screens see this call.
        val session = CallManager.Instance().currentSession

        val displayName = extra.mainCallHistory.name
        val email = extra.mainCallHistory.email
        val remote = CallUtils.makePhoneNumber(extra.mainCallHistory.phone!!)
        val avatarUrl = extra.mainCallHistory.avatar

        // Call remote
        val sessionId = portsip.engine.call(remote, false, false)
        // A non-positive ID counts as a failed call: a toast is shown and the session is left
        // untouched.
        if (sessionId <= 0) {
            Toast.makeText(this, "invalid call", Toast.LENGTH_SHORT).show()
            return
        }
        // Video sending is turned off for this voice-only session.
        portsip.engine.sendVideo(sessionId, false)
        val intent = Intent(this, CallOutgoingActivity::class.java)

        session.remote = remote
        session.displayName = displayName
        session.sessionID = sessionId
        session.state = Session.CALL_STATE_FLAG.TRYING
        session.hasVideo = false
        // TRYING together with isCaller marks the session as an outgoing call that is still being
        // set up.
        session.isCaller = true
        session.otherEmail = email

        intent.run {
            putExtra("EXTRA_ROOM_FULLNAME", displayName)
            putExtra("EXTRA_ROOM_PHONENUMBER", remote)
            putExtra("EXTRA_ROOM_AVATARURL", avatarUrl)
            putExtra("EXTRA_ROOM_EMAIL", email)
            putExtra("SessionID", sessionId)
            // NEW_TASK is added before startActivity, so the outgoing call screen starts with that
            // flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
    }

    private fun clearHistoryCall() {
        val title = getString(R.string.call_confirm_delete_history, extra.mainCallHistory.name)
        // Runs only after the user confirms; it walks every grouped entry, headers included,
        // passes each non-null callId on, then closes the screen.
        DialogUtil.dialogDeleteAllHistory(this@InfoCallActivity, title) {
            for (i in 0.. dataGroupingByDate().size-1){
                dataGroupingByDate()[i].data.callId?.let { clearSelectedCallLog(it) }
            }
            finish()
        }
    }

    private fun clearSelectedCallLog(callId: String) {

    }

}
