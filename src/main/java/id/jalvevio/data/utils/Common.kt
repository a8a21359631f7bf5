/*
 * Groups lowercase file extensions, without the dot, into image, video, audio and document sets
 * for classifying attachments.
 */
package id.jalvevio.data.utils

object Common {
    val IMAGE_FILE_FORMATS: Set<String> = HashSet(
        listOf(
            "tif",
            "tiff",
            "bmp",
            "jpg",
            "jpeg",
            "gif",
            "png",
            "eps"
        )
    )
    val VIDEO_FILE_FORMATS: Set<String> = HashSet(
        listOf(
            "webm",
            "mpg",
            "mp2",
            "mpeg",
            "mpe",
            "mpv",
            "ogg",
            "mp4",
            "m4p",
            "m4v",
            "avi",
            "wmv",
            "mov",
            "qt",
            "flv",
            "swf",
            "avchd",
            "3gp"
        )
    )
    /**
     * "mp4" appears here and in VIDEO_FILE_FORMATS, so an mp4 extension matches both sets and the
     * order in which callers test them decides its category.
     */
    val AUDIO_FILE_FORMATS: Set<String> = HashSet(
        listOf(
            "m4a",
            "flac",
            "mp3",
            "mp4",
            "wav",
            "wma",
            "aac"
        )
    )
    val DOC_FILE_FORMATS: Set<String> = HashSet(
        listOf(
            "doc",
            "docx",
            "xls",
            "xlsx",
            "pdf",
            "ppt",
            "pptx",
            "apk",
            "txt",
            "csv",
            "rtf",
            "json"
        )
    )
}
