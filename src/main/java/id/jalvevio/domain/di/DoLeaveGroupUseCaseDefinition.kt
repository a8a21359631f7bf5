/*
 * Constructs the DoLeaveGroupUseCase for Koin, injecting the GroupInfoRepository obtained from the
 * requesting scope into DoLeaveGroupUseCaseImpl.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.DoLeaveGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoLeaveGroupUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * An object holding no state, so one shared instance serves every resolution of this definition.
 */
internal object DoLeaveGroupUseCaseDefinition : Function2<Scope, DefinitionParameters, DoLeaveGroupUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DoLeaveGroupUseCase =
        DoLeaveGroupUseCaseImpl(scope.get<GroupInfoRepository>())
}
