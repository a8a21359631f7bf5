/*
 * Koin definition function that builds a DeleteAccountUseCaseImpl, exposed as
 * DeleteAcoountUseCase, around the AuthRepository resolved from the given scope. Resolution throws
 * when no AuthRepository definition exists.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.usecases.auth.DeleteAccountUseCaseImpl
import id.jalvevio.domain.usecases.auth.DeleteAcoountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAccountUseCaseFactory :
    Function2<Scope, DefinitionParameters, DeleteAcoountUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DeleteAcoountUseCase {
        return DeleteAccountUseCaseImpl(
            scope.get<AuthRepository>()
        )
    }
}
