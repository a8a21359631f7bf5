/*
 * Gives Koin a SyncContactUseCase, passing the ContactRepository resolved from the calling scope
 * into SyncContactUseCaseImpl.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.usecases.contact.SyncContactUseCase
import id.jalvevio.domain.usecases.contact.SyncContactUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncContactUseCaseFactory : Function2<Scope, DefinitionParameters, SyncContactUseCase> {
    /**
     * A new implementation is made per call, and a missing ContactRepository definition makes
     * scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): SyncContactUseCase =
        SyncContactUseCaseImpl(
            repository = scope.get<ContactRepository>()
        )
}
