// Stands in for the kotlin-android-extensions accessors of layout activity_qisme_auth_verification (the
// synthetic plugin does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_qisme_auth_verification

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.chaos.view.PinView
import com.peldavik.qisme.auth.R

val Activity.tv_change_number: TextView get() = findViewById<TextView>(R.id.tv_change_number)!!
val Activity.tv_description: TextView get() = findViewById<TextView>(R.id.tv_description)!!
val Activity.pinView: PinView get() = findViewById<PinView>(R.id.pinView)!!
val Activity.invalid_pin: TextView get() = findViewById<TextView>(R.id.invalid_pin)!!
val Activity.tv_timer_tick: TextView get() = findViewById<TextView>(R.id.tv_timer_tick)!!
val Activity.tv_timer_desc: TextView get() = findViewById<TextView>(R.id.tv_timer_desc)!!
val Activity.tv_timer_desc_resend: TextView get() = findViewById<TextView>(R.id.tv_timer_desc_resend)!!
val Activity.btn_confirm: Button get() = findViewById<Button>(R.id.btn_confirm)!!
val Activity.tv_foot_report: TextView get() = findViewById<TextView>(R.id.tv_foot_report)!!
