// Stands in for the kotlin-android-extensions accessors of layout activity_gallery_filter (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_gallery_filter

import android.app.Activity
import android.widget.ImageView
import com.google.android.material.appbar.MaterialToolbar
import id.jalvevio.android.R
import id.jalvevio.android.utils.CustomViewPager

val Activity.pager: CustomViewPager get() = findViewById<CustomViewPager>(R.id.pager)!!
val Activity.btn_emoji: ImageView get() = findViewById<ImageView>(R.id.btn_emoji)!!
val Activity.toolbar: MaterialToolbar get() = findViewById<MaterialToolbar>(R.id.toolbar)!!
