/*
 * Account deletion contract: reason and opinion in, Flow of JsonObject out.
 */
package id.jalvevio.domain.usecases.auth

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

interface DeleteAcoountUseCase {
    suspend operator fun invoke(reason: String, opinion : String) : Flow<JsonObject>
}
