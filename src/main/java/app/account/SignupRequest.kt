/*
 * Mutable signup fields: empty email and password, marketing opt-in off.
 */
package app.account

data class SignupRequest(
    var email: String = "",
    var password: String = "",
    var marketing: Boolean = false
)
