/*
 * Declares one suspend call that sends four profile fields, including a newsletter Boolean, and
 * returns Result<User>.
 */
package id.jalvevio.domain.repositories

import id.jalvevio.domain.models.User
import id.jalvevio.domain.utils.Result

interface UserRepository {
    suspend fun lengkapiProfile(name: String, status: String, email: String, acceptNewsletter: Boolean): Result<User>
}
