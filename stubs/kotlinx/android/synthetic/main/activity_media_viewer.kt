// Stands in for the kotlin-android-extensions accessors of layout activity_media_viewer (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_media_viewer

import android.app.Activity
import id.jalvevio.android.R
import id.jalvevio.android.utils.CustomViewPager

val Activity.pager: CustomViewPager get() = findViewById<CustomViewPager>(R.id.pager)!!
