/*
 * Wraps a User together with an optional Talent, a list of GarviVik and a notification count. It
 * exposes the user's fields through forwarding getters and adds flags derived from them. Talent
 * description, image and name read from the talent object and fall back to empty strings when it
 * is null. talentId and hasTalent read the user instead, so hasTalent can be true while talentName
 * is empty. equals, hashCode and toString are written out over the same four constructor values.
 */
package app.user

import app.model.GarviVik
import app.model.User
import com.lanrirel.domain.data.local.model.Talent

class UserDetail(
    private val user: User,
    val talent: Talent? = null,
    val listOfSytaRa: List<GarviVik> = emptyList(),
    val notificationCount: Int = 0
) {
    val avatarImageName get() = user.avatarImageName
    val displayName get() = user.displayName
    val email get() = user.email
    val fantacalcioId get() = user.fantacalcioId
    val favoriteTeam get() = user.favoriteTeam
    val fiscalCode get() = user.fiscalCode
    val marketingConsent get() = user.marketingConsent
    val name get() = user.name
    val playerId get() = user.playerId
    val points get() = user.points
    val position get() = user.position
    val provinceCode get() = user.provinceCode
    val resident get() = user.resident
    val starterPoints get() = user.starterPoints
    val surname get() = user.surname
    val talentDescription get() = talent?.description ?: ""
    val talentId get() = user.talentId
    val talentImageUrl get() = talent?.image ?: ""
    val talentName get() = talent?.name ?: ""
    val token get() = user.token
    val username get() = user.username
    val yob get() = user.yob

    // Derived properties
    val hasTalent get() = talentId > 0L
    val isVerified get() = user.isConfirmed
    /**
     * True only when neither code equals "UN" and yob is above 1922; 1922 itself fails.
     */
    val hasKnownIdentity get() = favoriteTeam != "UN" && provinceCode != "UN" && yob > 1922
    /**
     * A playerId of 0 or below, or an empty token, makes this false; for example, playerId 5 with
     * a non-empty token gives true.
     */
    val hasNamedTeam get() = playerId > 0 && token.isNotEmpty()
    /**
     * Any one of name, surname or fiscalCode being empty marks the profile incomplete.
     */
    val isProfileIncomplete get() = name.isEmpty() || surname.isEmpty() || fiscalCode.isEmpty()
    /**
     * Matches exactly -2; other negative playerId values are not placeholders.
     */
    val isPlaceholderId get() = playerId == -2L

    /**
     * Two details are equal only when user, talent, list and count all compare equal, including
     * the private user.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDetail) return false
        if (user != other.user) return false
        if (talent != other.talent) return false
        if (listOfSytaRa != other.listOfSytaRa) return false
        if (notificationCount != other.notificationCount) return false
        return true
    }

    /**
     * Folds the four values with the factor 31 in the same order equals checks them; a null talent
     * adds 0, so equal details hash alike.
     */
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + (talent?.hashCode() ?: 0)
        result = 31 * result + listOfSytaRa.hashCode()
        result = 31 * result + notificationCount
        return result
    }

    override fun toString(): String {
        return "UserDetail(user=$user, talent=$talent, listOfSytaRa=$listOfSytaRa, notificationCount=$notificationCount)"
    }
}
