/*
 * Declares two suspend profile updates, one from text fields and one from a File, each returning
 * Result<User>.
 */
package id.jalvevio.domain.repositories

import id.jalvevio.domain.models.User
import id.jalvevio.domain.utils.Result
import java.io.File

interface EditProfilRepo {
    suspend fun editProf(fullname: String, status: String): Result<User>
    suspend fun uploadPic(file: File): Result<User>
}
