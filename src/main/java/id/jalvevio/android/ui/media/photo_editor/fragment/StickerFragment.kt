/*
 * Runs the sticker and text step of the photo editor, using a tabbed ViewPager of sticker pages
 * plus the StickerView, TextStickerView and ZoomLayout that belong to EditImageActivity.
 * onActivityCreated must bind those views before onShow or any apply call, because the lateinit
 * fields throw until then. onShow hides the main image, shows the TextStickerView and scales it to
 * fit once layout is done. applyStickers draws every sticker onto a copy of the main bitmap, and
 * applyTextImage crops the text layer from the view's drawing cache. Both hand the result to the
 * activity and then call backToMain, which undoes what onShow changed.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentEditImageStickerTypeBinding
import id.jalvevio.android.ui.media.MediaFragment
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity
import id.jalvevio.android.ui.media.photo_editor.adapter.StickerAdapter
import id.jalvevio.android.ui.media.photo_editor.adapter.StickerPagerAdapter
import id.jalvevio.android.ui.media.photo_editor.interfaces.OnPhotoEditorListener
import id.jalvevio.android.ui.media.photo_editor.layout.ZoomLayout
import id.jalvevio.android.ui.media.photo_editor.utils.DensityUtil
import id.jalvevio.android.ui.media.photo_editor.utils.Matrix3
import id.jalvevio.android.ui.media.photo_editor.view.StickerView
import id.jalvevio.android.ui.media.photo_editor.view.TextStickerView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import kotlin.math.min

class StickerFragment : MediaFragment<MediaFragmentEditImageStickerTypeBinding>(),
    ViewPager.OnPageChangeListener, OnPhotoEditorListener {

    private lateinit var act: EditImageActivity
    private lateinit var stickerView: StickerView
    private lateinit var textStickerView: TextStickerView
    private lateinit var zoomLayout: ZoomLayout

    /**
     * Holds the subscriptions from applyStickers and applyTextImage. It is cleared in onPause so
     * it can be reused, and disposed in onDestroy, after which RxJava disposes anything added to
     * it at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each adapter click is routed to selectedStickerItem. The field is nullable, yet
     * swipToStickerDetails dereferences it with !!.
     */
    private var stickerAdapter: StickerAdapter? = StickerAdapter { selectedStickerItem(it) }
    /**
     * Lists the views addViewToParent put into textStickerView. It drives border toggling, and
     * applyTextImage only commits a bitmap when it is non-empty.
     */
    private var addedViews: ArrayList<View> = ArrayList()

    companion object {
        fun newInstance(): StickerFragment {
            return StickerFragment()
        }

        const val INDEX = 1
        val TAG: String = StickerFragment::class.java.name
    }

    override fun getLayoutResId(): Int {
        return R.layout.media_fragment_edit_image_sticker_type
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        act = activity as EditImageActivity
        stickerView = act.stickerView
        textStickerView = act.textStickerView
        zoomLayout = act.zoomLayout
        // getFinalBitmapFromView reads textStickerView.drawingCache, which needs this flag set
        // first.
        textStickerView.isDrawingCacheEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before setupWithViewPager because the tabs are built from the pager's
        // adapter.
        binding.vpSticker.adapter = StickerPagerAdapter(childFragmentManager)
        binding.vpSticker.addOnPageChangeListener(this)
        binding.tabs.setupWithViewPager(binding.vpSticker)
    }

    override fun onShow() {
        act.mode = EditImageActivity.MODE_STICKERS
        act.stickerFragment.getStickerView().visibility = View.VISIBLE
        act.btnSettings.visibility = View.GONE
        act.bannerFlipper.showNext()
        act.mainImage.visibility = View.GONE
        // The current main bitmap is pushed into the TextStickerView before it becomes visible,
        // and the fit scale is applied only after the next layout pass.
        textStickerView.updateImageBitmap(act.mainBit)
        textStickerView.visibility = View.VISIBLE
        autoScaleImageToFitBounds()
    }

    /**
     * Each call adds a one-shot global layout listener, so scaleImage runs once with real sizes
     * rather than the zeros an unmeasured view reports.
     */
    private fun autoScaleImageToFitBounds() {
        // Wait for the TextStickerView to be laid out
        textStickerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Remove the listener to avoid multiple calls
                textStickerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Proceed with scaling the image
                scaleImage()
            }
        })
    }

    /**
     * Picks the smaller of the two ratios so the whole child fits. For a 1080x1600 parent and a
     * 540x1200 child, scaleX is 2.0 and scaleY is about 1.333, so 1.333 is used: the height fills
     * the parent and the width becomes 720. If any size is zero it returns without scaling and
     * does not retry.
     */
    private fun scaleImage() {
        val parentWidth = zoomLayout.width.toFloat()
        val parentHeight = zoomLayout.height.toFloat()
        val childWidth = textStickerView.width.toFloat()
        val childHeight = textStickerView.height.toFloat()

        // Ensure the child dimensions are set
        if (childHeight == 0f || childWidth == 0f || parentHeight == 0f || parentWidth == 0f) {
            // Child dimensions not yet set, do not scale
            return
        }

        // Calculate the scale factor for each dimension
        val scaleX = parentWidth / childWidth
        val scaleY = parentHeight / childHeight

        // Determine the scale factor to fit the child within the parent
        val scaleFactor = min(scaleX, scaleY)

        // Apply the scale factor to both x and y dimensions
        zoomLayout.setChildScale(scaleFactor)
    }

    private fun getStickerView(): StickerView {
        return stickerView
    }

    fun swipToStickerDetails(path: String, stickerCount: Int) {
        stickerAdapter!!.addStickerImages(path, stickerCount)
    }

    /**
     * getIdentifier looks up a drawable by name in this app's package and returns 0 when no
     * drawable has that name.
     */
    fun selectedStickerItem(path: String) {
        val stickerid = resources.getIdentifier(path, "drawable", requireContext().packageName)
        BitmapFactory.decodeResource(resources, stickerid)
    }

    override fun onAddViewListener(numberOfAddedViews: Int) {

    }

    override fun onRemoveViewListener(numberOfAddedViews: Int) {

    }

    override fun onStartViewChangeListener() {

    }

    override fun onStopViewChangeListener() {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPause() {
        compositeDisposable.clear()
        super.onPause()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Reverses onShow. It restores the bottom gallery to 85dp tall on page 0, clears and hides the
     * stickers, and flips the banner back to pair with showNext. The mode check must run before
     * the mode is reset to MODE_NONE, otherwise the bottom sheet would never be toggled.
     */
    override fun backToMain() {
        val mainLayout = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        mainLayout.height = DensityUtil.dip2px(requireContext(), 85f)
        act.bottomGallery.layoutParams = mainLayout
        act.bottomGallery.currentItem = 0
        stickerView.clear()
        stickerView.visibility = View.GONE
        act.bannerFlipper.showPrevious()
        if (act.mode == EditImageActivity.MODE_STICKERS) act.toggleBottomSheet()
        act.mode = EditImageActivity.MODE_NONE
        textStickerView.removeAllViews()
        act.mainImage.visibility = View.VISIBLE
        textStickerView.visibility = View.GONE
    }

    /**
     * Clears earlier work first so only one render is pending. A null result is ignored. On
     * success the new bitmap replaces the main one and the editor returns to main. On error a
     * toast is shown and sticker mode stays active.
     */
    fun applyStickers() {
        compositeDisposable.clear()

        val disposable = applyStickerToImage(act.mainBit)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doFinally { }
            .subscribe(
                { bitmap: Bitmap? ->
                    bitmap ?: return@subscribe
                    stickerView.clear()
                    act.changeMainBitmap(bitmap, true)
                    textStickerView.updateImageBitmap(act.mainBit)
                    backToMain()
                },
                { e: Throwable? ->
                    Toast.makeText(activity, "Gagal menyimpan stiker", Toast.LENGTH_SHORT)
                        .show()
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Borders and delete buttons are hidden before capture so they don't show up in the drawing
     * cache. The crop runs on the io scheduler. backToMain runs on both success and failure, but
     * the main bitmap changes only if text views were added.
     */
    fun applyTextImage() {
        updateViewsBordersVisibilityExcept(null)

        val disposable = Observable.fromCallable(Callable<Bitmap> {
            getFinalBitmapFromView(textStickerView)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { finalBitmap: Bitmap? ->
                    if (addedViews.size > 0) {
                        act.changeMainBitmap(finalBitmap, true)
                    }
                    backToMain()
                },
                { throwable: Throwable ->
                    throwable.printStackTrace()
                    backToMain()
                    Toast.makeText(context, "Gagal menyimpan emoji", Toast.LENGTH_SHORT).show()
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Makes a mutable ARGB_8888 copy of the cache and cuts out a rectangle the size of
     * bitmapHolderImageView, centred in textStickerView whatever view is passed. For example, a
     * 1080x1600 parent with a 1080x810 image gives x = 0 and y = 800 - 405 = 395. If the rectangle
     * falls outside the cache, createBitmap throws, and that error reaches the error branch of
     * applyTextImage.
     */
    private fun getFinalBitmapFromView(imageView: View): Bitmap {
        val finalBitmap = imageView.drawingCache.copy(Bitmap.Config.ARGB_8888, true)
        val parentHeight = textStickerView.height
        val parentWidth = textStickerView.width
        val imageHeight = textStickerView.bitmapHolderImageView.height
        val imageWidth = textStickerView.bitmapHolderImageView.width
        return Bitmap.createBitmap(
            finalBitmap,
            parentWidth / 2 - imageWidth / 2,
            parentHeight / 2 - imageHeight / 2,
            imageWidth,
            imageHeight
        )
    }

    /**
     * Uses identity comparison. Each other view loses its border background and delete button and
     * has its border tag set to false. Passing null hides them on all views.
     */
    private fun updateViewsBordersVisibilityExcept(keepVisibleView: View?) {
        for (view in addedViews) {
            if (view !== keepVisibleView) {
                val border = view.findViewById<FrameLayout>(R.id.sticker_border)
                border.setBackgroundResource(0)
                view.findViewById<ImageView>(R.id.sticker_delete_btn).visibility = View.GONE
                border.tag = false
            }
        }
    }

    /**
     * The deferred callable runs on the subscribing scheduler. imageViewMatrix maps bitmap pixels
     * to screen coordinates, so its inverse moves sticker matrices, which are in screen space,
     * back into bitmap pixels. The copy is made mutable because Canvas needs a mutable bitmap.
     */
    private fun applyStickerToImage(mainBitmap: Bitmap?): Single<Bitmap> {
        return Single.fromCallable(Callable<Bitmap> {
            val imageViewMatrix: Matrix =
                (requireActivity() as EditImageActivity).mainImage.imageViewMatrix
            val result =
                Bitmap.createBitmap(mainBitmap!!).copy(Bitmap.Config.ARGB_8888, true)
            val resultCanvas = Canvas(result)
            // getValues writes the nine entries in row-major order, the same layout setValues
            // reads back for the inverse.
            val values = FloatArray(9)
            imageViewMatrix.getValues(values)
            val matrix3 = Matrix3(values)
            val inverse = matrix3.inverseMatrix()
            val invMatrix = Matrix()
            invMatrix.setValues(inverse.values)
            handleImage(
                resultCanvas,
                invMatrix
            )
            result
        })
    }

    /**
     * postConcat changes each bank item's matrix in place, so after this call the items hold
     * bitmap-space matrices until stickerView.clear() drops them.
     */
    private fun handleImage(canvas: Canvas, addMatrix: Matrix) {
        val bank = stickerView.bank
        for (key in bank.keys) {
            val item = bank[key]!!
            item.matrix.postConcat(addMatrix)
            canvas.drawBitmap(item.bitmap, item.matrix, null)
        }
    }

    fun addText(text: String) {
        act.stickerView.addBitImage(textAsBitmap(text))
    }

    /**
     * Renders at 100px. Width is the measured advance rounded up with +0.5. Height is -ascent +
     * descent, and drawing at baseline = -ascent puts the tallest glyph top at y 0. Empty text
     * gives width 0, and createBitmap throws on that.
     */
    fun textAsBitmap(text: String): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = 100f
        paint.textAlign = Paint.Align.LEFT
        val baseline = -paint.ascent() // ascent() is negative
        val image = Bitmap.createBitmap(
            (paint.measureText(text) + 0.5f).toInt(),
            (baseline + paint.descent() + 0.5f).toInt(), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(image)
        canvas.drawText(text, 0f, baseline, paint)
        return image
    }

    private inner class BackToMenuClick : View.OnClickListener {
        override fun onClick(v: View) {
            backToMain()
        }
    }

    /**
     * Inflates with no parent, so addViewToParent supplies the layout params. The delete button is
     * wired only when the text view is found.
     */
    private fun getTextStickerLayout(): View {
        val textStickerViewLayout = LayoutInflater.from(context)
            .inflate(R.layout.media_view_text_sticker_item, null)

        val textSticker = textStickerViewLayout.findViewById<TextView>(R.id.text_sticker_tv)
        if (textSticker != null) {
            textSticker.gravity = Gravity.CENTER

            val btnSettings = textStickerViewLayout.findViewById<ImageView>(R.id.sticker_delete_btn)
            btnSettings?.setOnClickListener {
                deleteViewFromParent(textStickerViewLayout)
            }
        }

        return textStickerViewLayout
    }

    /**
     * CENTER_IN_PARENT with -1, which is RelativeLayout.TRUE, centres the new view. Borders are
     * then hidden on every other view, so only the newest one shows its border.
     */
    private fun addViewToParent(view: View) {
        val viewParams: ViewGroup.LayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        (viewParams as RelativeLayout.LayoutParams)
            .addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        textStickerView.addView(view, viewParams)
        addedViews.add(view)
        updateViewsBordersVisibilityExcept(view)
    }

    /**
     * The view is removed from both the layout and addedViews so the two stay in step. After that
     * every border is hidden.
     */
    private fun deleteViewFromParent(view: View) {
        textStickerView.removeView(view)
        addedViews.remove(view)
        textStickerView.invalidate()
        updateViewsBordersVisibilityExcept(null)
    }
}
