/*
 * Contract for checking whether a phone number is blocked, delivered as a Flow.
 */
package id.jalvevio.domain.usecases.auth

import id.jalvevio.domain.models.IsBlockedPhoneNumber
import kotlinx.coroutines.flow.Flow

interface IsBlockedPhoneNumberUseCase {
    suspend operator fun invoke(phoneNumber: String) : Flow<IsBlockedPhoneNumber>
}
