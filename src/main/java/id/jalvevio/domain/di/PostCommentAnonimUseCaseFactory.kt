/*
 * Produces a PostCommentAnonimUseCase for Koin by wiring PostCommentAnonimUseCaseImpl to the
 * ChatRepository from the calling scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.PostCommentAnonimUseCase
import id.jalvevio.domain.usecases.chat.PostCommentAnonimUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostCommentAnonimUseCaseFactory : Function2<Scope, DefinitionParameters, PostCommentAnonimUseCase> {
    /**
     * The ChatRepository is resolved on every invocation and a fresh implementation is built, and
     * an unresolvable ChatRepository throws.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PostCommentAnonimUseCase =
        PostCommentAnonimUseCaseImpl(
            repository = scope.get<ChatRepository>()
        )
}
