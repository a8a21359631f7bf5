/*
 * Provides Koin a JoinGroupByCodeUseCase, backing JoinGroupByCodeUseCaseImpl with the
 * ChatRepository resolved from the requesting scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.JoinGroupByCodeUseCase
import id.jalvevio.domain.usecases.chat.JoinGroupByCodeUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JoinGroupByCodeUseCaseFactory : Function2<Scope, DefinitionParameters, JoinGroupByCodeUseCase> {
    /**
     * Repository resolution happens first, so a missing ChatRepository definition throws and no
     * implementation is created.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): JoinGroupByCodeUseCase =
        JoinGroupByCodeUseCaseImpl(
            repository = scope.get<ChatRepository>()
        )
}
