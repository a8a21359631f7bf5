package id.jalvevio.android.di

import id.jalvevio.android.ui.group_info.search.SearchParticipantViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchParticipantViewModelDefinition: Function2<Scope, DefinitionParameters, SearchParticipantViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchParticipantViewModel {
        // Nothing is resolved and `parameters` is ignored, so injection parameters never arrive.
        return SearchParticipantViewModel()
    }
}
