package id.jalvevio.android.ui.story.gallery

import androidx.appcompat.app.AppCompatActivity

/**
 * The story gallery picker that CreateStoryActivity and MediaViewerActivity open for a result
 * (request 909); its callers use no member of it.
 */
class GalleryStoryActivity : AppCompatActivity()
