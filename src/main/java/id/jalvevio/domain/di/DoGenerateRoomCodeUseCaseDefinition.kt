/*
 * Maps a Koin scope to a new DoGenerateRoomCodeUseCaseImpl, backed by the GroupInfoRepository that
 * the scope supplies at the time of the call.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.DoGenerateRoomCodeUseCase
import id.jalvevio.domain.usecases.group_info.DoGenerateRoomCodeUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoGenerateRoomCodeUseCaseDefinition : Function2<Scope, DefinitionParameters, DoGenerateRoomCodeUseCase> {
    /**
     * If the scope cannot resolve GroupInfoRepository, Koin's get fails and no use case is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoGenerateRoomCodeUseCase =
        DoGenerateRoomCodeUseCaseImpl(scope.get<GroupInfoRepository>())
}
