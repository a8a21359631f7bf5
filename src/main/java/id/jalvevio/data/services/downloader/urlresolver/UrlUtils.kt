/*
 * Derives a file name and its extension from a URL string, and turns any text into an MD5 key of
 * 32 lowercase hex characters, two per digest byte.
 */
package id.jalvevio.data.services.downloader.urlresolver

import java.net.URI
import java.security.MessageDigest

/** The hex md5 of a text. */
fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** The last path segment of the URL, without its query. */
fun resolveFileNameFromURL(url: String): String {
    // Text that URI rejects, or an opaque URI that has no path, falls back to the raw string cut
    // at the first '?'.
    val path = try { URI(url).path } catch (e: Exception) { null } ?: url.substringBefore('?')
    return path.substringAfterLast('/')
}

/** The file name's extension, or "" when it has none. */
fun resolveFileExtensionFromURL(url: String): String {
    val name = resolveFileNameFromURL(url)
    // Only the last dot counts, so "a.tar.gz" gives "gz".
    return if (name.contains('.')) name.substringAfterLast('.') else ""
}
