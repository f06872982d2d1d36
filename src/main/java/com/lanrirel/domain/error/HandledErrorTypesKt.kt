/*
 * Maps a raw code string to its HandledErrorTypes entry, or null if unknown.
 */
package com.lanrirel.domain.error

fun String.findByCode(): HandledErrorTypes? {
    return HandledErrorTypes.entries.find { it.code == this }
}
