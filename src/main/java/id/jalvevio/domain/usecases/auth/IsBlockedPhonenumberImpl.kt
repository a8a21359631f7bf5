/*
 * Forwards the phone number to AuthRepository.checkBlockedPhoneNumber and returns that Flow of
 * IsBlockedPhoneNumber unchanged, with no formatting of the number first.
 */
package id.jalvevio.domain.usecases.auth

import id.jalvevio.domain.models.IsBlockedPhoneNumber
import id.jalvevio.domain.repositories.AuthRepository
import kotlinx.coroutines.flow.Flow

class IsBlockedPhonenumberImpl(private val repository: AuthRepository) : IsBlockedPhoneNumberUseCase {

    override suspend operator fun invoke(phoneNumber: String) : Flow<IsBlockedPhoneNumber>
            = repository.checkBlockedPhoneNumber(phoneNumber)

}
