/*
 * Turns a download URL into a ResolvedUrlData holding a derived file name, an md5 value, an
 * extension and the unchanged URL.
 */
package id.jalvevio.data.services.downloader.urlresolver

import id.jalvevio.data.services.downloader.core.ResolvedUrlData

class DefaultUrlResolver : UrlResolver {

    override fun resolve(url: String): ResolvedUrlData {
        val fileName = resolveFileNameFromURL(url)
        val urlHash = md5(url)
        val extension = resolveFileExtensionFromURL(url)
        // Positional arguments must follow ResolvedUrlData's parameter order: name, hash,
        // extension, raw URL.
        return ResolvedUrlData(fileName, urlHash, extension, url)
    }
}
