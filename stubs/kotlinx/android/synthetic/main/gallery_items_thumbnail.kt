// Stands in for the kotlin-android-extensions accessors of layout gallery_items_thumbnail (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.gallery_items_thumbnail.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import id.jalvevio.android.R

val View.remove_media: ImageView get() = findViewById<ImageView>(R.id.remove_media)!!
val View.root: RelativeLayout get() = findViewById<RelativeLayout>(R.id.root)!!
