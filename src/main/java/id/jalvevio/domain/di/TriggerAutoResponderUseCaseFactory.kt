/*
 * Creates a TriggerAutoResponderUseCase for Koin by wiring TriggerAutoResponderUseCaseImpl to the
 * ChatRepository available in the requesting scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.TriggerAutoResponderUseCase
import id.jalvevio.domain.usecases.chat.TriggerAutoResponderUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TriggerAutoResponderUseCaseFactory : Function2<Scope, DefinitionParameters, TriggerAutoResponderUseCase> {
    /**
     * Resolves ChatRepository and constructs a fresh implementation on every call, and an
     * unresolvable repository makes Koin throw instead.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): TriggerAutoResponderUseCase =
        TriggerAutoResponderUseCaseImpl(
            repository = scope.get<ChatRepository>()
        )
}
