/*
 * Shows a group's participants and filters them locally as the user types, then opens a chat with
 * a tapped member. onCreate reads the required "data" GroupData extra, sets up the toolbar, the
 * adapter and the text listeners, then shows the full list before it starts observing the view
 * model. Each text change filters groupData.users by a case-insensitive fullname substring, sets
 * the notfound binding flag and hands the matches and the query to the adapter. When openRoom
 * emits, ChatRoomActivity starts with that room and this screen finishes.
 */
package id.jalvevio.android.ui.group_info.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityParticipantSearchBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.group_info.search.adapter.SearchParticipantAdapter
import id.jalvevio.domain.models.group_info.GroupData
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class SearchParticipantActivity : JalveVioActivity<ActivityParticipantSearchBinding>(), SearchParticipantAdapter.Listener {
    private val vm: SearchParticipantViewModel by viewModel()
    private lateinit var groupData: GroupData
    private lateinit var mAdapter: SearchParticipantAdapter
    /**
     * Last text typed into the search field. The adapter receives it with each list, and it starts
     * as null so the first list is unfiltered.
     */
    private var query: String? = null
    /**
     * True only while the field holds non-blank text and the trailing close icon is shown. The
     * touch listener checks it before clearing.
     */
    private var canClear = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupData = intent.getParcelableExtra<GroupData>("data")!!
        binding.lifecycleOwner = this
        setupToolbar()
        setupAdapter()
        search()
        // Runs after setupAdapter has assigned mAdapter, and shows every participant with a null
        // query before anything is typed.
        mAdapter.setData(groupData.users, query)
        observe()
    }

    override fun getLayoutResId(): Int = R.layout.activity_participant_search

    private fun setupAdapter() {
        mAdapter = SearchParticipantAdapter(this)
        binding.rvSearch.adapter = mAdapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.group_info_search_participant_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observe() {
        vm.isLoading.observe(this, Observer {
        })
        vm.openRoom.observe(this, Observer {
            it?.apply {
                // The room is passed under the "room" key. Finishing removes the search screen, so
                // Back from the chat skips it.
                startActivity<ChatRoomActivity>("room" to this)
                finish()
            }
        })
    }

    private fun search() {
        binding.etSearch.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank() || s.isEmpty()) {
                    binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_search_secondary_icon, 0, 0, 0)
                    canClear = false
                    binding.notfound = canClear
                    // Shows the full list again when the text is blank, but execution continues to
                    // the filter below, which calls setData a second time.
                    mAdapter.setData(groupData.users, null)
                } else {
                    // The close icon goes in the trailing (index 2) drawable slot, which is the
                    // slot the touch listener measures.
                    binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_search_secondary_icon, 0, R.drawable.base_linkaja_close, 0)
                    canClear = true
                }
                query = s.toString()
                val filteredList = mutableListOf<GroupParticipantDomain>()
                for (rows in groupData.users) {
                    // Both sides are lowercased with the default locale, so typing "ann" matches
                    // "Joanna".
                    if (rows.fullname?.toLowerCase(Locale.getDefault())!!.contains(s.toString().toLowerCase(Locale.getDefault()))) {
                        filteredList.add(rows)
                    }
                }
                // True only when no fullname matched, including the blank-text case.
                binding.notfound = filteredList.isEmpty()
                mAdapter.setData(filteredList, query)
            }

        })
        // Tapping the trailing close icon clears the search text
        binding.etSearch.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The tap counts only in the close icon's strip at the right edge. For example,
                // with right at 1000 and an icon 60 wide, an ACTION_UP at rawX 940 or more clears
                // the field, which triggers onTextChanged again.
                if (canClear && event.rawX >= (binding.etSearch.right - binding.etSearch.compoundDrawables[2].bounds.width())) {
                    binding.etSearch.text.clear()
                    return@OnTouchListener true
                }
            }
            // Returning false lets the EditText handle every other touch itself, such as placing
            // the cursor.
            false
        })
    }

    /**
     * Only starts the request. The resulting room arrives later through the openRoom observer.
     */
    override fun onMemberClick(member: GroupParticipantDomain) {
        vm.getOrCreateChatRoom(member)
    }
}
