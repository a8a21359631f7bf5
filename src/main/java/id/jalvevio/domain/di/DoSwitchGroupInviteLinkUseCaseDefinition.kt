/*
 * Builds DoSwitchGroupInviteLinkUseCaseImpl for Koin from the GroupInfoRepository resolved in the
 * scope that requests a DoSwitchGroupInviteLinkUseCase.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.DoSwitchGroupInviteLinkUseCase
import id.jalvevio.domain.usecases.group_info.DoSwitchGroupInviteLinkUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoSwitchGroupInviteLinkUseCaseDefinition : Function2<Scope, DefinitionParameters, DoSwitchGroupInviteLinkUseCase> {
    /**
     * The lookup happens inside the call, so the repository comes from whichever scope asks, not
     * from one captured earlier.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DoSwitchGroupInviteLinkUseCase =
        DoSwitchGroupInviteLinkUseCaseImpl(scope.get<GroupInfoRepository>())
}
