/*
 * User record with a default for every property, where the companion factories build sentinel
 * users that the checks below reject.
 */
package app.model

data class User(
    val playerId: Long = -1L,
    val fantacalcioId: Long = -1L,
    val talentId: Long = -1L,
    val registrationDate: Long = 0L,
    val displayName: String = "",
    val name: String = "",
    val surname: String = "",
    val avatarImageName: String = "",
    val fiscalCode: String = "",
    val position: Int = 0,
    val points: Float = 0.0f,
    val starterPoints: Float = 0.0f,
    val token: String = "",
    val username: String = "",
    val email: String = "",
    val isConfirmed: Boolean = false,
    val favoriteTeam: String = "UN",
    val yob: Int = 1922,
    val provinceCode: String = "UN",
    val marketingConsent: Boolean = false,
    val resident: Boolean = false
) {

    companion object {
        fun createEmpty() = User()

        /**
         * A playerId of -2 marks an unassigned user, distinct from the empty user's -1.
         */
        fun createUnassigned() = User(playerId = -2L)
    }

    /**
     * The default talentId of -1, or zero, gives false.
     */
    fun hasTalent(): Boolean {
        return talentId > 0
    }

    /**
     * Empty and unassigned users fail here because their playerId is not positive.
     */
    fun isAuthenticated() = playerId > 0 && token.isNotEmpty()
}
