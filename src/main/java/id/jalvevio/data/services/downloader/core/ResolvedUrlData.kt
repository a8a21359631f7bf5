package id.jalvevio.data.services.downloader.core

/** A URL's file name, its md5 (the stored file's name), its extension and the URL itself. */
data class ResolvedUrlData(val fileName: String, val encodedFileName: String, val extension: String, val url: String)
