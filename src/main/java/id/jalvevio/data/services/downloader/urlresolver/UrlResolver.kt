/*
 * Contract for turning one URL string into a ResolvedUrlData.
 */
package id.jalvevio.data.services.downloader.urlresolver

import id.jalvevio.data.services.downloader.core.ResolvedUrlData

interface UrlResolver {

    fun resolve(url: String) : ResolvedUrlData
}
