/*
 * Creates DoAddGroupParticipantUseCaseImpl for Koin, handing it the GroupInfoRepository looked up
 * in the scope that asks for the use case.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.DoAddGroupParticipantUseCase
import id.jalvevio.domain.usecases.group_info.DoAddGroupParticipantUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoAddGroupParticipantUseCaseDefinition : Function2<Scope, DefinitionParameters, DoAddGroupParticipantUseCase> {
    /**
     * The repository is resolved on each call, so a GroupInfoRepository must be resolvable in that
     * scope before the use case is requested.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DoAddGroupParticipantUseCase =
        DoAddGroupParticipantUseCaseImpl(scope.get<GroupInfoRepository>())
}
