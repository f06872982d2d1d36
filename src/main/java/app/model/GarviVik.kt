/*
 * Immutable record of one GarviVik: identifier, name, logo, gamers count and dynamic link.
 */
package app.model

data class GarviVik(
    val garviVikId: Long,
    val name: String,
    val logo: String,
    val gamersCount: Int,
    val dynamicLink: String
)
