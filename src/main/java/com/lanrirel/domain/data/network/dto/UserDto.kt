/*
 * Network shape of a user: a gamer profile under "gamer", a second profile under "fc" and a token
 * string, all required. The nested types declare their own JSON names, which map to differently
 * named Kotlin properties.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(

    @Json(name = "gamer")
    val gamerProfile: GamerProfile,

    @Json(name = "fc")
    val fantacalcioProfile: FantacalcioProfile,

    @Json(name = "token")
    val token : String,

) {

    /**
     * Inside this object the key "gamer" appears again, this time holding displayName, so the same
     * key means an object at the top level and a string here. Only name, surname, fiscalCode and
     * starterPoints are nullable; every other key must be present.
     */
    @JsonClass(generateAdapter = true)
    data class GamerProfile(

        @Json(name = "gamerId")
        val gamerId: Long,

        @Json(name = "userId")
        val userId: Long,

        @Json(name = "talentId")
        val talentId: Long,

        @Json(name = "registration")
        val registrationDate: Long,

        @Json(name = "gamer")
        val displayName: String,

        @Json(name = "name")
        val name: String?,

        @Json(name = "surname")
        val surname: String?,

        /* Avatar image name
        */
        @Json(name = "avatar")
        val avatarImageName: String,

        @Json(name = "cf")
        val fiscalCode: String?,

        @Json(name = "position")
        val position: Int,

        @Json(name = "points")
        val points: Float,

        @Json(name = "starter_points")
        val starterPoints: Float?,

        @Json(name = "resident")
        val resident: Boolean,
    )

    /**
     * The active and marketing keys arrive as Int and stay Int in isConfirmed and
     * marketingConsent, while county is stored as provinceCode.
     */
    @JsonClass(generateAdapter = true)
    data class FantacalcioProfile(

        @Json(name = "id")
        val userId: Long,

        @Json(name = "username")
        val username: String,

        @Json(name = "email")
        val email: String,

        @Json(name = "active")
        val isConfirmed: Int,

        @Json(name = "favoriteTeam")
        val favoriteTeam: String,

        @Json(name = "yearOfBirth")
        val yob: Int,

        @Json(name = "county")
        val provinceCode: String,

        @Json(name = "marketing")
        val marketingConsent: Int,
    )

}
