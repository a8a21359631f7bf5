// Stands in for the kotlin-android-extensions accessors of layout media_gallery_item_items (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.media_gallery_item_items.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import id.jalvevio.android.R

val View.checkmark: ImageView get() = findViewById<ImageView>(R.id.checkmark)!!
val View.root: RelativeLayout get() = findViewById<RelativeLayout>(R.id.root)!!
