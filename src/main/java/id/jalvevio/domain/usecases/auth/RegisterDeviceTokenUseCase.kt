/*
 * Contract for registering a device token, returning a Flow of JsonObject.
 */
package id.jalvevio.domain.usecases.auth

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

interface RegisterDeviceTokenUseCase {
    suspend operator fun invoke(token : String) : Flow<JsonObject>
}
