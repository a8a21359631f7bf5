// Stands in for the kotlin-android-extensions view accessors of layout popup_terms_conditions (the synthetic
// plugin does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.popup_terms_conditions.view

import android.view.View
import android.widget.CheckBox
import android.widget.ScrollView
import com.peldavik.qisme.auth.R

val View.sv_dialog_message: ScrollView get() = findViewById<ScrollView>(R.id.sv_dialog_message)!!
val View.cb_dialog_check: CheckBox get() = findViewById<CheckBox>(R.id.cb_dialog_check)!!
