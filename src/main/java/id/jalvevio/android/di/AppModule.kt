/*
 * Registers one Koin singleton of PortsipContext built from the Android context.
 */
package id.jalvevio.android.di

import id.jalvevio.android.utils.portsip.PortsipContext
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    single { PortsipContext.getInstance(androidContext()) }
}
