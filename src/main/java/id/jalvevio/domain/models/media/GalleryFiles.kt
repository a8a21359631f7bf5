/*
 * Groups photo and video album buckets into two separate mutable lists.
 */
package id.jalvevio.domain.models.media

data class GalleryFiles(
    var photoList: ArrayList<MediaBucket> = ArrayList(),
    var videoList: ArrayList<MediaBucket> = ArrayList()
)
