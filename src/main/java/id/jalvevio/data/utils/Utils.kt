/*
 * Supports chat and image handling. renderMention replaces mention tokens in a comment with member
 * usernames, stringToDate parses UTC timestamps, and isConnected checks the active network. The
 * image helpers share a 1200-pixel limit. imageNeedResize reads only a file's bounds to decide
 * whether a resize is needed. imageResize then scales the file into that box, bakes its EXIF
 * rotation into the pixels through rotateImage, and overwrites the file as JPEG.
 */
package id.jalvevio.data.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.util.Log

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember

import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun renderMention(comment: PeldavikComment, listQiscusmember: List<PeldavikRoomMember>): PeldavikComment {
    val mentions = mutableMapOf<String, String>()
    // The map is keyed by email, so a mention resolves only when its bracketed text equals a
    // member's email exactly.
    val peldavikRoomMemberMap = mutableMapOf<String, PeldavikRoomMember>()
    val message = comment.message
    val regex = Regex("@+\\[userid_(.*?).com\\]")

    listQiscusmember.forEach { member ->
        peldavikRoomMemberMap[member.email] = member
    }

    regex.findAll(message).forEach { matchResult ->
        val uidMember = matchResult.value.substringAfter("[").substringBefore("]")
        println(uidMember)
        peldavikRoomMemberMap[uidMember]?.let { mentions[uidMember] = "@${it.username}" }
    }

    // Replace each "@[uid]" mention with "@username" in the comment's message
    mentions.forEach { (uid, username) ->
        comment.message = comment.message.replace("@[$uid]", username)
        println(message)
    }

    // The same comment object that was passed in is returned, mutated in place.
    return comment
}

/**
 * The 'Z' is a quoted literal, and the string is read as UTC.
 * Unparseable input yields null.
 */
fun stringToDate(dateString: String) : Date? {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        dateFormat.parse(dateString)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

fun isConnected(context: Context): Boolean {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    // A null active network yields false.
    return activeNetwork?.isConnected == true
}

fun imageNeedResize(uri: Uri): Boolean {
    val options = BitmapFactory.Options()
    // Only the dimensions are read and no pixels are allocated; if the file cannot be decoded, the
    // bounds stay negative and the check returns false.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(File(uri.path).absolutePath, options)

    val imageHeight = options.outHeight
    val imageWidth = options.outWidth

    Log.e("Image Width", imageWidth.toString())
    Log.e("Image Height", imageHeight.toString())

    // The limit is inclusive and matches imageResize's default box.
    return imageWidth >= 1200 || imageHeight >= 1200

}

fun imageResize(file: File, maxWidth: Int = 1200, maxHeight: Int = 1200) {
    val originalBitmap = BitmapFactory.decodeFile(file.absolutePath)

    val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height

    val targetWidth: Int
    val targetHeight: Int

    // An image narrower than the box pins the height, otherwise the width: a 4000x3000 image
    // becomes 1200x900.
    if (aspectRatio < maxWidth.toFloat() / maxHeight) {
        // A 900x1800 image has a ratio of 0.5, so it becomes 600x1200; images smaller than the box
        // are scaled up to fill it too.
        targetWidth = (maxHeight * aspectRatio).toInt()
        targetHeight = maxHeight
    } else {
        targetWidth = maxWidth
        targetHeight = (maxWidth / aspectRatio).toInt()
    }

    val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)
    // Orientation must be read before the stream below truncates the file; the JPEG written back
    // carries no EXIF, so the rotation is applied to the pixels instead.
    val exif = ExifInterface(file.absolutePath)
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

    val rotatedBitmap = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resizedBitmap, 90)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resizedBitmap, 180)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resizedBitmap, 270)
        else -> resizedBitmap // No rotation needed
    }

    FileOutputStream(file).use { out ->
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        rotatedBitmap.recycle()
    }
}

fun rotateImage(source: Bitmap, angle: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle.toFloat())
    // For 90 and 270 degrees, the result has its width and height swapped.
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}
