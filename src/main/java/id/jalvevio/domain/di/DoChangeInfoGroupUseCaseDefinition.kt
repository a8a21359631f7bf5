/*
 * Resolves GroupInfoRepository from the given Koin scope and returns a new
 * DoChangeInfoGroupUseCaseImpl around it whenever a DoChangeInfoGroupUseCase is needed.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.DoChangeInfoGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoChangeInfoGroupUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoChangeInfoGroupUseCaseDefinition : Function2<Scope, DefinitionParameters, DoChangeInfoGroupUseCase> {
    /**
     * Only the scope is used; the parameters argument exists to fit the Function2 shape.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DoChangeInfoGroupUseCase = DoChangeInfoGroupUseCaseImpl(scope.get<GroupInfoRepository>())
}
