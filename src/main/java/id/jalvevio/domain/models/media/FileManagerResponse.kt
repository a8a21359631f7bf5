/*
 * Holds a page of file records, each with nested link-preview data, and lets each record and its
 * nested preview and images be written to and rebuilt from an Android Parcel.
 * FileManager.writeToParcel writes its fields in a fixed order and passes the same Parcel to
 * LinkThumbnailer, which passes it to each Image. Each CREATOR reads the values back in that same
 * order, so a writer and its reader must always change together. Lists go out as a count followed
 * by the items. Meta, Pagination and the outer response have no Parcel support.
 */
package id.jalvevio.domain.models.media

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FileManagerResponse(
    val file_managers: List<FileManager>,
    val meta: Meta
) {
    @Keep
    @SuppressLint("ParcelCreator")
    data class FileManager(
        val byte_size: Any?,
        val caption: String?,
        val chat_id: String?,
        val content_type: String,
        val duration: Any?,
        val extension: String?,
        val grouping: String,
        val id: Long,
        val link_thumbnailer: LinkThumbnailer,
        val media_type: String,
        val original_filename: String,
        val public_url: String,
        val is_downloaded: Boolean,
        val receiver_id: String,
        val room_id: String,
        val sender_id: String,
        val stored_filename: String,
        val thumbnail_url: String,
        val timestamp: String,
        var timestamp_long: Long?,
        val unique_chat_id: String?,
    ) : Parcelable {
        /**
         * Sets each non-null string to empty, id to 0, is_downloaded to false and link_thumbnailer
         * to an empty LinkThumbnailer, and sets each nullable field, timestamp_long included, to
         * null.
         */
        constructor() : this(
            byte_size = null,
            caption = null,
            chat_id = null,
            content_type = "",
            duration = null,
            extension = null,
            grouping = "",
            id = 0,
            link_thumbnailer = LinkThumbnailer(),
            media_type = "",
            original_filename = "",
            public_url = "",
            is_downloaded = false,
            receiver_id = "",
            room_id = "",
            sender_id = "",
            stored_filename = "",
            thumbnail_url = "",
            timestamp = "",
            timestamp_long = null,
            unique_chat_id = null
        )

        @Keep
        @SuppressLint("ParcelCreator")
        data class LinkThumbnailer(
            val description: Any?,
            val favicon: String,
            val images: List<Image>,
            val title: String,
            val url: String,
            val videos: List<Any?>
        ) : Parcelable {
            constructor() : this(
                description = null,
                favicon = "",
                images = listOf(),
                title = "",
                url = "",
                videos = listOf()
            )
            @SuppressLint("ParcelCreator")
            @Keep
            data class Image(
                val size: List<Int>,
                val src: String,
                val type: Any?
            ) : Parcelable {
                constructor() : this(
                    size = listOf(),
                    src = "",
                    type = null
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Write each property to the parcel
                    parcel.writeInt(size.size)
                    // The count goes first so the reader knows how many ints follow; for example,
                    // a size of [640, 480] is written as 2, 640, 480.
                    size.forEach { parcel.writeInt(it) }
                    parcel.writeString(src)
                    // writeValue stores a type tag before the value, so readValue can rebuild it
                    // without knowing the type ahead of time; a type that Parcel cannot tag makes
                    // this call throw.
                    parcel.writeValue(type)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Image> {
                    override fun createFromParcel(parcel: Parcel): Image {
                        // Read each property from the parcel in the correct order
                        val size = mutableListOf<Int>()
                        // The count read here is the one written first in writeToParcel, and it
                        // decides how many ints the loop consumes before src.
                        val sizeSize = parcel.readInt()
                        repeat(sizeSize) {
                            size.add(parcel.readInt())
                        }
                        // src was written from a non-null String, so the !! holds for data
                        // produced by writeToParcel; a null here means the Parcel holds something
                        // else.
                        val src = parcel.readString()!!
                        // This class loader is passed so that readValue can resolve the classes of
                        // values it finds in the Parcel.
                        val type = parcel.readValue(Any::class.java.classLoader)

                        return Image(size, src, type)
                    }

                    override fun newArray(size: Int): Array<Image?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // The read order in createFromParcel is description, favicon, images, title, url,
            // videos, which matches the write order below.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(description)
                parcel.writeString(favicon)
                parcel.writeInt(images.size)
                // Each Image is written inline with no class name or tag of its own, so the reader
                // must call Image.createFromParcel directly, not a generic parcelable read.
                images.forEach { it.writeToParcel(parcel, 0) }
                parcel.writeString(title)
                parcel.writeString(url)
                // Videos are written as a count plus tagged values, because their element type is
                // Any?.
                parcel.writeInt(videos.size)
                videos.forEach { parcel.writeValue(it) }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LinkThumbnailer> {
                override fun createFromParcel(parcel: Parcel): LinkThumbnailer {
                    return LinkThumbnailer(
                        description = parcel.readValue(Any::class.java.classLoader),
                        favicon = parcel.readString()!!,
                        // Count-prefixed list of images
                        images = mutableListOf<Image>().apply {
                            // The count consumed here is the one written by images.size, and each
                            // Image then reads its own count-prefixed sizes, its src and its type.
                            repeat(parcel.readInt()) { add(Image.createFromParcel(parcel)) }
                        },
                        title = parcel.readString()!!,
                        url = parcel.readString()!!,
                        // Count-prefixed list of raw values
                        videos = mutableListOf<Any?>().apply {
                            repeat(parcel.readInt()) { add(parcel.readValue(Any::class.java.classLoader)) }
                        }
                    )
                }

                override fun newArray(size: Int): Array<LinkThumbnailer?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Fields are written in the declared order, and createFromParcel reads them in that same
         * order; a new field must go in at the same position in both methods, or every later read
         * gets shifted data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(byte_size)
            parcel.writeString(caption)
            parcel.writeString(chat_id)
            parcel.writeString(content_type)
            parcel.writeValue(duration)
            parcel.writeString(extension)
            parcel.writeString(grouping)
            parcel.writeLong(id)
            // The nested preview is written inline with flags 0, and the reader rebuilds it by
            // calling LinkThumbnailer.createFromParcel at this exact point.
            link_thumbnailer.writeToParcel(parcel,0)
            parcel.writeString(media_type)
            parcel.writeString(original_filename)
            parcel.writeString(public_url)
            // The Boolean is stored as the int 1 or 0, and the reader treats any non-zero int as
            // true.
            parcel.writeInt(if (is_downloaded) 1 else 0)
            parcel.writeString(receiver_id)
            parcel.writeString(room_id)
            parcel.writeString(sender_id)
            parcel.writeString(stored_filename)
            parcel.writeString(thumbnail_url)
            parcel.writeString(timestamp)
            // writeLong cannot carry null, so a presence flag goes first: null writes only 0, and
            // 42 writes 1 and then 42.
            if (timestamp_long != null) {
                parcel.writeInt(1)
                parcel.writeLong(timestamp_long!!)
            } else {
                parcel.writeInt(0)
            }
            // writeString accepts null and readString gives it back, so nullable strings need no
            // presence flag.
            parcel.writeString(unique_chat_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FileManager> {
            override fun createFromParcel(parcel: Parcel): FileManager {
                return FileManager(
                    byte_size = parcel.readValue(Any::class.java.classLoader),
                    caption = parcel.readString(),
                    chat_id = parcel.readString(),
                    content_type = parcel.readString()!!,
                    duration = parcel.readValue(Any::class.java.classLoader),
                    extension = parcel.readString(),
                    grouping = parcel.readString()!!,
                    id = parcel.readLong(),
                    link_thumbnailer = parcel.let { LinkThumbnailer.createFromParcel(it) },
                    media_type = parcel.readString()!!,
                    original_filename = parcel.readString()!!,
                    public_url = parcel.readString()!!,
                    is_downloaded = parcel.readInt() != 0,
                    receiver_id = parcel.readString()!!,
                    room_id = parcel.readString()!!,
                    sender_id = parcel.readString()!!,
                    stored_filename = parcel.readString()!!,
                    thumbnail_url = parcel.readString()!!,
                    timestamp = parcel.readString()!!,
                    timestamp_long = if (parcel.readInt() != 0) parcel.readLong() else null,
                    unique_chat_id = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FileManager?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This class does not implement Parcelable, so of these models only FileManager and its nested
     * types can be written to a Parcel.
     */
    @Keep
    data class Meta(
        val pagination: Pagination
    ) {
        constructor() : this(pagination = Pagination())
        @Keep
        data class Pagination(
            val page: Int,
            val per_page: String,
            val total_objects: Int,
            val total_pages: Int
        ) {
            constructor() : this(
                page = 0,
                per_page = "",
                total_objects = 0,
                total_pages = 0
            )
        }
    }

    /**
     * Gives an empty response with no file records and a Pagination whose fields are all zero or
     * empty.
     */
    constructor() : this(listOf(), Meta())
}
