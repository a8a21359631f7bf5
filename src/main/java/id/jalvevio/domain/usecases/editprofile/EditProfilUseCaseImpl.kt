/*
 * Implements both EditProfilUseCase overloads, each mapping one-to-one onto an EditProfilRepo
 * method and returning that method's Result<User> unchanged.
 */
package id.jalvevio.domain.usecases.editprofile

import id.jalvevio.domain.models.User
import id.jalvevio.domain.repositories.EditProfilRepo
import id.jalvevio.domain.utils.Result
import java.io.File

class EditProfilUseCaseImpl (
    val editProfilRepo: EditProfilRepo
): EditProfilUseCase {

    /**
     * The File overload goes to uploadPic; Kotlin selects it by argument type, so invoke(file)
     * never reaches editProf.
     */
    override suspend operator fun invoke(file: File) : Result<User> = editProfilRepo.uploadPic(file)

    /**
     * The two-string overload goes to editProf with fullname first and status second, so swapped
     * arguments would reach the repository swapped.
     */
    override suspend operator fun invoke(fullname: String, status: String): Result<User> = editProfilRepo.editProf(fullname, status)


}
