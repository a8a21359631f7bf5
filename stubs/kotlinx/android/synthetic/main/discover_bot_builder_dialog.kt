// Stands in for the kotlin-android-extensions accessors of layout discover_bot_builder_dialog (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.discover_bot_builder_dialog.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import id.jalvevio.android.R

val View.btnOpenBotBuilder: Button get() = findViewById<Button>(R.id.btnOpenBotBuilder)!!
val View.viewCloseDialog: TextView get() = findViewById<TextView>(R.id.viewCloseDialog)!!
