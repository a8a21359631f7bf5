/*
 * Shows stickers from one collection in a four-column grid in the photo editor, and places a
 * tapped sticker on the editing canvas. When the view is created, the fragment builds a sticker
 * service over a Volley network client, passes it the screen density, then asks for one collection
 * by id with itself as the callback. The fetched list goes to the adapter. The adapter reports
 * taps back here, where Glide loads the sticker's 300-width image as a bitmap and hands it to the
 * host activity.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.vanniktech.emoji.RecentEmojiManager

import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentListStickerBinding
import id.jalvevio.android.ui.media.MediaFragment
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity
import id.jalvevio.android.ui.media.photo_editor.adapter.StickerItemAdapter
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.jalvevio.library.sticker.stickers.services.NetworkServicesVolley
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker

class StickerListFragment : MediaFragment<MediaFragmentListStickerBinding>(),
	StickerService.StickerFetchCallback,
	StickerItemAdapter.Listener {

	private val chattaId = "9pKwKlY3kd"
	private val droidId = "QbkU1IJL63"
	private val faja = "m40RnKvDSQ"
	private val corona = "EfoyZ0AL4c"
	private val healty = "M8ClRUvSNy"
	private val alim = "W31o0VgPrg"
	private val zookiz = "ikZjCI2U0Y"
	private lateinit var act: EditImageActivity
	private lateinit var stickerService: ZenrovioStickerService
	private lateinit var mAdapter: StickerItemAdapter

	override fun getLayoutResId() = R.layout.media_fragment_list_sticker

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The cast throws if any other activity hosts this fragment. Both the grid taps and the
		// image-ready callback depend on act being set here.
		act = activity as EditImageActivity

		val mLayoutManager = GridLayoutManager(requireContext(), 4)
		mAdapter = StickerItemAdapter(this)
		binding.rvStickerItem.apply {
			layoutManager = mLayoutManager
			adapter = mAdapter
		}

		stickerService = ZenrovioStickerService(
			NetworkServicesVolley(
				requireContext(),
				ZenrovioConfig()
			)
		)
		// The density and config are passed before the fetch below is requested.
		stickerService.initialize(resources.displayMetrics.density, ZenrovioConfig())
		stickerService.getStickersCollectionsById(chattaId, this)
		RecentEmojiManager(this.requireContext()).getRecentEmojis()
	}

	override fun onShow() {
	}


	override fun onFailureClient(exception: Exception?) {
	}

	override fun onFailureGetSticker(message: String?, code: Int) {
	}

	override fun onGetListStickers(stickers: MutableList<Sticker>) {
		// The whole fetched list goes to the adapter at once, replacing what the grid shows.
		mAdapter.updateData(stickers)
	}

	override fun onStickerClick(sticker: Sticker, pos: Int) {
		Glide.with(this)
			.asBitmap()
			.load(sticker.images.w300.url)
			.into(object : CustomTarget<Bitmap>() {

				override fun onResourceReady(
					resource: Bitmap,
					transition: Transition<in Bitmap?>?
				) {
					// This runs only once Glide delivers the bitmap. A failed load never reaches
					// this point, so nothing is added to the canvas, the sheet stays open and the
					// mode does not change.
					act.stickerView.addBitImage(resource)
					act.toggleBottomSheet()
					act.mode = EditImageActivity.MODE_STICKER_ADJUST
				}

				override fun onLoadCleared(placeholder: Drawable?) {

				}
			})
	}

	override fun backToMain() {
	}

}
