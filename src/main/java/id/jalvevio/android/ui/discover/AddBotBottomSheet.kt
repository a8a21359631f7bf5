/*
 * Shows a bottom sheet for adding a bot account and passes the resulting username and password to
 * a listener. setBottomSheet stores the listener and user and calls initView. initView only takes
 * effect once onViewCreated has bound the layout and calls it again. Tapping the add button
 * derives the credentials from the phone number for public bots and reads the two text fields
 * otherwise. Dismissing clears both fields, and onCreateDialog opens the sheet fully expanded on a
 * transparent container.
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
import id.jalvevio.android.databinding.DiscoverAddBotBottomSheetBinding
import id.jalvevio.domain.models.OtherUser
import org.jetbrains.anko.sdk27.coroutines.onClick

class AddBotBottomSheet : BottomSheetDialogFragment() {
    interface AddBotListener {
        fun onAddBot(otherUser: OtherUser, username: String, password: String)
    }

    private var listener: AddBotListener? = null
    private var otherUser: OtherUser? = null
    /**
     * Null until onViewCreated binds it, so earlier initView calls do nothing.
     */
    private var binding: DiscoverAddBotBottomSheetBinding? = null

    fun setBottomSheet(listener: AddBotListener, otherUser: OtherUser) {
        this.listener = listener
        this.otherUser = otherUser
        // Has no effect before the view exists. On an already created view, it rebinds the sheet
        // to the new user and listener.
        initView(otherUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.discover_add_bot_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DataBindingUtil.bind(view)
        otherUser?.let { initView(it) }
    }

    override fun dismiss() {
        super.dismiss()
        // Empties the typed credentials after dismissing, so a reused instance opens with blank
        // fields. Skipped when the view was never bound.
        binding?.let { binding ->
            binding.etUsername.setText("")
            binding.etPassword.setText("")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(sheetInternal)
            // Full screen height in pixels, so the sheet never shows partly collapsed.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheetInternal.background = ContextCompat.getDrawable(requireContext(), android.R.color.transparent)
        }
        return dialog
    }

    private fun initView(otherUser: OtherUser) {
        binding?.let { binding ->
            binding.account = otherUser
            // The click handler below reads the listener through the binding, so this assignment
            // is what it calls.
            binding.listener = listener
            binding.btnCloseSheet.onClick { dismiss() }
            binding.btnAddBot.onClick {
                if (otherUser.isPublicBot) {
                    // Public bots: username is the phone number without its last "_" segment
                    val lastByteOfUsername = otherUser.phoneNumber!!.split("_")
                    val username = otherUser.phoneNumber!!.removeSuffix("_${lastByteOfUsername[lastByteOfUsername.lastIndex]}")
                    binding.listener?.onAddBot(otherUser, username, "PUBLIC_BOT_PASSWORD")
                } else {
                    // Passes whatever was typed, including empty strings.
                    binding.listener?.onAddBot(otherUser, binding.etUsername.text.toString(), binding.etPassword.text.toString())
                }
            }
        }
    }
}
