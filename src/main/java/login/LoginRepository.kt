/*
 * Reports whether a user is currently logged in.
 */
package login

interface LoginRepository {
    fun isLoggedIn(): Boolean
}
