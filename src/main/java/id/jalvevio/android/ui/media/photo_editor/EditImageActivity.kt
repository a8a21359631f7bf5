/*
 * Runs a photo editor screen. It reads the source path, output path and display flags from the
 * launching intent, loads a down-sampled bitmap on an IO thread, and shows it in a zoomable image
 * view. Each toolbar button moves a bottom-sheet view pager to one tool fragment and opens the
 * sheet. The public mode field then sends the apply button, slider color changes and back presses
 * to that tool. Tools return their results through changeMainBitmap, which records undo history
 * and counts edits. Saving writes mainBit to the output path off the main thread and returns both
 * paths and an edited flag as the activity result.
 */
package id.jalvevio.android.ui.media.photo_editor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.theartofdev.edmodo.cropper.CropImageView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityEditImageBinding
import id.jalvevio.android.ui.media.MediaActivity
import id.jalvevio.android.ui.media.photo_editor.fragment.AddTextFragment
import id.jalvevio.android.ui.media.photo_editor.fragment.FilterListFragment
import id.jalvevio.android.ui.media.photo_editor.fragment.MainMenuFragment
import id.jalvevio.android.ui.media.photo_editor.fragment.RotateFragment
import id.jalvevio.android.ui.media.photo_editor.fragment.StickerFragment
import id.jalvevio.android.ui.media.photo_editor.fragment.crop.CropFragment
import id.jalvevio.android.ui.media.photo_editor.fragment.paint.PaintFragment
import id.jalvevio.android.ui.media.photo_editor.interfaces.OnLoadingDialogListener
import id.jalvevio.android.ui.media.photo_editor.interfaces.OnMainBitmapChangeListener
import id.jalvevio.android.ui.media.photo_editor.layout.ZoomLayout
import id.jalvevio.android.ui.media.photo_editor.utils.BitmapUtils
import id.jalvevio.android.ui.media.photo_editor.utils.PermissionUtils
import id.jalvevio.android.ui.media.photo_editor.view.BottomSheetCallback
import id.jalvevio.android.ui.media.photo_editor.view.ColorSlider
import id.jalvevio.android.ui.media.photo_editor.view.CustomPaintView
import id.jalvevio.android.ui.media.photo_editor.view.CustomViewPager
import id.jalvevio.android.ui.media.photo_editor.view.RotateImageView
import id.jalvevio.android.ui.media.photo_editor.view.StickerView
import id.jalvevio.android.ui.media.photo_editor.view.TextStickerView
import id.jalvevio.android.ui.media.photo_editor.view.imagezoom.ImageViewTouch
import id.jalvevio.android.ui.media.photo_editor.view.imagezoom.ImageViewTouchBase
import id.jalvevio.android.ui.media.photo_editor.widget.RedoUndoController

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Owns the shared editing state: the current bitmap, the active mode, the selected color and the
 * edit counters. The tool fragments are created here and reached through the public fields.
 */
class EditImageActivity : MediaActivity<ActivityEditImageBinding>(), OnLoadingDialogListener {

  companion object {

    /**
     * Checked in onRequestPermissionsResult so that results from any other permission request are
     * ignored.
     */
    private const val PERMISSIONS_REQUEST_CODE = 110

    /**
     * Values for mode. Each one names the tool that currently handles apply, back and color
     * changes. MODE_STICKER_ADJUST is a sub-state of stickers: back from it toggles the sheet and
     * returns to MODE_STICKERS.
     */
    const val MODE_NONE = 0
    const val MODE_STICKERS = 1
    const val MODE_FILTER = 2
    const val MODE_CROP = 3
    const val MODE_ROTATE = 4
    const val MODE_TEXT = 5
    const val MODE_PAINT = 6
    const val MODE_STICKER_ADJUST = 7

    /**
     * Result extra key. Its value is true when at least one undo-tracked edit went through
     * changeMainBitmap during this session.
     */
    const val IS_IMAGE_EDITED = "is_image_edited"

    init {
      // Runs when the companion is first initialized, before any instance of this activity is
      // created. The filters no longer need the native library, so its absence is not fatal.
      try { System.loadLibrary("NativeImageProcessor") } catch (e: UnsatisfiedLinkError) { }
    }

    /**
     * Starts the editor for a result only when the intent has a non-empty "source_path" extra.
     * Otherwise it shows a toast and launches nothing.
     */
    @JvmStatic
    fun start(activity: Activity, intent: Intent, requestCode: Int) {
      if(TextUtils.isEmpty(intent.getStringExtra("source_path"))){
        Toast.makeText(activity,activity.baseContext.getString(R.string.media_edit_choose_image), Toast.LENGTH_SHORT).show()
      }else{
        activity.startActivityForResult(intent, requestCode)
      }
    }
  }

  /**
   * A plain field, readable and writable from Java. It starts at MODE_NONE, where apply does
   * nothing and back goes to the exit-or-save path.
   */
  @JvmField
  var mode = MODE_NONE

  //flag for app
  private var isPortraitForced = false
  /**
   * Both flags are read from the intent in loadData. They decide the orientation handling in
   * onResume/onDestroy and whether the action bar is shown.
   */
  private var isSupportActionBarEnabled = false

  //flag for save with progress dialog
  private var numberOfOperations = 0
  /**
   * numberOfOperations grows with each undo-tracked edit. isBeenSaved becomes true after a
   * successful save and false again at the next edit. Together they decide canAutoExit.
   */
  private var isBeenSaved = false

  //data
  var sourceFilePath: String? = null
  /**
   * The output path is the only save target. When it is empty, saving reports failure and the
   * activity stays open.
   */
  var outputFilePath: String? = null

  /**
   * Created near the end of initView. changeMainBitmap dereferences it with !!, so an undo-tracked
   * change before that point would throw.
   */
  private var redoUndoController: RedoUndoController? = null
  private lateinit var loadingDialog: Dialog
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

  lateinit var zoomLayout: ZoomLayout
  lateinit var textStickerView: TextStickerView
  lateinit var addTextFragment: AddTextFragment

  lateinit var colorPicker: ColorSlider
  /**
   * Updated from the color slider before the active paint or text tool is told to refresh its
   * color.
   */
  var selectedColor = Color.BLACK

  lateinit var cropPanel: CropImageView
  lateinit var cropFragment: CropFragment

  lateinit var rotatePanel: RotateImageView
  lateinit var rotateFragment: RotateFragment

  var paintView: CustomPaintView? = null
  lateinit var paintFragment: PaintFragment

  lateinit var bannerFlipper: ViewFlipper
  lateinit var btnSettings: ImageView
  lateinit var mainImage: ImageViewTouch

  lateinit var stickerFragment: StickerFragment
  lateinit var stickerView: StickerView

  lateinit var mainMenuFragment: MainMenuFragment

  lateinit var filterListFragment: FilterListFragment

  lateinit var bottomGallery: CustomViewPager

  /**
   * The bitmap currently being edited. It is null until the first load succeeds and is replaced
   * only through changeMainBitmap.
   */
  var mainBit: Bitmap? = null
    private set

  private var onMainBitmapChangeListener: OnMainBitmapChangeListener? = null

  /**
   * Holds the running load or save. Each of these clears the container first, so starting one
   * cancels the other. It is cleared in onPause and disposed in onDestroy.
   */
  private val compositeDisposable = CompositeDisposable()

  /**
   * Half the display size, passed as the sampling bounds for the loaded image. For example, a
   * 1080x2400 display asks for 540x1200.
   */
  private var imageWidth = 0
  private var imageHeight = 0

  private val requiredPermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  )

  override fun getLayoutResId(): Int = R.layout.activity_edit_image

  /**
   * loadData must run before initView, because initView reads the flags and sourceFilePath.
   * Clearing the light-status-bar flag keeps the status icons light on the dark bar.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.statusBarColor = Color.parseColor("#333333")
    window.decorView.systemUiVisibility =
      window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    loadData()
    initView()
  }

  /**
   * Clearing cancels any load or save in progress. doFinally still dismisses the loading dialog,
   * but a save that had not finished will not end the activity.
   */
  override fun onPause() {
    compositeDisposable.clear()
    super.onPause()
  }

  override fun showLoadingDialog() {
    loadingDialog.show()
  }

  override fun dismissLoadingDialog() {
    loadingDialog.dismiss()
  }

  private fun loadData() {
    isPortraitForced = intent.getBooleanExtra("force_portrait", false)
    isSupportActionBarEnabled = intent.getBooleanExtra("support_action_bar_visibility", false)
    sourceFilePath = intent.getStringExtra("source_path")
    outputFilePath = intent.getStringExtra("output_path")
  }

  /**
   * Wires the buttons, finds the views, builds the fragments and adapter, then requests
   * permissions and starts the image load. The load starts last, so the views and
   * redoUndoController already exist when its result arrives.
   */
  private fun initView() {
    loadingDialog = getLoadingDialog(this, getString(R.string.txt_loading), false)

    if (supportActionBar != null) {
      if (isSupportActionBarEnabled) {
        supportActionBar!!.show()
      } else {
        supportActionBar!!.hide()
      }
    }
    findViewById<FloatingActionButton>(R.id.btn_save).onClick {
      saveImage()
    }

    findViewById<ImageView>(R.id.btn_filter).onClick {
      onFilterClick()
    }

    findViewById<ImageView>(R.id.btn_crop).onClick {
      onCropClick()
    }

    findViewById<ImageView>(R.id.btn_sticker).onClick {
      onStickClick()
    }

    findViewById<ImageView>(R.id.btn_text).onClick {
      onAddTextClick()
    }

    findViewById<ImageView>(R.id.btn_draw).onClick {
      onPaintClick()
    }

    findViewById<ImageView>(R.id.back_btn).onClick {
      onBackPressed()
    }

    findViewById<ImageView>(R.id.settings).onClick {
      paintFragment.showConfig()
    }

    // Sends apply to the active tool. Each tool decides how it builds its result; in MODE_NONE
    // nothing happens.
    findViewById<ImageView>(R.id.apply).onClick {
      when (mode) {
        MODE_NONE -> {

        }
        MODE_STICKERS, MODE_STICKER_ADJUST -> {
          stickerFragment.applyStickers()
        }
        MODE_FILTER -> {
          filterListFragment.applyFilterImage()
        }
        MODE_PAINT -> {
          paintFragment.savePaintImage()
        }
        MODE_CROP -> cropFragment.applyCropImage()
        MODE_TEXT -> addTextFragment.applyTextImage()
        MODE_ROTATE -> rotateFragment.applyRotateImage()
      }
    }

    // The sheet starts hidden and may be hidden by the user. toggleBottomSheet is the only place
    // here that opens it.
    bottomSheetBehavior =
      BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.layoutBottomSheet))
    bottomSheetBehavior.setBottomSheetCallback(
      BottomSheetCallback(bottomSheetBehavior))
    bottomSheetBehavior.isHideable = true
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

    val metrics = resources.displayMetrics
    this.imageWidth = metrics.widthPixels / 2
    this.imageHeight = metrics.heightPixels / 2

    this.bannerFlipper = findViewById(R.id.banner_flipper)
    this.bannerFlipper.setInAnimation(this, R.anim.in_bottom_to_top)
    this.bannerFlipper.setOutAnimation(this, R.anim.out_bottom_to_top)

    this.btnSettings = findViewById(R.id.settings)


    this.mainImage = findViewById(R.id.main_image)
    this.stickerView = findViewById(R.id.sticker_panel)
    this.cropPanel = findViewById(R.id.crop_panel)
    this.rotatePanel = findViewById(R.id.rotate_panel)
    this.paintView = findViewById(R.id.custom_paint_view)
    this.bottomGallery = findViewById(R.id.bottom_gallery)
    this.colorPicker = findViewById(R.id.color_picker)


    this.textStickerView = findViewById(R.id.text_sticker_panel)
    this.zoomLayout = findViewById(R.id.text_sticker_panel_frame)

    // Each tool fragment is created once. The adapter returns these same instances, so the public
    // fields and the pager pages are the same objects.
    mainMenuFragment = MainMenuFragment.newInstance()
    stickerFragment = StickerFragment.newInstance()
    filterListFragment = FilterListFragment.newInstance()
    cropFragment = CropFragment.newInstance()
    rotateFragment = RotateFragment.newInstance()
    paintFragment = PaintFragment.newInstance()
    addTextFragment = AddTextFragment.newInstance()

    // The main menu fragment receives the launching intent's extras as its arguments.
    mainMenuFragment.arguments = intent.extras
    // Only the text fragment is notified of bitmap changes, and changeMainBitmap notifies it only
    // while mode is MODE_TEXT.
    setOnMainBitmapChangeListener(addTextFragment)


    mainImage.setFlingListener(object : ImageViewTouch.OnImageFlingListener {
      override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
      ) {
        // Screen y grows downward, so a positive vertical velocity is a downward fling. That fling
        // hides the text input keyboard.
        if (velocityY > 1) {
          closeInputMethod()
        }
      }
    })

    // Only paint and text modes react to a new color. Other modes just store it in selectedColor.
    colorPicker.setOnColorChangedListener(object : ColorSlider.OnColorChangedListener {
      override fun OnColorChanged(color: Int) {
        selectedColor = color
        when (mode) {
          MODE_PAINT -> {
            paintFragment.updateBrushColor()
          }
          MODE_TEXT -> {
            addTextFragment.updateTextColor()
          }
        }
      }
    })

    bottomGallery.adapter = BottomGalleryAdapter(supportFragmentManager)

    redoUndoController = RedoUndoController(this, findViewById<RelativeLayout>(R.id.redo_undo_panel))

    // The load below starts whether or not permission is already held. If permission is granted
    // later and no bitmap has loaded yet, onRequestPermissionsResult tries again.
    if (!PermissionUtils.hasPermissions(this, *requiredPermissions)) {
      ActivityCompat.requestPermissions(
        this,
        requiredPermissions,
        PERMISSIONS_REQUEST_CODE
      )
    }

    loadImageFromFile(sourceFilePath)
  }

  /**
   * Any state other than hidden (expanded, collapsed, dragging) becomes hidden. A second tap on
   * the same tool button therefore closes the sheet.
   */
  fun toggleBottomSheet() {
    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    } else {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
  }

  private fun setOnMainBitmapChangeListener(onMainBitmapChangeListener: OnMainBitmapChangeListener) {
    this.onMainBitmapChangeListener = onMainBitmapChangeListener
  }

  /**
   * Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE. An empty result, as
   * when the request is cancelled, or a denial closes the editor.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode != PERMISSIONS_REQUEST_CODE) return
    if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      finish()
    } else if (mainBit == null) {
      loadImageFromFile(sourceFilePath)
    }
  }

  /**
   * Unless portrait is forced, the orientation is locked to the current one while the editor is
   * visible. onDestroy releases the lock.
   */
  override fun onResume() {
    super.onResume()
    if (isPortraitForced) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
      setLockScreenOrientation(true)
    }
  }

  override fun onPointerCaptureChanged(hasCapture: Boolean) {

  }

  /**
   * Skipped when the text fragment is not attached, since it has no input to hide then.
   */
  private fun closeInputMethod() {
    if (addTextFragment.isAdded) {
      addTextFragment.hideInput()
    }
  }

  /**
   * In a tool mode, back leaves that tool. In MODE_NONE the activity exits at once if nothing is
   * unsaved. Otherwise a dialog offers to save or to exit and discard the edits.
   */
  override fun onBackPressed() {
    when (mode) {
      MODE_CROP -> cropFragment.backToMain()

      MODE_STICKERS -> stickerFragment.backToMain()

      MODE_STICKER_ADJUST -> {
        this.toggleBottomSheet()
        this.mode = MODE_STICKERS
      }

      MODE_TEXT -> addTextFragment.backToMain()

      MODE_FILTER -> filterListFragment.backToMain()

      MODE_PAINT -> paintFragment.backToMain()

      MODE_ROTATE -> rotateFragment.backToMain()

      else -> {
        if (canAutoExit()) {
          onSaveTaskDone()
        } else {
          MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.media_edit_not_saved_yet))
            .setPositiveButton(
              getString(R.string.media_edit_save),
              object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                  di.dismiss()
                  saveImage()
                }
              })
            .setNegativeButton(getString(R.string.keluar),
              object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                  di.dismiss()
                  finish()
                }
              }).show()
        }
      }
    }
  }

  /**
   * Null input is ignored. The != check calls equals, so passing the current bitmap again changes
   * nothing. With needPushUndoStack, the old and new bitmaps go to the undo controller before
   * mainBit is replaced, and the edit count grows: after two tool applies it is 2. The initial
   * load passes false, so it never counts as an edit.
   */
  fun changeMainBitmap(newBit: Bitmap?, needPushUndoStack: Boolean) {
    if (newBit == null) return

    if (mainBit == null || mainBit != newBit) {
      if (needPushUndoStack) {
        redoUndoController!!.switchMainBit(mainBit, newBit)
        increaseOpTimes()
      }
      mainBit = newBit
      this.mainImage.setImageBitmap(mainBit)
      this.mainImage.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN

      if (mode == MODE_TEXT) {
        onMainBitmapChangeListener!!.onMainBitmapChange()
      }
    }
  }

  /**
   * The edited flag depends only on the count, so it stays true after a successful save. Both
   * paths are echoed back unchanged.
   */
  private fun onSaveTaskDone() {
    val intent = Intent()
    intent.putExtra("source_path", sourceFilePath)
    intent.putExtra("output_path", outputFilePath)
    intent.putExtra(IS_IMAGE_EDITED, numberOfOperations > 0)

    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  /**
   * Returns early when nothing was edited. Success marks the state as saved and finishes the
   * activity; a false result or an error shows the same failure toast and keeps the editor open.
   */
  private fun doSaveImage() {

    if (numberOfOperations <= 0) {
      return
    }

    compositeDisposable.clear()
    val disposable = saveImage(mainBit)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { loadingDialog.show() }
      .doFinally { loadingDialog.dismiss() }
      .subscribe(
        { isSuccess ->
          if (isSuccess) {
            resetOpTimes()
            onSaveTaskDone()
          } else {
            Toast.makeText(
              this,
              getString(R.string.media_edit_save_failed),
              Toast.LENGTH_SHORT
            )
              .show()
          }
        },
        {
          Toast.makeText(
            this,
            getString(R.string.media_edit_save_failed),
            Toast.LENGTH_SHORT
          )
            .show()
        }
      )
    compositeDisposable.add(disposable)
  }

  /**
   * Returns false without touching the file system when the output path is empty. A null mainBit
   * throws inside the callable and arrives as an error instead.
   */
  private fun saveImage(finalBitmap: Bitmap?): Single<Boolean> {
    return Single.fromCallable {
      if (TextUtils.isEmpty(outputFilePath)) {
        return@fromCallable false
      }
      BitmapUtils.saveBitmap(finalBitmap!!, outputFilePath)
    }
  }

  /**
   * The result goes through changeMainBitmap without an undo push, so the loaded image is the undo
   * baseline. Any failure, including a null path, shows a toast and leaves mainBit null.
   */
  private fun loadImageFromFile(filePath: String?) {
    compositeDisposable.clear()
    val disposable = loadImage(filePath)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { loadingDialog.show() }
      .doFinally { loadingDialog.dismiss() }
      .subscribe(
        {
          changeMainBitmap(it, false)
        },
        {
          Toast.makeText(this, getString(R.string.media_edit_failed_take_image), Toast.LENGTH_SHORT)
            .show()
        }
      )
    compositeDisposable.add(disposable)
  }

  /**
   * Decodes on the subscribing thread (IO here), bounded by imageWidth and imageHeight.
   */
  private fun loadImage(filePath: String?): Single<Bitmap> {
    return Single.fromCallable {
      BitmapUtils.getSampledBitmap(filePath!!, imageWidth, imageHeight)
    }
  }

  /**
   * The redo controller is null-checked because it is created only late in initView.
   */
  override fun onDestroy() {
    super.onDestroy()
    compositeDisposable.dispose()
    redoUndoController?.onDestroy()
    if (!isPortraitForced) {
      setLockScreenOrientation(false)
    }
  }

  private fun setLockScreenOrientation(lock: Boolean) {
    requestedOrientation =
      if (lock) ActivityInfo.SCREEN_ORIENTATION_LOCKED
      else ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
  }

  /**
   * Any new edit makes the current state unsaved again, even after an earlier successful save.
   */
  private fun increaseOpTimes() {
    numberOfOperations++
    isBeenSaved = false
  }

  /**
   * For example, 3 edits followed by a successful save gives true; one more edit gives false until
   * the next save.
   */
  private fun canAutoExit(): Boolean {
    return isBeenSaved || numberOfOperations == 0
  }

  /**
   * Only marks the state as saved. The count is kept so that the result still reports the image as
   * edited.
   */
  private fun resetOpTimes() {
    isBeenSaved = true
  }

  /**
   * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed. Positions 0–6 map
   * to the shared tool fragments; any later position gets a new main-menu fragment.
   */
  private inner class BottomGalleryAdapter(fm: FragmentManager) : FragmentPagerAdapter(
    fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
  ) {

    override fun getItem(position: Int): Fragment {
      return when (position) {
        0 -> mainMenuFragment
        1 -> stickerFragment
        2 -> filterListFragment
        3 -> cropFragment
        4 -> rotateFragment
        5 -> addTextFragment
        6 -> paintFragment
        else -> MainMenuFragment.newInstance()
      }
    }

    override fun getCount(): Int {
      return 10
    }

  }

  /**
   * With no edits, the activity finishes at once with the edited flag false. Otherwise it writes
   * the file first.
   */
  fun saveImage() {
    if (numberOfOperations == 0) {
      onSaveTaskDone()
    } else {
      doSaveImage()
    }
  }

  /**
   * The page is selected and the tool is told to show before the sheet toggles. If the sheet was
   * already open, this call closes it.
   */
  private fun onFilterClick() {
    bottomGallery.currentItem = 2
    filterListFragment.onShow()
    toggleBottomSheet()
  }

  private fun onCropClick() {
    bottomGallery.currentItem = 3
    cropFragment.onShow()
    toggleBottomSheet()
  }

  /**
   * Sets the pager to fill its parent before showing the sticker page.
   */
  private fun onStickClick() {
    bottomGallery.layoutParams = ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.MATCH_PARENT
    )
    bottomGallery.currentItem = 1
    stickerFragment.onShow()
    toggleBottomSheet()
  }

  /**
   * Text and paint are the only tools that make the color slider visible, matching the two modes
   * its listener handles.
   */
  private fun onAddTextClick() {
    findViewById<ColorSlider>(R.id.color_picker).visibility = View.VISIBLE
    bottomGallery.currentItem = 5
    addTextFragment.onShow()
    toggleBottomSheet()
  }

  private fun onPaintClick() {
    findViewById<ColorSlider>(R.id.color_picker).visibility = View.VISIBLE
    bottomGallery.currentItem = 6
    paintFragment.onShow()
    toggleBottomSheet()
  }

  /**
   * Selects rotate page 4 and opens the sheet, following the same order as the other tool
   * handlers.
   */
  private fun onRotateClick() {
    bottomGallery.currentItem = 4
    rotateFragment.onShow()
    toggleBottomSheet()
  }

  /**
   * Passes the given unicode string to the sticker fragment's addText.
   */
  fun addEmoji(unicode: String) {
    this.stickerFragment.addText(unicode)
  }
}
