/*
 * Shows a bottom sheet with another user's account details and a button that starts a chat with
 * them. The caller passes a listener and a user to setBottomSheet before the sheet is shown.
 * onViewCreated then binds the layout, and initView fills it and wires the buttons. If no user was
 * set, the sheet stays empty. onCreateDialog opens the sheet fully expanded on a transparent
 * container.
 */
package id.jalvevio.android.ui.discover

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.DiscoverBottomSheetInfoAccountBinding
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.domain.models.OtherUser
import org.jetbrains.anko.sdk27.coroutines.onClick

class AccoutInfoBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null until onViewCreated binds the view, and initView does nothing while it is null.
     */
    private var binding: DiscoverBottomSheetInfoAccountBinding? = null

    interface ClickListener {
        fun onStartChatClick(otherUser: OtherUser)
    }

    internal var clickListener: ClickListener? = null
    private var otherUser: OtherUser? = null

    /**
     * Only stores state. The view is filled later, in onViewCreated.
     */
    fun setBottomSheet(clickListener: ClickListener, otherUser: OtherUser) {
        this.clickListener = clickListener
        this.otherUser = otherUser
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.discover_bottom_sheet_info_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DataBindingUtil.bind(view)
        otherUser?.let { initView(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown, when the Material container with id design_bottom_sheet
        // exists and can be looked up.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(sheetInternal)
            // Peek height equals the full screen height in pixels, so even the collapsed state
            // shows the whole sheet.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Clears the container's own background, so only the inflated layout's background is
            // drawn.
            sheetInternal.background = ContextCompat.getDrawable(requireContext(), android.R.color.transparent)
        }
        return dialog
    }

    private fun initView(otherUser: OtherUser) {
        binding?.let { binding ->
            binding.account = otherUser
            // Null when the count is missing or not a whole number: "1200" gives 1200, "1.2k"
            // gives null.
            val subscriber = otherUser.additionalInfos?.subscriber?.toIntOrNull()
            binding.txtSubscriber.text = getString(R.string.jelajah_info_subscriber, TextUtils.formatNumberSeparator(subscriber))

            binding.btnBottom.onClick {
                clickListener?.onStartChatClick(otherUser)
            }

            binding.btnCloseSheet.onClick { dismiss() }
        }
    }
}
