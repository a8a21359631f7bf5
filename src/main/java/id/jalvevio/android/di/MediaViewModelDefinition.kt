/*
 * Supplies Koin with a factory that builds MediaViewModel from a FileBox plus the file-listing and
 * media-deletion use cases, all resolved from the calling scope. The definition parameters are
 * ignored.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.media.MediaViewModel
import id.jalvevio.data.services.downloader.core.FileBox
import id.jalvevio.domain.usecases.filemanager.DeleteMediaUseCase
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Viewmodel Get definition
 */
internal object MediaViewModelDefinition : Function2<Scope, DefinitionParameters, MediaViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaViewModel {
    return MediaViewModel(
        scope.get<FileBox>(),
        scope.get<GetFileManagerUseCase>(),
        scope.get<DeleteMediaUseCase>()
    )
  }

}
