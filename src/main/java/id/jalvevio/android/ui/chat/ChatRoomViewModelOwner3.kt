package id.jalvevio.android.ui.chat

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the activity as its own Koin view-model owner. */
internal class ChatRoomViewModelOwner3(private val activity: ComponentActivity) : () -> ViewModelOwner {
    /**
     * The activity serves as both the view-model store owner and the saved-state registry owner.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
