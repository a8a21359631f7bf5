/*
 * Supplies a Koin ViewModelOwner built from the given activity, passed as both arguments, so the
 * view model is tied to that activity.
 */
package id.jalvevio.android.ui.group_info

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

private class GroupInfoViewModelOwner(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(activity, activity)

}
