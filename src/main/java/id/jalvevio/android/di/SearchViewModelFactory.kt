/*
 * Builds a SearchViewModel for Koin. It pairs the chat-and-contact search use case with three
 * file-manager use cases that send file messages, send link messages and forward files. All four
 * are resolved from the given scope on each invoke call and passed positionally to a new
 * ViewModel.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.search.SearchViewModel
import id.jalvevio.domain.usecases.filemanager.ForwardFileManagerUseCase
import id.jalvevio.domain.usecases.filemanager.SendFileMessageUseCase
import id.jalvevio.domain.usecases.filemanager.SendLinkMessageUseCase
import id.jalvevio.domain.usecases.search.SearchChatsContactsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchViewModelFactory : (Scope, DefinitionParameters) -> SearchViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchViewModel {
        return SearchViewModel(
            scope.get<SearchChatsContactsUseCase>(),
            scope.get<SendFileMessageUseCase>(),
            scope.get<SendLinkMessageUseCase>(),
            scope.get<ForwardFileManagerUseCase>()
        )
    }
}
