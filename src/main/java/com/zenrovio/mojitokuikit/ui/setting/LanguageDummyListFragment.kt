/*
 * Shows a read-only list of language names from FeatureFlags.languages() inside a settings screen
 * whose parent fragment must be an MJTSettingsBottomSheetFragment. The close button asks that
 * parent to close this fragment. The view binding is valid only from onCreateView until
 * onDestroyView, and it is cleared there.
 */
package com.zenrovio.mojitokuikit.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.databinding.FragmentSettingsDummyLanguageListBinding
import com.zenrovio.mojitokuikit.util.FeatureFlags
import com.zenrovio.mojitokuikit.util.ViewUtils

class LanguageDummyListFragment : Fragment() {

    /**
     * requireParentFragment() throws IllegalStateException if there is no parent fragment, and the
     * cast throws ClassCastException if the parent is of any other type.
     */
    val navigator get() = requireParentFragment() as MJTSettingsBottomSheetFragment

    inner class LanguageAdapter: RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
        /**
         * The item count comes from this list, which is captured once when the adapter is built.
         */
        var items: List<String> = FeatureFlags.languages()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            holder.textView.setText(FeatureFlags.languages()[position])
            // Resource id 0 clears the image, so no row shows a check mark, including rows that
            // are recycled.
            holder.checkIcon.setImageResource(0)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_holder_item_language, parent, false)
            // The row is inflated with attachToRoot false because RecyclerView attaches its item
            // views itself.
            return LanguageViewHolder(view)
        }

        inner class LanguageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var textView: TextView
            var checkIcon: ImageView

            init {
                textView = itemView.findViewById(R.id.textview_language)
                checkIcon = itemView.findViewById(R.id.imageview_check_icon)
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "MJTSettingsLangDummyListFragment"
    }

    private var binding: FragmentSettingsDummyLanguageListBinding? = null
    /**
     * This throws NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val getBinding: FragmentSettingsDummyLanguageListBinding get() = binding!!

    private lateinit var closeButton: ImageButton
    private lateinit var checkIcon: ImageView
    private lateinit var languageList: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DLog.v("$FRAGMENT_TAG: cv")
        binding = FragmentSettingsDummyLanguageListBinding.inflate(inflater, container, false)

        checkIcon = getBinding.imageviewCheckIcon
        checkIcon.setImageResource(R.drawable.ic_mjt_check)
        // The header check icon gets the check drawable and is then tinted by ViewUtils.applyTint.
        ViewUtils.applyTint(checkIcon)

        closeButton = getBinding.imageviewSettingsClose
        closeButton.setOnClickListener {
            DLog.v("$FRAGMENT_TAG: settings close click")
            navigator.closeFragment(this)
        }

        languageList = getBinding.recyclerviewDummyLanguageList
        languageList.adapter = LanguageAdapter()
        languageList.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Fixed size is set because the adapter's list is never changed after it is created, so
        // updates never change the RecyclerView's own size.
        languageList.setHasFixedSize(true)
        languageList.layoutManager = LinearLayoutManager(languageList.context)
        // Rows get no click listener, so the list only displays entries and no language can be
        // picked.
        languageList.isClickable = false

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DLog.v("$FRAGMENT_TAG: dv")
        // The reference is dropped so the fragment does not keep the destroyed view hierarchy
        // alive while it sits on the back stack.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        DLog.v("$FRAGMENT_TAG: p")
    }

    override fun onResume() {
        super.onResume()
        DLog.v("$FRAGMENT_TAG: r")
    }
}
