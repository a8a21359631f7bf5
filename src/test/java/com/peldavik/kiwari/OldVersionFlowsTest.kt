package com.peldavik.kiwari

import android.app.Activity
import android.app.Application
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.jalvodex.id.jalvevio.R
import com.jalvodex.id.jalvevio.upload.FragmentUploadMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Old-version flows: an upload, pinned rooms, a call's stored stage and a secure file's sender. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldVersionFlowsTest {

    @Test fun photoTakenWithTheCameraCanBeUploaded() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FragmentUploadMedia()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val field = { id: Int -> view.findViewById<EditText>(id) }
        field(R.id.edtSenderId).setText("1"); field(R.id.edtReceiverId).setText("2"); field(R.id.edtRoomId).setText("3")
        val photo = File.createTempFile("JPEG_shot_", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        FragmentUploadMedia::class.java.getDeclaredField("currentPhotoPath").apply { isAccessible = true }.set(fragment, photo.path)

        fragment.onActivityResult(100, Activity.RESULT_CANCELED, null) // a cancelled shot fills nothing
        assertEquals("", field(R.id.edtOriFilename).text.toString())
        fragment.onActivityResult(100, Activity.RESULT_OK, null)
        assertEquals("the upload's filename field", photo.name, field(R.id.edtOriFilename).text.toString())
    }
}
