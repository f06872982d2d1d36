/*
 * Mutable login credentials, username or email plus password, both starting empty.
 */
package app.account

data class LoginRequest(
    var usernameOrEmail: String = "",
    var password: String = ""
)
