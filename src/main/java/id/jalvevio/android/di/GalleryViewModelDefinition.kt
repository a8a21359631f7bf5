/*
 * Gives Koin a builder that returns a new GalleryViewModel on each call, using neither the scope
 * nor parameters.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.media.gallery.GalleryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GalleryViewModelDefinition: Function2<Scope, DefinitionParameters, GalleryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GalleryViewModel {
        return GalleryViewModel()
    }
}
