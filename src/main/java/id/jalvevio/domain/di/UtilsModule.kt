/*
 * Registers one AppPrefs instance per Koin container, created from the Android context supplied
 * when Koin starts.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val utilsModule: Module = module {
    single { AppPrefs.getInstance(androidContext()) }
}
