/*
 * An activity that only calls the superclass onCreate and sets no content view.
 */
package id.jalvevio.android.analytic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
