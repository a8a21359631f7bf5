/*
 * Shows a list of accounts passed in through the fragment arguments, opens a bottom sheet with an
 * account's details when a row is tapped, and starts a chat or channel screen when the view model
 * posts a room. newInstance stores the list in the arguments, onCreate reads it back, and
 * onViewCreated hands it to the adapter and then starts observing the view model. The bottom sheet
 * reports its start chat action back through onStartChatClick.
 */
package id.jalvevio.android.ui.discover

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentDiscoverBinding
import id.jalvevio.android.ui.chat.ChannelRoomActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.discover.adapter.DiscoverAccountAdapter
import id.jalvevio.domain.models.OtherUser
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val LIST_ACCOUNT = "list_account"

class DiscoverFragment :
    JalveVioFragment<FragmentDiscoverBinding>(),
    DiscoverAccountAdapter.ClickItemListener,
    AccoutInfoBottomSheet.ClickListener {

    private val vmDiscover: DiscoverViewModel by viewModel()

    /**
     * Stays null when the fragment was built without arguments or without the list key, and the
     * recycler then stays empty.
     */
    private var listAccount: List<OtherUser>? = null
    private lateinit var discoverAdapter: DiscoverAccountAdapter

    /**
     * One sheet instance is reused for every tapped account, so whether it is already added
     * carries over from one tap to the next.
     */
    private var accountInfoBottomSheet: AccoutInfoBottomSheet = AccoutInfoBottomSheet()

    override fun getLayoutResId() = R.layout.fragment_discover

    private fun setupRecyclerView() {
        discoverAdapter = DiscoverAccountAdapter(this)
        binding.rvAccounts.layoutManager = LinearLayoutManager(binding.rvAccounts.context)
        binding.rvAccounts.adapter = discoverAdapter
        // This setData overload also notifies the adapter, so the rows appear at once.
        if (listAccount != null) {
            discoverAdapter.setData(listAccount!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the list is already read when setupRecyclerView
        // uses it.
        arguments?.let {
            listAccount = it.getParcelableArrayList(LIST_ACCOUNT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        observe()
    }

    private fun observe() {
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed even while
        // the fragment itself lives on.
        vmDiscover.openRoom.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    context?.startActivity<ChatRoomActivity>("room" to it)
                    if (accountInfoBottomSheet.isVisible) {
                        accountInfoBottomSheet.dismiss()
                    }
                    // Resetting to null marks the event as handled, so the chat screen is not
                    // started again when the observer gets the value anew, for example after the
                    // view is recreated; the null check above skips this reset value.
                    vmDiscover.openRoom.postValue(null)
                }
            }
        )

        vmDiscover.openChannel.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    // Room and channel are read from the posted map and passed on as extras under
                    // the same keys.
                    context?.startActivity<ChannelRoomActivity>("room" to it["room"], "channel" to it["channel"])
                    accountInfoBottomSheet.dismiss()
                    vmDiscover.openChannel.postValue(null)
                }
            }
        )
    }

    private fun showSheetAccountInfo(account: OtherUser) {
        accountInfoBottomSheet.setBottomSheet(this, account)
        // Calling show on a sheet that is already added throws, so an added sheet only gets its
        // content rebound.
        if (!accountInfoBottomSheet.isAdded) {
            accountInfoBottomSheet.showNow(parentFragmentManager, accountInfoBottomSheet.tag)
        }
    }

    override fun onDiscoverItemClick(otherUser: OtherUser) {
        showSheetAccountInfo(otherUser)
    }

    override fun onDiscoverItemLongClick(otherUser: OtherUser) {
    }

    override fun onAddBotBuilderClick() {
    }

    override fun onStartChatClick(otherUser: OtherUser) {
        // The chat opens through the openRoom observer above, which also closes the sheet.
        vmDiscover.openRoom(otherUser)
    }

    companion object {
        @JvmStatic
        fun newInstance(listAccount: ArrayList<OtherUser>) = DiscoverFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(LIST_ACCOUNT, listAccount)
            }
        }
    }
}
