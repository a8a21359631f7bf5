/*
 * Runs the main settings page inside an MJTSettingsBottomSheetFragment. Its close button calls the
 * parent's closeSettings, and the language card is always hidden. Tapping the sync card calls
 * MJTBaseViewModel.syncDownloadedPacks, and the card's text, colour, icon and enabled state then
 * follow the LOADING, SUCCESS and ERROR values of syncDownloadedPacksLiveData. The syncing flag is
 * set by the tap. Only a SUCCESS that arrives while syncing is true shows the completion message
 * and triggers BillingViewModel.retryPurchase.
 */
package com.zenrovio.mojitokuikit.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.databinding.FragmentSettingsBinding
import com.zenrovio.mojitokuikit.util.ViewUtils
import com.zenrovio.mojitokuikit.viewmodel.MJTBaseViewModel
import com.zenrovio.mojitokuikit.viewmodel.internal.BillingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsFragment : Fragment() {

    /**
     * The cast throws if the parent fragment is missing or is not an
     * MJTSettingsBottomSheetFragment.
     */
    val holder get() = requireParentFragment() as MJTSettingsBottomSheetFragment

    /**
     * activityViewModels gives the instances scoped to the host activity, so other fragments of
     * the same activity share them.
     */
    private val baseViewModel: MJTBaseViewModel by activityViewModels()
    private val syncViewModel: BillingViewModel by activityViewModels()

    private var binding: FragmentSettingsBinding? = null
    private lateinit var imageViewSettingsClose: ImageView
    private lateinit var cardviewSyncStickerPacks: CardView
    private lateinit var cardviewLanguage: CardView
    private lateinit var imageViewSynchronization: ImageView
    private lateinit var textViewSynchronization: TextView
    private lateinit var syncFailSnackBar: Snackbar

    /**
     * This flag is true from the sync tap until a SUCCESS is handled. It is what stops a replayed
     * SUCCESS from showing completion or retrying a purchase.
     */
    private var syncing = false

    private val getBinding: FragmentSettingsBinding get() = binding!!

    companion object {
        const val FRAGMENT_TAG = "MJTSettingsFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        DLog.v("MJTSettingsFragment: cv")
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // The snackbar is built once per view, anchored to the root, and is shown only on ERROR.
        syncFailSnackBar = Snackbar.make(getBinding.root, getString(R.string.settings_sync_failed_body), Snackbar.LENGTH_SHORT)

        cardviewLanguage = getBinding.cardviewLanguage
        cardviewLanguage.visibility = View.GONE

        imageViewSettingsClose = getBinding.imageviewSettingsClose
        imageViewSettingsClose.setOnClickListener {
            DLog.v("MJTSettingsFragment: setting close click")
            holder.closeSettings()
        }

        cardviewSyncStickerPacks = getBinding.cardviewSyncStickerPacks
        cardviewSyncStickerPacks.setOnClickListener {
            DLog.v("MJTSettingsFragment: sync sticker pack click")
            // The flag is set right after the request, so the next SUCCESS counts as the result of
            // this tap.
            baseViewModel.syncDownloadedPacks()
            syncing = true
        }

        textViewSynchronization = getBinding.textviewSynchronization
        imageViewSynchronization = getBinding.imageviewSynchronization

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DLog.v("MJTSettingsFragment: dv")
        binding = null
    }

    override fun onPause() {
        super.onPause()
        DLog.v("MJTSettingsFragment: p")
    }

    override fun onResume() {
        super.onResume()
        DLog.v("MJTSettingsFragment: r")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DLog.v("MJTSettingsFragment: vc")

        // The observer is bound to viewLifecycleOwner, so it is removed in onDestroyView and added
        // again for each new view. LiveData delivers its latest value to the new observer straight
        // away, which is why SUCCESS is checked against syncing.
        baseViewModel.syncDownloadedPacksLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                FetchResult.Status.SUCCESS -> {
                    // A SUCCESS is assumed to carry non-null data; null data throws
                    // NullPointerException here.
                    DLog.d("MJTSettingsFragment: syncDownloadedPacksLiveData success size=[${it.data!!.size}]")
                    if (syncing) {
                        textViewSynchronization.setText(R.string.settings_sync_complete_body)
                        textViewSynchronization.setTextColor(ContextCompat.getColor(requireContext(), R.color.mjtGrey2))
                        // A purchase retry runs only after a sync that this fragment started has
                        // succeeded.
                        syncViewModel.retryPurchase()
                        // Restore the sync menu after showing the completion message briefly
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            // The coroutine belongs to the view's lifecycle scope. If the view is
                            // destroyed during the 1000 ms wait, it is cancelled and never touches
                            // the old views.
                            delay(1000)
                            textViewSynchronization.setText(R.string.settings_sync_sticker_packs_menu)
                            textViewSynchronization.setTextColor(ContextCompat.getColor(requireContext(), R.color.mjtDarkGrey))
                            imageViewSynchronization.visibility = View.VISIBLE
                            cardviewSyncStickerPacks.isEnabled = true
                        }
                        // The flag is cleared at once, before the delay ends, so any later SUCCESS
                        // without a new tap leaves the UI alone.
                        syncing = false
                    }
                }
                // ERROR restores the menu whatever the value of syncing, and it does not clear the
                // flag. A SUCCESS that comes later still shows the completion message.
                FetchResult.Status.ERROR -> {
                    DLog.d("MJTSettingsFragment: syncDownloadedPacksLiveData error\n${it.message}")
                    textViewSynchronization.setText(R.string.settings_sync_sticker_packs_menu)
                    textViewSynchronization.setTextColor(ContextCompat.getColor(requireContext(), R.color.mjtDarkGrey))
                    imageViewSynchronization.visibility = View.VISIBLE
                    cardviewSyncStickerPacks.isEnabled = true
                    syncFailSnackBar.show()
                }
                FetchResult.Status.LOADING -> {
                    DLog.d("MJTSettingsFragment: syncDownloadedPacksLiveData loading")
                    textViewSynchronization.setText(R.string.settings_syncing_body)
                    textViewSynchronization.setTextColor(ViewUtils.highlightColor())
                    // INVISIBLE keeps the icon's space so the row does not shift. Disabling the
                    // card blocks more taps while the sync is loading.
                    imageViewSynchronization.visibility = View.INVISIBLE
                    cardviewSyncStickerPacks.isEnabled = false
                }
            }
        }
    }
}
