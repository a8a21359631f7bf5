/*
 * Registers two Koin factories: one builds a file storage configuration, and one builds a provider
 * from that configuration, which it gets through get(). Being factories, each injection creates
 * new instances instead of sharing one.
 */
package id.jalvevio.data.di

import id.jalvevio.data.services.downloader.core.CryptoType
import id.jalvevio.data.services.downloader.core.DirectoryType
import id.jalvevio.data.services.downloader.core.FileBoxConfig
import id.jalvevio.data.services.downloader.core.FileBoxProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

val serviceModule = module {
    factory {
        // TimeUnit.DAYS.toMillis(7) gives 604,800,000 ms as the time-to-live. The config uses the
        // concealed crypto type and a named folder under the cache directory.
        FileBoxConfig.FileBoxConfigBuilder()
            .setCryptoType(CryptoType.CONCEAL)
            .setTTLInMillis(TimeUnit.DAYS.toMillis(7))
            .setDirectory(DirectoryType.CACHE)
            .setFolderName("JalveVio!")
            .build()
    }
    factory {
        FileBoxProvider.newInstance(androidContext(), get())
    }
}
