/*
 * Maps integer navigation codes to destinations, returning null for any unknown code.
 */
package com.lanrirel.domain.model

enum class NavigationEntry(val code: Int) {
    PREDICTIONS_LIST(1);

    companion object {
        fun findByCode(code: Int): NavigationEntry? {
            return entries.find { it.code == code }
        }
    }
}
