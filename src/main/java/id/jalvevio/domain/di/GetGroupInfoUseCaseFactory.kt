/*
 * Produces a GetGroupInfoUseCase for Koin, passing the scope's GroupInfoRepository into
 * GetGroupInfoUseCaseImpl as groupInfoRepo.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.usecases.group_info.GetGroupInfoUseCase
import id.jalvevio.domain.usecases.group_info.GetGroupInfoUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetGroupInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetGroupInfoUseCase> {
    /**
     * Each invocation yields a new instance, and scope.get throws if GroupInfoRepository cannot be
     * resolved.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetGroupInfoUseCase =
        GetGroupInfoUseCaseImpl(groupInfoRepo = scope.get<GroupInfoRepository>())
}
