/*
 * Gives Koin a builder for WallpaperViewModel. Its only dependency, WallpaperDao, comes from the
 * scope, and parameters are ignored.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.pengaturan.wallpaper.WallpaperViewModel
import id.jalvevio.data.local.dao.WallpaperDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WallpaperViewModelDefinition : Function2<Scope, DefinitionParameters, WallpaperViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WallpaperViewModel {
        // If WallpaperDao has no binding, scope.get throws here.
        return WallpaperViewModel(scope.get<WallpaperDao>())
    }
}
