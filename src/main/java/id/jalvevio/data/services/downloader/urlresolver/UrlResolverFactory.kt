/*
 * Builds a new DefaultUrlResolver on every create() call, with no caching.
 */
package id.jalvevio.data.services.downloader.urlresolver

object UrlResolverFactory {

    fun create() : UrlResolver {
        return DefaultUrlResolver()
    }
}
