/*
 * Plain value holder for a user's profile: two ids, display and contact details, a talent entry
 * and a notification flag.
 */
package app.userprofile.model

data class UserProfile(
    val playerId: Long,
    val fantacalcioId: Long,
    val image: String,
    val displayName: String,
    val email: String,
    val talentImage: String,
    val talentName: String,
    val talentDescription: String,
    val hasNotification: Boolean
) {
    /**
     * Prints under the name UserProfileModel and includes the email, so logging an instance writes
     * the address in full.
     */
    override fun toString() =
        "UserProfileModel(playerId=$playerId, fantacalcioId=$fantacalcioId, image=$image, displayName=$displayName" +
            ", email=$email, talentImage=$talentImage, talentName=$talentName, talentDescription=$talentDescription" +
            ", hasNotification=$hasNotification)"
}
