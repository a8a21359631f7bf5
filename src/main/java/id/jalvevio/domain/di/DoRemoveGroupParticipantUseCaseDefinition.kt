/*
 * Gives Koin a DoRemoveGroupParticipantUseCase, built by resolving GroupInfoRepository from the
 * requesting scope and passing it to DoRemoveGroupParticipantUseCaseImpl.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.DoRemoveGroupParticipantUseCase
import id.jalvevio.domain.usecases.group_info.DoRemoveGroupParticipantUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Follows Koin's definition signature, (Scope, DefinitionParameters) -> instance; the parameters
 * are never read, and every call yields a fresh impl.
 */
internal object DoRemoveGroupParticipantUseCaseDefinition : Function2<Scope, DefinitionParameters, DoRemoveGroupParticipantUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DoRemoveGroupParticipantUseCase =
        DoRemoveGroupParticipantUseCaseImpl(scope.get<GroupInfoRepository>())
}
