/*
 * An avatar known only by its name; data class equality compares that name.
 */
package app.model

data class Avatar(
    val name: String
)
