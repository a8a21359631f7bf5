/*
 * Creates a GetNonceUseCase for Koin by handing the AuthRepository from the requesting scope to
 * GetNonceUseCaseImpl.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.usecases.auth.GetNonceUseCase
import id.jalvevio.domain.usecases.auth.GetNonceUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetNonceUseCaseFactory : Function2<Scope, DefinitionParameters, GetNonceUseCase> {
    /**
     * One new implementation is built per call, and an unregistered AuthRepository makes the
     * lookup throw.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetNonceUseCase =
        GetNonceUseCaseImpl(
            repository = scope.get<AuthRepository>()
        )
}
