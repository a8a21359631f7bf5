/*
 * Builds the MainViewModel for Koin from twelve dependencies resolved out of the scope: chat room
 * and group use cases, username and phone lookups, three room DAOs and a pin use case. The
 * definition parameters are not read.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.main.MainViewModel
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.local.dao.RoomDao
import id.jalvevio.domain.usecases.chat.GetChannelChatroomUseCase
import id.jalvevio.domain.usecases.chat.GetChatRoomsLocalUseCase
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.usecases.chat.GetRoomByGroupCodeUseCase
import id.jalvevio.domain.usecases.chat.JoinGroupByCodeUseCase
import id.jalvevio.domain.usecases.chat.PinChatRoomUseCase
import id.jalvevio.domain.usecases.contact.GetContactByPhoneUseCase
import id.jalvevio.domain.usecases.contact.SearchBotByUsernameUseCase
import id.jalvevio.domain.usecases.contact.SearchOAByUsernameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing the two-argument function type lets this object be passed straight to Koin's
 * viewModel DSL as a definition.
 */
internal object MainViewModelDefinition :
    (Scope, DefinitionParameters) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        // The list mixes use cases and DAOs in the exact positional order the constructor
        // declares. A lookup fails at resolution time if its type has no definition in scope.
        return MainViewModel(
            scope.get<GetChatRoomsUseCase>(),
            scope.get<GetChatRoomsLocalUseCase>(),
            scope.get<GetChannelChatroomUseCase>(),
            scope.get<GetRoomByGroupCodeUseCase>(),
            scope.get<JoinGroupByCodeUseCase>(),
            scope.get<SearchBotByUsernameUseCase>(),
            scope.get<SearchOAByUsernameUseCase>(),
            scope.get<GetContactByPhoneUseCase>(),
            scope.get<RoomDao>(),
            scope.get<PinRoomDao>(),
            scope.get<MutedRoomDao>(),
            scope.get<PinChatRoomUseCase>()
        )
    }
}
