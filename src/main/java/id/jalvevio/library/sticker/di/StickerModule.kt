/*
 * Koin module that builds the sticker services; every binding is a factory, so each injection
 * creates a fresh instance, and androidContext() needs Koin started with an Android context.
 */
package id.jalvevio.library.sticker.di

import id.jalvevio.library.sticker.db.ZenrovioLocalDbService
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.jalvevio.library.sticker.stickers.services.NetworkServicesVolley
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val stickerModule = module {

    factory { ZenrovioConfig() }

    factory<NetworkService> { NetworkServicesVolley(androidContext(), ZenrovioConfig()) }
    // get() resolves the constructor argument by its type from the registered bindings.
    factory { ZenrovioStickerService(get()) }
    factory { ZenrovioLocalDbService(androidContext(), true) }
}
