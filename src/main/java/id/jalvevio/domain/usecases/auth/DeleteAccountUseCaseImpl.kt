/*
 * Implements account deletion by passing the reason and opinion strings to
 * AuthRepository.deleteAccount and returning its Flow of JsonObject as is.
 */
package id.jalvevio.domain.usecases.auth

import com.google.gson.JsonObject
import id.jalvevio.domain.repositories.AuthRepository
import kotlinx.coroutines.flow.Flow

class DeleteAccountUseCaseImpl(private val repository: AuthRepository) : DeleteAcoountUseCase {

    override suspend fun invoke(
        reason: String,
        opinion : String,
    ): Flow<JsonObject> {
        return repository.deleteAccount(reason, opinion)
    }

}
