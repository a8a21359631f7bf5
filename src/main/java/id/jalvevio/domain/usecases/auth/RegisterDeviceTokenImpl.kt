/*
 * Registers a device token by forwarding it to AuthRepository.registerDeviceToken and returning
 * the resulting Flow of JsonObject unchanged.
 */
package id.jalvevio.domain.usecases.auth

import com.google.gson.JsonObject
import id.jalvevio.domain.repositories.AuthRepository
import kotlinx.coroutines.flow.Flow

class RegisterDeviceTokenImpl(private val authRepository: AuthRepository) : RegisterDeviceTokenUseCase {
    override suspend operator fun invoke(token: String): Flow<JsonObject> {
        return authRepository.registerDeviceToken(token);
    }

}
