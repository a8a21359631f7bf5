/*
 * Assembles a DiscoverViewModel for Koin from ten scope lookups: three local DAOs followed by
 * seven discover and channel use cases. The definition parameters are never consulted, so callers
 * cannot pass per-screen values through them.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.data.local.dao.DiscoverHistoryDao
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.domain.usecases.chat.GetChannelChatroomUseCase
import id.jalvevio.domain.usecases.chat.JoinChannelUseCase
import id.jalvevio.domain.usecases.chat.LeaveChannelUseCase
import id.jalvevio.domain.usecases.discover.AddBotUseCase
import id.jalvevio.domain.usecases.discover.GetDiscoverListUseCase
import id.jalvevio.domain.usecases.discover.SearchDiscoverUseCase
import id.jalvevio.domain.usecases.discover.TrackVisitRoomUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DiscoverViewModelDefinition : (Scope, DefinitionParameters) -> DiscoverViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DiscoverViewModel {
        // Arguments are positional and must line up with the constructor. Any type that has no
        // definition reachable from this scope makes the matching scope.get throw when the
        // ViewModel is first requested, not when the module loads.
        return DiscoverViewModel(
            scope.get<OtherUserDao>(),
            scope.get<MutedRoomDao>(),
            scope.get<DiscoverHistoryDao>(),
            scope.get<GetDiscoverListUseCase>(),
            scope.get<SearchDiscoverUseCase>(),
            scope.get<AddBotUseCase>(),
            scope.get<TrackVisitRoomUseCase>(),
            scope.get<GetChannelChatroomUseCase>(),
            scope.get<JoinChannelUseCase>(),
            scope.get<LeaveChannelUseCase>()
        )
    }
}
