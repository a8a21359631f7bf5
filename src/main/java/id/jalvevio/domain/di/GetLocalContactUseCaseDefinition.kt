/*
 * Returns a GetLocalContactUseCaseImpl for Koin, wired to the ContactRepository resolved from the
 * requesting scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.usecases.contact.GetLocalContactUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Unlike the group and story definitions, this one depends on ContactRepository, which must be
 * resolvable in the scope used.
 */
internal object GetLocalContactUseCaseDefinition : Function2<Scope, DefinitionParameters, GetLocalContactUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetLocalContactUseCase = GetLocalContactUseCaseImpl(scope.get<ContactRepository>())
}
