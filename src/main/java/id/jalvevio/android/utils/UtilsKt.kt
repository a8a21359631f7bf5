/*
 * Collects top-level helpers for the Android app: network checks and contact intents, dp-to-pixel
 * conversion, media and document path lookup, timer and date formatting, mention rendering for
 * chat text, keyboard and locale control, and building chat comment objects for the chat core. The
 * only file-level mutable state is the private density cache, which dp fills lazily through
 * checkDisplaySize. Path resolution runs from getPathFromURI through the three authority checks
 * into getDataColumn. Both message builders pass the file through PeldavikFileUtil.saveFile first,
 * then wrap the returned file in a PeldavikComment whose JSON payload describes it.
 */
package id.jalvevio.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import id.jalvevio.android.R
import id.jalvevio.android.databinding.PermissionDialogRationaleBinding
import id.jalvevio.android.utils.dialog.JalveVioPermissionDialogAdapter
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.data.utils.Common
import id.jalvevio.data.utils.imageNeedResize
import id.jalvevio.data.utils.imageResize
import id.jalvevio.domain.models.Ringtone
import id.jalvevio.domain.models.media.MediaBucketItem
import id.jalvevio.domain.models.permissions.PermissionReason
import id.jalvevio.domain.models.permissions.RationaleInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

/**
 * Cached display density used by dp; the value 1f doubles as the "not loaded yet" marker, so on a
 * device whose real density is 1 it is re-read on every dp call.
 */
private var density = 1f

fun isNetworkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no network is active, which the null check turns into false
    // instead of a crash.
    val info: NetworkInfo? = cm.activeNetworkInfo
    return info != null && info.isConnectedOrConnecting
}

/**
 * Returns false instead of throwing when startActivity fails, for example when no activity can
 * handle the link.
 */
fun sendToWhatsapp(activity: Activity): Boolean {
    return try {
        val text = activity.getString(R.string.txt_auth_verification_link_report_message)
        val phone = activity.getString(R.string.txt_auth_verification_link_report_number)
        // Phone number and message text both come from string resources and are inserted into the
        // link exactly as stored.
        val uri =
            Uri.parse("https://wa.me/${phone}/?text=$text")
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Unlike sendToWhatsapp, this has no catch, so a failure to start the chooser reaches the caller.
 */
fun sendToEmail(activity: Activity) {
    val emailLink = activity.getString(R.string.txt_auth_verification_email_report)
    val uri = Uri.fromParts("mailto", emailLink, null)
    val chooser =
        Intent.createChooser(
            Intent(Intent.ACTION_SENDTO, uri),
            activity.getString(R.string.txt_auth_verification_email_hint)
        )

    activity.startActivity(chooser)
}

/**
 * Builds a dialog listing a rationale for every permission the request still has denied; it
 * returns the builder unshown, so the caller must add buttons and call show.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun permissionRationaleDialog(
    mContext: Context,
    rationaleInfo: Array<RationaleInfo>,
    permissionsRequest: QuickPermissionsRequest
) : MaterialAlertDialogBuilder {
    val denied = permissionsRequest.deniedPermissions
    permissionsRequest.permanentlyDeniedPermissions
    val denyPermissionRationales = ArrayList<PermissionReason>()
    // Logs the denied permission list as JSON at error level so it is visible in logcat.
    Log.e("Denied Permission" , Gson().toJson(denied))
    // Keeps rationaleInfo order and adds one PermissionReason per entry whose permission is in the
    // denied list; entries for granted permissions are dropped.
    for (i in rationaleInfo) {
        if (denied.contains(i.permission)) {
            denyPermissionRationales.add(
                PermissionReason(
                    i.permission_title,
                    i.permissionDesc,
                    i.permissionTitle
                )
            )
        }
    }
    // Inflated with a null parent, so the binding's root has no layout params until the dialog
    // attaches it through setView.
    val permissionRationaleLayout = DataBindingUtil.inflate<PermissionDialogRationaleBinding>(LayoutInflater.from(mContext), R.layout.permission_dialog_rationale,null,false)
    permissionRationaleLayout.title = mContext.getString(R.string.app_need_some_access)
    permissionRationaleLayout.permissionList.setAdapter(
        JalveVioPermissionDialogAdapter(
            denyPermissionRationales,
            mContext
        )
    )
    return MaterialAlertDialogBuilder(mContext,R.style.AlertDialogTheme)
        .setView(permissionRationaleLayout.root)
}

/**
 * Scales by the horizontal physical dpi over 160 instead of the logical density, then rounds; at
 * xdpi 320, dp 10 gives 20.
 */
fun dpToPx(context: Context, dp: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
}

/**
 * Uses the logical density through TypedValue, so its result can differ from the Int overload
 * above on the same device.
 */
fun dpToPx(r: Resources, dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics);
}

/**
 * Formats as [h:]m:ss; hours appear only when nonzero and minutes are never padded, e.g. 3723000
 * ms gives hours 1, minutes 2, seconds 3 and the string "1:2:03", while 65000 ms gives "1:05".
 */
fun milliSecondsToTimer(milliseconds: Long): String {
    var finalTimerString = ""
    var secondsString = ""

    // Convert total duration into time
    val hours = (milliseconds / (1000 * 60 * 60)).toInt()
    // Taking the remainder after whole hours keeps minutes in 0..59.
    val minutes = (milliseconds % (1000 * 60 * 60) / (1000 * 60)).toInt()
    // Milliseconds under a full second are dropped, so 1999 ms shows as "0:01".
    val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
    // Add hours if there
    if (hours > 0) {
        finalTimerString = "$hours:"
    }

    // Prepending 0 to seconds if it is one digit
    secondsString = if (seconds < 10) {
        "0$seconds"
    } else {
        "" + seconds
    }
    finalTimerString = "$finalTimerString$minutes:$secondsString"

    // return timer string
    return finalTimerString
}

/**
 * Both durations are cut to whole seconds first, so 1500 ms of 3000 ms becomes 1 of 3 seconds and
 * returns 33, not 50.
 */
fun getProgressPercentage(currentDuration: Int, totalDuration: Long): Int {
    val percentage: Double
    val currentSeconds = (currentDuration / 1000).toLong()
    // A total under 1000 ms gives 0 seconds here, and the double division then yields NaN or
    // Infinity, which toInt turns into 0 or Int.MAX_VALUE.
    val totalSeconds = totalDuration / 1000
    // calculating percentage
    percentage = (currentSeconds.toDouble() / totalSeconds) * 100
    // return percentage
    return percentage.toInt()
}

/**
 * ini untuk convert dari density
 */
fun dp(value: Float, context: Context): Int {
    // Lazy load of the cached density on first use.
    if (density == 1f) {
        checkDisplaySize(context)
    }
    // Zero returns exactly 0; other values are rounded up, so density 2.75 and value 10 gives
    // ceil(27.5) = 28, and any small positive value gives at least 1 pixel.
    return if (value == 0f) {
        0
    } else ceil((density * value).toDouble()).toInt()
}

/**
 * ini untuk utile convert dari density
 */
private fun checkDisplaySize(context: Context) {
    // A failure leaves density at 1f, so dp then returns the rounded-up input unscaled and retries
    // the lookup next call.
    try {
        val displayMetrics = context.resources.displayMetrics
        density = displayMetrics.density
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * ini untuk ambil ambil realpath dari media bucket item
 */
fun getRealPathFromMediaBucketItem(context: Context, item: MediaBucketItem): String? {
    // Only the DATA column is read later; DISPLAY_NAME and SIZE are requested but unused.
    val proj = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,MediaStore.MediaColumns.SIZE)
    var path: String? = null
    var uri: Uri? = null
    var cursor: Cursor? = null
    // Videos and images are looked up in their own media tables by id; every other item is looked
    // up in the generic external files table.
    if(item.isVideo || item.isImage) {
        uri = Uri.withAppendedPath(if (item.isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI , item.id.toString())
        cursor = context.contentResolver
            .query(uri, proj, null, null, null)
    } else {
        uri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external") , item.id.toString())
        cursor = context.contentResolver
            .query(uri, proj, null, null, null)
    }
    // The !! assumes the query returned a cursor and throws NullPointerException if it did not; an
    // empty result closes the cursor and returns null.
    if(cursor!!.moveToFirst()) {
        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
        cursor.close()
    } else {
        cursor.close()
    }

    return path
}

/**
 * ini untuk generate maps image
 */
fun generateStaticMap(latitude : Double?,longitude: Double?) : String {
    // Latitude and longitude are joined as-is, so a null coordinate is written into the marker
    // parameter as the text "null".
    return "http://maps.googleapis.com/maps/api/staticmap?" +
            "key=YOUR_GOOGLE_MAPS_API_KEY" +
            "&zoom=17&size=400x400" +
            "&markers=color:red|"+latitude+","+longitude
}

/**
 * ini fungsi digunakan untuk memberi getaran pada telepone
 */
@RequiresPermission(android.Manifest.permission.VIBRATE)
fun vibratePhone(context: Context, pattern: LongArray) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // A repeat index of -1 makes the waveform play once instead of looping.
    val repeat = -1

    // VibrationEffect exists only from API 26, so older devices use the pattern overload with the
    // same timings.
    if (SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat))
    } else {
        //deprecated in API 26
        vibrator.vibrate(pattern, repeat)
    }
}

/**
 * ini fungsi untuk changing brightness untuk active
 * padding untuk value 0 - 1
 */
fun changeActivityBrightness(activity: Activity, value: Float) {
    // Window attributes must be read, changed and set back on the window for the new brightness to
    // apply.
    val layout = activity.window.attributes
    // Values 0 to 1 set a fixed brightness for this window only; a negative value hands control
    // back to the system setting.
    layout.screenBrightness = value
    activity.window.attributes = layout
}

/**
 * untuk rendering mention seperti whatapps
 */
fun renderMention(comment: String): String {
    // Matches one or more "@" then a bracketed "userid_...com" token; the unescaped dots match any
    // character and the lazy group stops at the first "com]".
    val pattern: Pattern =  Pattern.compile("@+\\[userid_(.*?).com\\]")
    val matcher = pattern.matcher(comment)
    var newComment = comment
    // The matcher scans the original comment, so replacements made in newComment do not shift
    // later matches.
    while (matcher.find()) {
        var newMention = ""
        val match: String =  matcher.group()
        // Takes the text inside the brackets, e.g. "@[userid_abc.com]" gives "userid_abc.com",
        // which is the key for the member lookup.
        val userID = match.substringAfter("[").substringBefore("]")
        val member = PeldavikCore.getDataStore().getMember(userID)
        // A known member is shown as "@username"; otherwise the id is shown through
        // CallUtils.getNumberFromEmail.
        newMention = if (member != null) {
            "@"+member.username
        } else {
            "@" + CallUtils.getNumberFromEmail(userID)
        }
        // String.replace swaps every copy of this mention at once, so repeated mentions of one
        // user are handled on the first match.
        newComment = newComment.replace(matcher.group(),newMention)
    }
    return newComment
}

/**
 * Unlike renderMention, this matches bare "userid_...com" tokens with no "@" or brackets and swaps
 * them for display names.
 */
fun replacePeldavikEmail(context: Context,comment: String ,myPeldavikEmail: String): String {
    // Keyed by the matched token, so a user mentioned several times is looked up once.
    val items: MutableMap<String, String> = mutableMapOf()
    for (result in "userid_(.*?).com".toRegex().findAll(comment)) {
        val value = result.value
        // Only the exact userid_...com match is compared with myPeldavikEmail.
        if(value == myPeldavikEmail) {
            // The caller's own id becomes the localized "you" string.
            items[value] = context.getString(R.string.you)
        } else {
            val member = PeldavikCore.getDataStore().getMember(value)
            if(member != null) {
                items[value] = member.username
            } else {
                items[value] = CallUtils.getNumberFromEmail(value)
            }
        }

    }

    var text = comment
    // Each key is replaced everywhere in the text; println writes every intermediate text to
    // standard output.
    items.forEach {
        text = text.replace(it.key, it.value)
        println(text)
    }
    return text
}

fun isContainsMention(comment: String) : Boolean {
    // Uses the same pattern as renderMention, so a true result means renderMention will find at
    // least one match.
    return comment.contains("@+\\[userid_(.*?).com\\]".toRegex())
}

/**
 * True for any bare token, with or without the "@[...]" wrapper, so this is wider than
 * isContainsMention.
 */
fun isContainsPeldavikEmail(peldavikComment: String): Boolean {
    return peldavikComment.contains("userid_(.*?).com".toRegex())
}

/**
 * Untuk Mendapatkan ringtone yang ada di hand phone sehingga kita bisa menampilkan di layar
 */
fun getPhoneRingtone(context: Context): List<Ringtone> {
    val outRingtone = arrayListOf<Ringtone>()
    val ringtoneMgr = RingtoneManager(context)
    // Only notification sounds are listed, not ringtones or alarms.
    ringtoneMgr.setType(RingtoneManager.TYPE_NOTIFICATION)
    val cursor = ringtoneMgr.cursor
    while (cursor.moveToNext()) {
        val notificationTitle: String = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
        // The cursor position is used as the index for getRingtoneUri, so the URI matches the
        // title read from the same row.
        val ringtoneURI: Uri = ringtoneMgr.getRingtoneUri(cursor.position)
        outRingtone.add(Ringtone(notificationTitle,ringtoneURI))
    }
    return outRingtone
}

/**
 * Returns the part of a Peldavik email between the last "_" and the last "@".
 */
fun extractPhoneFromPeldavikEmail(email: String) : String {
    // For "a_b_123@host" this gives "123"; a missing "_" starts from index 0, and a missing "@"
    // gives an end index of -1, which throws.
    return  email.substring(email.lastIndexOf("_")+1,email.lastIndexOf("@"))
}

/**
 * Get a file path from a Uri. This will get the the path for Storage Access
 * Framework Documents, as well as the _data field for the MediaStore and
 * other file-based ContentProviders.
 *
 * @param context The context.
 * @param uri The Uri to query.
 */
fun getPathFromURI(context: Context, uri: Uri): String? {
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, uri)) {
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Document ids have the form "volume:relative/path", e.g. "primary:Download/a.txt"
            // gives the external storage root plus "/Download/a.txt"; an id with no ":" throws
            // when reading split[1].
            val split = docId.split(":".toRegex()).toTypedArray()
            val type = split[0]
            return if ("primary".equals(type, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else {
                // TODO handle non-primary volumes
                null
            }
        } else if (isDownloadsDocument(uri)) {
            val id = DocumentsContract.getDocumentId(uri)
            // The downloads document id must parse as a Long, otherwise no path is returned.
            val numericId = id.toLongOrNull() ?: return null
            // Rebuilds the public downloads content URI from the numeric id so the generic _data
            // lookup can run against it.
            val contentUri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"), numericId
            )
            return getDataColumn(context, contentUri, null, null)
        } else if (isMediaDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).toTypedArray()
            val type = split[0]
            var contentUri: Uri? = null
            // Any type other than image, video or audio leaves contentUri null, and no path is
            // returned.
            when (type) {
                "image" -> {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            }
            if (contentUri == null) return null
            // Filters the media table by the row id taken from the part of the document id after
            // the colon.
            val selection = "_id=?"
            val selectionArgs =
                arrayOf(
                    split[1]
                )
            return getDataColumn(context, contentUri, selection, selectionArgs)
        }
    } // MediaStore (and general)
    else if ("content".equals(uri.scheme, ignoreCase = true)) {
        return getDataColumn(
            context,
            uri,
            null,
            null
        )
    } // File
    else if ("file".equals(uri.scheme, ignoreCase = true)) {
        // File URIs already carry the filesystem path.
        return uri.path
    }
    return null
}


/**
 * Get the value of the data column for this Uri. This is useful for
 * MediaStore Uris, and other file-based ContentProviders.
 *
 * @param context The context.
 * @param uri The Uri to query.
 * @param selection (Optional) Filter used in the query.
 * @param selectionArgs (Optional) Selection arguments used in the query.
 * @return The value of the _data column, which is typically a file path.
 */
 fun getDataColumn(
    context: Context, uri: Uri?, selection: String?,
    selectionArgs: Array<String>?
): String? {
    // Queries a single column, so any provider without _data gives no path.
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(
        column
    )
    // The finally block closes the cursor even when the value is returned from inside the try or
    // the query throws; a null uri throws at the !! before any query runs.
    try {
        cursor = context.contentResolver.query(
            uri!!,
            projection, selection, selectionArgs,
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val column_index = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(column_index)
        }
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is ExternalStorageProvider.
 */
 fun isExternalStorageDocument(uri: Uri): Boolean {
    // This check and the two below compare only the URI authority, so they depend on the system
    // providers keeping these authority names.
    return "com.android.externalstorage.documents" == uri.authority
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is DownloadsProvider.
 */
 fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is MediaProvider.
 */
 fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}

/**
 * Overwrites dst if it already exists; both streams are closed by use even when read or write
 * throws.
 */
@Throws(IOException::class)
fun copyFile(src: File, dst: File) {
    FileInputStream(src).use { `in` ->
        FileOutputStream(dst).use { out ->
            // Transfer bytes from in to out
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, which ends the loop; each chunk is at most 1024
            // bytes.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        }
    }
}

/**
 * Turns a timestamp such as 2019-03-29T14:06:06.593285799Z into the Date
 * 2019-03-29 21:06:06, i.e. the hour is moved seven hours ahead.
 */
@Throws(ParseException::class)
fun getDateFromTimestamp(timestamp : String): Date {
    // Requires a "T" separator and at least three colon-separated time parts, otherwise the
    // indexing throws; the seconds fraction and zone suffix are discarded.
    val barsAfterT = timestamp.split("T")[1].split(":")
    // For "2019-03-29T20:10:00.1Z" the hour becomes 27; SimpleDateFormat is lenient by default, so
    // it rolls over to 03:10:00 on the next day.
    val afterStampUTC = timestamp.split("T")[0].plus(" ${barsAfterT[0].toInt().plus(7)}:${barsAfterT[1]}:${barsAfterT[2].split(".")[0]}")
    // The result is read in the device's default time zone, not UTC.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(afterStampUTC)
}

/**
 * Extract url with regex
 */
private fun extractUrl(input: String): String? {
    // Splits only on single spaces and returns the first token containing a web URL match, or
    // null; the token keeps any punctuation around the URL.
    return input.split(" ").find { Patterns.WEB_URL.matcher(it).find() }
}

/**
 * Get Root View
 * @return [android.R.id] Content of Root [View]
 */
fun Activity.getRootView(): View {
    // The content view exists once setContentView has run, which the !! relies on.
    return findViewById(android.R.id.content)!!
}

/**
 * Convert from DP to PX
 * @param dp Value of measurement in DP unit
 * @return Float of that px which matches device's displays
 */
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * Extension of [Activity] class.
 * Check Keyboard whether it's opened or not
 * @return [Boolean] true if open else false.
 */
fun Activity.isKeyboardOpen(): Boolean {
    // The visible frame shrinks when the soft keyboard covers part of the window, so the gap
    // between root height and frame height measures the keyboard.
    val rect = Rect()
    getRootView().getWindowVisibleDisplayFrame(rect)
    val heightDiff = getRootView().height - rect.height()
    // Gaps of 50dp or less count as closed, which allows for small system bars.
    return heightDiff > convertDpToPx(50f).roundToInt()
}

/**
 * Extension of [Activity] class
 * Check Keyboard whether it's closed or not
 * @return [Boolean] true if closed else false.
 */
fun Activity.isKeyboardClosed(): Boolean = !isKeyboardOpen()

/**
 * Extension of [View] class.
 * Show keyboard from given [View].
 */
fun View.showKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles the soft input, so calling it while the keyboard is already shown can hide it.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Extension of [View] class.
 * Hide keyboard from given [View].
 */
fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Needs a view attached to a window, since its window token picks the keyboard to hide.
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Extension of [Activity] class.
 * close keyboard if it's open.
 * @param mView The View can be [Fragment]'s rootView, [Activity]'s rootView or any clicked rootView
 */
fun Activity.closeKeyboardIfOpen(mView : View) {
    // Checks the activity's layout first, so nothing is sent to the input manager when the
    // keyboard looks closed.
    if(isKeyboardOpen()) {
        mView.hideKeyboard()
    }
}

/**
 * Extension of [String] class.
 * @return Uri from string or null if the uri it was invalid.
 */
fun String?.asUri(): Uri? {
    // Null input throws inside Uri.parse and is turned into null here.
    return try {
        Uri.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Extension of [File] class.
 * @return Uri from [File] or null if invalid File
 */
fun File.getUri(): Uri? = absolutePath.asUri()

/**
 * Extension of [File] class.
 * @return duration of the media in milliseconds, or 0 if the file doesn't exist
 */
@Throws(IOException::class)
fun File.getMediaDuration(context : Context): Long {
    // A missing file returns 0 before any retriever is created.
    if(!exists()) return 0L
    val retriever = MediaMetadataRetriever()
    // Passes an absolute path turned into a Uri without a scheme.
    retriever.setDataSource(context, getUri())
    var duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    retriever.release()
    // Returns 0 when the duration key is absent or not a number.
    return duration?.toLongOrNull() ?: 0L
}

fun setDefaultLocale(context: Context, languageCode: String) {
    // Indonesian is stored under the legacy code "in"; any code other than "en", "id" or "in"
    // falls back to English.
    val useLang = when(languageCode) {
        "en" -> "en"
        "id" -> "in"
        "in" -> "in"
        else -> "en"
    }
    val locale = Locale(useLang)
    // Updates both the process default locale and the resources configuration, so later getString
    // calls on these resources use the new language.
    Locale.setDefault(locale)
    val resources = context.resources
    val configuration = resources.configuration
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

fun getDefaultLocaleLanguage(): String {
    // Uses the same mapping as setDefaultLocale, so its result can be passed back into
    // setDefaultLocale unchanged.
    return when(Locale.getDefault().language) {
        "en" -> "en"
        "id" -> "in"
        "in" -> "in"
        else -> "en"
    }
}

@SuppressLint("RestrictedApi")
fun parsePeldavikComment(jsonElement: JsonElement, roomId: Long): PeldavikComment {
    val comment = PeldavikComment()
    val commentJson = jsonElement.asJsonObject
    comment.roomId = roomId
    comment.id = commentJson["id"].asLong
    comment.commentBeforeId = commentJson["comment_before_id"].asLong
    comment.message = commentJson["message"].asString
    comment.sender = commentJson["username"].asString
    comment.senderEmail = commentJson["email"].asString
    comment.senderAvatar = commentJson["user_avatar_url"].asString
    // Maps the status text to a numeric state before the optional fields are read.
    determineCommentState(comment, commentJson["status"].asString)

    // Nanoseconds divided by 1000000 give milliseconds for Date, e.g. 5000000000 ns becomes 5000
    // ms.
    val nanoTime = commentJson["unix_nano_timestamp"].asLong / 1000000
    comment.time = Date(nanoTime)
    if (commentJson.has("is_deleted")) {
        comment.isDeleted = commentJson["is_deleted"].asBoolean
    }

    if (commentJson.has("room_name")) {
        comment.roomName = commentJson["room_name"].asString
    }

    if (commentJson.has("room_type")) {
        // Any room type other than "single", including unknown ones, marks the comment as a group
        // message.
        comment.isGroupMessage = "single" != commentJson["room_type"].asString
    }

    // The unique id prefers unique_id, then unique_temp_id, then the numeric id as text, so it is
    // always set.
    if (commentJson.has("unique_id")) {
        comment.uniqueId = commentJson["unique_id"].asString
    } else if (commentJson.has("unique_temp_id")) {
        comment.uniqueId = commentJson["unique_temp_id"].asString
    } else {
        comment.uniqueId = comment.id.toString()
    }

    if (commentJson.has("type")) {
        comment.rawType = commentJson["type"].asString
        // The raw payload is stored as JSON text whatever the type.
        comment.extraPayload = commentJson["payload"].toString()
        // For buttons, reply and card comments, a non-blank payload text replaces the message
        // after trimming leading and trailing whitespace and control characters.
        if (comment.type == PeldavikComment.Type.BUTTONS
            || comment.type == PeldavikComment.Type.REPLY
            || comment.type == PeldavikComment.Type.CARD
        ) {
            val payload = commentJson["payload"].asJsonObject
            if (payload.has("text")) {
                val text = payload["text"].asString
                if (PeldavikTextUtil.isNotBlank(text)) {
                    comment.message = text.trim { it <= ' ' }
                }
            }
        }
    }
    if (commentJson.has("extras")) {
        // An explicit JSON null is skipped; an object is copied from Gson to org.json by
        // serializing and parsing it again.
        if (!commentJson["extras"].isJsonNull) {
            try {
                val extras = JSONObject(commentJson["extras"].asJsonObject.toString())
                comment.extras = extras
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    if (commentJson.has("user_extras")) {
        // Same null check and conversion as extras, stored as userExtras.
        if (!commentJson["user_extras"].isJsonNull) {
            try {
                val extras = JSONObject(commentJson["user_extras"].asJsonObject.toString())
                comment.userExtras = extras
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    return comment
}

// States: 2 = on server (sent), 3 = delivered, 4 = read
@SuppressLint("RestrictedApi")
private fun determineCommentState(peldavikComment: PeldavikComment, status: String?) {
    // Null, empty and unrecognized statuses all fall back to state 2.
    if (!status.isNullOrEmpty()) when (status) {
        "sent" -> peldavikComment.state = 2
        "delivered" -> peldavikComment.state = 3
        "read" -> peldavikComment.state = 4
        else -> peldavikComment.state = 2
    } else {
        peldavikComment.state = 2
    }
}

fun getUrisFromIntent(intent: Intent): List<Uri> {
    val uris = arrayListOf<Uri>()
    // Sources are tried in order and only the first one present is used: the data URI, then clip
    // data, then the EXTRA_STREAM of a send or send-multiple action.
    if (intent.data != null) {
        uris.add(intent.data!!)
    } else if (intent.clipData != null) {
        for (i in 0 until intent.clipData!!.itemCount) {
            uris.add(intent.clipData!!.getItemAt(i).uri)
        }
    } else if (Intent.ACTION_SEND == intent.action) {
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (uri != null) {
                uris.add(uri)
            }
        }
    } else if (Intent.ACTION_SEND_MULTIPLE == intent.action) {
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            val list = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            if (list != null) {
                uris.addAll(list)
            }
        }
    }

    // Empty when the intent carries none of these sources.
    return uris
}

fun generateFileMessage(
    roomId: Long,
    file: File, caption: String?
): PeldavikComment {
    // The message is built from the file PeldavikFileUtil.saveFile returns, not from the argument.
    @SuppressLint("RestrictedApi") val compressedFile: File = PeldavikFileUtil.saveFile(file)
    // The file name and path of the message come from compressedFile, and the caption becomes ""
    // when null or empty.
    compressedFile.exists()
    val comment = PeldavikComment.generateFileAttachmentMessage(
        roomId, compressedFile.path, if (caption == null || caption.isEmpty()) "" else caption,
        compressedFile.getName())

    // run returns the JSONObject because put returns the same object, so also receives the updated
    // payload and stores it back as text.
    JSONObject(comment.extraPayload).run {
        put("size", (compressedFile.length()))
    }.also {
        // Image attachments are resized in place only when imageNeedResize reports it is needed.
        if (comment.isImage()) {
            if (imageNeedResize(comment.attachmentUri)) {
                imageResize(compressedFile)
            }
        }
        comment.isDownloading = true
        comment.extraPayload = it.toString()
    }
    return comment
}

fun generateReplyMessage(
    roomId: Long,
    file: File,
    caption: String?,
    repliedComment: PeldavikComment
): PeldavikComment {
    @SuppressLint("RestrictedApi") val compressedFile =
        PeldavikFileUtil.saveFile(file)

    file.exists()
    // The body wraps the saved file's path in [file] markers, the form passed to generateMessage.
    val content = String.format("[file] %s [/file]", compressedFile.path)
    val message = PeldavikComment.generateMessage(roomId, content)
    if (message.isImage) {
        if (imageNeedResize(message.attachmentUri)) {
           imageResize(compressedFile)
        }
    }
    // Turns the new file message into a reply by setting its type, its replyTo link and a payload
    // that copies the fields of the replied comment.
    message.rawType = "reply"
    message.replyTo = repliedComment
    val payload = JSONObject()
    val extras = JSONObject()
    // The payload and extras are built in separate try blocks, so a JSONException in one still
    // lets the other be filled.
    try {
        payload.put("text", message.message)
            .put("replied_comment_id", repliedComment.id)
            .put("replied_comment_message", repliedComment.message)
            .put("replied_comment_sender_username", repliedComment.sender)
            .put("replied_comment_sender_email", repliedComment.senderEmail)
            .put("replied_comment_type", repliedComment.rawType)
            .put("replied_comment_payload", repliedComment.extraPayload)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    try {
        extras.put("caption", if (caption == null || caption.isEmpty()) "" else caption)
            .put("file_extension", compressedFile.extension)
            .put("file_name", compressedFile.getName())
            .put("size", compressedFile.length().toInt())
            .put("url", compressedFile.getPath())
        // Extension lists are tried in order: image and video give file_type "media", audio and
        // document give "doc"; an extension in none of them leaves both type keys unset.
        if (Common.IMAGE_FILE_FORMATS.contains(compressedFile.extension)) {
            extras.put("type", "image")
            extras.put("file_type", "media")
        } else if (Common.VIDEO_FILE_FORMATS.contains(compressedFile.extension)) {
            extras.put("type", "video")
            extras.put("file_type", "media")
        } else if (Common.AUDIO_FILE_FORMATS.contains(compressedFile.extension)) {
            extras.put("type", "audio")
            extras.put("file_type", "doc")
        } else if (Common.DOC_FILE_FORMATS.contains(compressedFile.extension)) {
            extras.put("type", "document")
            extras.put("file_type", "doc")
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    // Both objects are attached after they are built, and isDownloading is set just as in
    // generateFileMessage.
    message.extraPayload = payload.toString()
    message.extras = extras
    message.isDownloading = true
    return message
}
//end file util
