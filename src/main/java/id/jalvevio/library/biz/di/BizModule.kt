/*
 * Koin module that binds the AnalyticService interface to AnalyticServiceImpl.
 */
package id.jalvevio.library.biz.di

import id.jalvevio.library.biz.service.AnalyticService
import id.jalvevio.library.biz.service.AnalyticServiceImpl
import org.koin.dsl.module

val bizModule = module {
    // Declared with factory rather than single, so each lookup builds a new instance.
    factory<AnalyticService> {
        AnalyticServiceImpl()
    }
}
