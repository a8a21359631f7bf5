/*
 * Holds the gallery's caption text as observable LiveData for the screen.
 */
package id.jalvevio.android.ui.media.gallery

import androidx.lifecycle.MutableLiveData

import id.jalvevio.android.BaseViewModel

class GalleryViewModel : BaseViewModel() {

    val caption = MutableLiveData<String>()
}
