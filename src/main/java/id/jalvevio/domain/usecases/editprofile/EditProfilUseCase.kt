/*
 * Declares two suspending invoke overloads that both yield Result<User>: one takes a File, the
 * other a full name and a status.
 */
package id.jalvevio.domain.usecases.editprofile

import id.jalvevio.domain.models.User
import id.jalvevio.domain.utils.Result
import java.io.File

interface EditProfilUseCase {

    suspend operator fun invoke(file: File): Result<User>

    suspend operator fun invoke(fullname: String, status: String): Result<User>

}
