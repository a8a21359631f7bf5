// Stands in for the kotlin-android-extensions accessors of layout activity_image_crop (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_image_crop

import android.app.Activity
import android.widget.Button
import com.theartofdev.edmodo.cropper.CropImageView
import id.jalvevio.android.R

val Activity.cropImageView: CropImageView get() = findViewById<CropImageView>(R.id.cropImageView)!!
val Activity.btn_terapkan: Button get() = findViewById<Button>(R.id.btn_terapkan)!!
