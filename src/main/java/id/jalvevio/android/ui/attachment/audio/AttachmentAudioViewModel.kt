/*
 * Keeps the audio items and the current selection as two separate LiveData lists that observers
 * watch for changes.
 */
package id.jalvevio.android.ui.attachment.audio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import id.jalvevio.domain.models.media.MediaBucketItem

class AttachmentAudioViewModel : ViewModel() {
    val audioList = MutableLiveData<List<MediaBucketItem>>()
    val selectionItems = MutableLiveData<List<MediaBucketItem>>()
}
