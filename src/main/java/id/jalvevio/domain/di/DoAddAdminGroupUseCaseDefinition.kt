/*
 * Supplies Koin with a DoAddAdminGroupUseCase built on the GroupInfoRepository that the requesting
 * scope resolves.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.DoAddAdminGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoAddAdminGroupUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Stateless singleton whose signature matches a Koin definition lambda, (Scope,
 * DefinitionParameters) -> instance, so it can stand where such a lambda is expected.
 */
internal object DoAddAdminGroupUseCaseDefinition : Function2<Scope, DefinitionParameters, DoAddAdminGroupUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DoAddAdminGroupUseCase =
        DoAddAdminGroupUseCaseImpl(scope.get<GroupInfoRepository>())
}
