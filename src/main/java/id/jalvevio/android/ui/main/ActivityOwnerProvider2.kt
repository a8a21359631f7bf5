/*
 * Supplies Koin with a ViewModelOwner that uses the activity as both its store owner and its
 * saved-state owner.
 */
package id.jalvevio.android.ui.main

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityOwnerProvider2(private val activity: ComponentActivity) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
