/*
 * Supplies Koin with a GetRoomByGroupCodeUseCase, wiring GetRoomByGroupCodeUseCaseImpl to the
 * ChatRepository resolved from the given scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.GetRoomByGroupCodeUseCase
import id.jalvevio.domain.usecases.chat.GetRoomByGroupCodeUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRoomByGroupCodeUseCaseFactory : Function2<Scope, DefinitionParameters, GetRoomByGroupCodeUseCase> {
    /**
     * The ChatRepository is fetched on every call and a new implementation is built around it, and
     * a failed lookup throws.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetRoomByGroupCodeUseCase =
        GetRoomByGroupCodeUseCaseImpl(
            repository = scope.get<ChatRepository>()
        )
}
