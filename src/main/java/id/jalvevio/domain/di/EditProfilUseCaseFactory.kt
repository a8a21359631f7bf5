/*
 * Supplies Koin with an EditProfilUseCase, resolving its EditProfilRepo dependency from the scope
 * passed in rather than building one.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.EditProfilRepo
import id.jalvevio.domain.usecases.editprofile.EditProfilUseCase
import id.jalvevio.domain.usecases.editprofile.EditProfilUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for EditProfilUseCase; the constructor argument is named editProfilRepo.
 */
internal object EditProfilUseCaseFactory : Function2<Scope, DefinitionParameters, EditProfilUseCase> {
    /**
     * Every call builds a new EditProfilUseCaseImpl, and Koin throws if no EditProfilRepo
     * definition can be resolved.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): EditProfilUseCase =
        EditProfilUseCaseImpl(editProfilRepo = scope.get<EditProfilRepo>())

}
