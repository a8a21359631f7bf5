/*
 * Produces a DoRemoveAdminGroupUseCase for Koin by wrapping the scope's GroupInfoRepository in
 * DoRemoveAdminGroupUseCaseImpl on each invocation.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.DoRemoveAdminGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoRemoveAdminGroupUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoRemoveAdminGroupUseCaseDefinition : Function2<Scope, DefinitionParameters, DoRemoveAdminGroupUseCase> {
    /**
     * The returned type is the interface, so consumers depend on DoRemoveAdminGroupUseCase rather
     * than its implementation.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DoRemoveAdminGroupUseCase =
        DoRemoveAdminGroupUseCaseImpl(scope.get<GroupInfoRepository>())
}
