/*
 * Declares a suspending search for a bot account by username.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.utils.Result

interface SearchBotByUsernameUseCase {
    suspend operator fun invoke(username: String?): Result<OtherUser>
}
