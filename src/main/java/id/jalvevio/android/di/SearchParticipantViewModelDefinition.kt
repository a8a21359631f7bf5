package id.jalvevio.android.di

import id.jalvevio.android.ui.group_info.search.SearchParticipantViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchParticipantViewModelDefinition: Function2<Scope, DefinitionParameters, SearchParticipantViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SearchParticipantViewModel {
        // Nothing is resolved and p2 is ignored, so injection parameters never arrive.
        return SearchParticipantViewModel()
    }
}
