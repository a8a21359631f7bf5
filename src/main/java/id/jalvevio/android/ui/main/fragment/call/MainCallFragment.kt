/*
 * Shows the call history as a swipe-to-refresh list, with one row per phone number and every call
 * to that number grouped under it. Loading happens in two stages. Each resume or refresh asks
 * AsteriskViewModel for the history. The historyCallData observer stores it in dataHistoryCalls
 * and requests local and remote contacts. The syncDone observer then turns the stored log into
 * rows, swaps in contact names and avatars, and rebuilds the adapter. dataHistoryCalls is shared
 * between the two observers, so it must be set before the contact sync reports back.
 */
package id.jalvevio.android.ui.main.fragment.call

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentMainCallBinding
import id.jalvevio.android.ui.call.AsteriskViewModel
import id.jalvevio.android.ui.call.info.InfoCallActivity
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.android.utils.DialogUtil
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.domain.models.RemoteContact
import id.jalvevio.domain.models.call.CaHistoryCall
import id.jalvevio.domain.models.room.Participant
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainCallFragment : JalveVioFragment<FragmentMainCallBinding>() {

    private val contactVM by viewModel<ContactListViewModel>()
    private val asteriskVM by viewModel<AsteriskViewModel>()

    /**
     * Holds the raw log from the latest historyCallData emission; the syncDone observer reads it,
     * so it always reflects the most recently received history.
     */
    private var dataHistoryCalls: List<CaHistoryCall> = listOf()

    override fun getLayoutResId(): Int = R.layout.fragment_main_call

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding flags start cleared, and the observers below are what change them
        // afterwards.
        binding.lifecycleOwner = this
        binding.emptyState = false
        binding.loading = false
        setupUI()
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        // Passes false so that returning to the screen does not flash the loading state;
        // pull-to-refresh and the clear dialog pass true.
        setupViewModel(showLoading = false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.main_menu_clear_history_call).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.main_menu_clear_history_call -> {
                clearHistoryCall()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupUI() {
        binding.apply {
            swipeRefreshLayout.setOnRefreshListener {
                setupViewModel(showLoading = true)
            }
        }
    }

    /**
     * Produces one enriched entry for every pair of history entry and contact whose numbers match.
     * Only the history number goes through makeCodeCountryPhoneNumber; the contact number is
     * compared as stored. Null phones never match. A number held by two contacts yields two
     * entries, and the output follows history order.
     */
    private fun sortRemoteContact(
        contact: List<RemoteContact>,
        mainCH: List<MainCallHistory>
    ): List<MainCallHistory> {
        val result: MutableList<MainCallHistory> = mutableListOf()

        for (i in mainCH.indices) {
            for (j in contact.indices) {
                if (mainCH[i].phone?.let { CallUtils.makeCodeCountryPhoneNumber(it) } == contact[j].phone_number) {
                    result.add(remoteMCH(contact[j], mainCH[i]))
                }
            }
        }
        return result
    }

    /**
     * Returns a copy of mainCH in which each entry is replaced by an enriched entry with the same
     * phone, while unmatched entries keep their log name and avatar. When several enriched entries
     * share a phone, the last one in the inner loop wins.
     */
    private fun syncronizeHistory(
        contact: List<RemoteContact>,
        mainCH: List<MainCallHistory>
    ): List<MainCallHistory> {

        val remoteContact: List<MainCallHistory> = sortRemoteContact(contact, mainCH)
        val data: MutableList<MainCallHistory> = mutableListOf()
        data.addAll(mainCH)

        for (i in data.indices) {
            for (j in remoteContact.indices) {
                if (data[i].phone == remoteContact[j].phone) {
                    data[i] = remoteContact[j]
                }
            }
        }
        return data
    }

    /**
     * Turns each log record into a row seen from the current user's side. Records without a callee
     * produce no row. The other party is chosen by comparing the callee's email with the current
     * user's email.
     */
    private fun setupListLog(callLog: List<CaHistoryCall>): List<MainCallHistory> {
        val data: MutableList<MainCallHistory> = mutableListOf()
        for (i in callLog.indices) {
            var status = callLog[i].call_event
            var dir = callLog[i].call_event
            var connection: Participant? = callLog[i].caller_user

            val info: Participant? = callLog[i].callee_user
            info?.apply {
                // The callee is someone else, so the current user placed the call. The callee
                // becomes the shown party and dir is "outgoing" in both branches. For example,
                // event "incoming" gives status and dir "outgoing", while "missed" keeps status
                // "missed" with dir "outgoing".
                if (caUser()!!.peldavik_email != this.peldavik_email) {
                    connection = callLog[i].callee_user
                    dir = if (status == "incoming") {
                        status = "outgoing"
                        "outgoing"
                    } else {
                        "outgoing"
                    }
                } else {
                    // The callee is the current user, so the caller remains the shown party and
                    // status keeps the raw event.
                    dir = "incoming"
                }
                // If the caller is null at this point, the record is skipped.
                connection?.apply {
                    data.add(
                        MainCallHistory(
                            callLog[i].id.toString(),
                            this.avatar_url, this.fullname, this.phone_number, this.peldavik_email,
                            status, dir, CallUtils.timestampToSecond(callLog[i].duration),
                            CallUtils.calllogToTime(callLog[i]), CallUtils.calllogToDate(callLog[i])
                        )
                    )
                }
            }
        }
        return data
    }

    private fun remoteMCH(remoteContact: RemoteContact, mainCallHistory: MainCallHistory): MainCallHistory {
        val phone = mainCallHistory.phone
        // An empty contact name falls back to the phone number. Only the avatar, name and email
        // come from the contact; every call field is copied from the history entry.
        val name = if (remoteContact.fullname.isNotEmpty()) remoteContact.fullname else phone

        return MainCallHistory(
            mainCallHistory.callId, remoteContact.avatar_url, name, mainCallHistory.phone,
            remoteContact.email, mainCallHistory.status, mainCallHistory.dir,
            mainCallHistory.duration, mainCallHistory.time, mainCallHistory.date
        )
    }

    private fun setupObserver() {
        contactVM.apply {

            syncDone.observe(viewLifecycleOwner, { remoteContact ->
                val data = setupListLog(dataHistoryCalls)
                val fullCallHistory = data
                val mainCallHistory = data.distinctBy { it.phone }
                val listLog = syncronizeHistory(remoteContact, mainCallHistory)

                val bundle = setupMCHBundle(listLog, fullCallHistory)
                setupRvVcallHistory(bundle) // update adapter

                // Becomes true when no rows remain, for instance when every record lacked a
                // callee.
                binding.emptyState = bundle.isEmpty()
                binding.loading = false
                binding.swipeRefreshLayout.isRefreshing = false
            })
        }

        asteriskVM.apply {

            historyCallData.observe(viewLifecycleOwner, {
                dataHistoryCalls = it
                // The contact sync runs only for a non-empty history. The empty branch ends the
                // refresh here because syncDone will not fire.
                if (dataHistoryCalls.isNotEmpty()) {
                    binding.loading = true
                    contactVM.getLocalContact("")
                    contactVM.getRemoteContact()
                } else {
                    binding.emptyState = true
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            })

            isLoading.observe(viewLifecycleOwner, {
                binding.apply {
                    loading = it

                    // Only a true value clears the empty state; false leaves it as it was.
                    if (it) {
                        emptyState = false
                    }
                }
            })

            errorMessage.observe(viewLifecycleOwner, {
                binding.apply {
                    // An error stops the refresh spinner and shows the message but leaves the
                    // loading flag unchanged.
                    swipeRefreshLayout.isRefreshing = false
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                }
            })
        }
    }

    private fun setupViewModel(showLoading: Boolean) {
        asteriskVM.getHistoryCall(showLoading)
    }

    /**
     * Pairs each header row with every row in the full list that has the same phone, kept in log
     * order. Log A, B, A gives A with two calls and B with one.
     */
    private fun setupMCHBundle(
        listDataGrouped: List<MainCallHistory>,
        listDataFull: List<MainCallHistory>
    ): List<MainCallHistoryBundle> {
        val listBundle = mutableListOf<MainCallHistoryBundle>()
        for (i in listDataGrouped.indices) {
            // The non-null assertion throws if a header row has no phone.
            val phone = listDataGrouped[i].phone!!
            val group: List<MainCallHistory> = dataGrouping(listDataFull, phone)
            listBundle.add(MainCallHistoryBundle(listDataGrouped[i], group))
        }
        return listBundle
    }

    /**
     * Builds a new adapter on every sync. A click serializes the whole bundle to JSON with Gson
     * and sends it to InfoCallActivity under "extra_vcall_history", so that activity must read
     * that key.
     */
    private fun setupRvVcallHistory(data: List<MainCallHistoryBundle>) {
        val adapter = MainCallRecyclerAdapter()
        adapter.setupComponent(
            data,
            object : MainCallRecyclerListener {
                override fun onItemClicked(mainCallHistory: MainCallHistoryBundle) {
                    val mainCallModels = Gson().toJson(mainCallHistory)
                    val vcallInfo = Intent(context, InfoCallActivity::class.java)
                    vcallInfo.putExtra("extra_vcall_history", mainCallModels)
                    startActivity(vcallInfo)
                }

                override fun onItemLongClicked(mainCallHistory: MainCallHistoryBundle) {
                }

            },
            object : MainCallViewHolderListener {
                override fun onIconClick(mainCallHistory: MainCallHistory) {
                }
            }
        )

        adapter.notifyDataSetChanged()
        binding.rvVcallHistory.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Uses exact string equality, so a row with a null phone never joins a group.
     */
    private fun dataGrouping(
        listData: List<MainCallHistory>,
        phone: String
    ): List<MainCallHistory> {
        val group: MutableList<MainCallHistory> = mutableListOf()
        for (i in listData.indices) {
            if (listData[i].phone == phone) {
                group.add(listData[i])
            }
        }
        return group
    }

    private fun clearHistoryCall() {
        val message = getString(R.string.main_clear_call_history)
        // On confirmation, shows the refresh spinner and reloads the history with the loading
        // state visible.
        DialogUtil.dialogDeleteAllHistory(requireContext(), message) {
            binding.swipeRefreshLayout.isRefreshing = true
            setupViewModel(showLoading = true)
        }
    }

    private fun onVoiceCall(mainCallHistory: MainCallHistory) {
    }
}
