/*
 * Maps integer codes to dashboard types. fromValue returns EMPTY for any code that matches no
 * entry; for example, 7 gives EMPTY.
 */
package com.lanrirel.domain.data.local.model

enum class DashboardType(val value: Int) {
    EMPTY(1),
    SPONSOR_ALL(2),
    SPONSOR_TOP(3);

    companion object {
        fun fromValue(value: Int): DashboardType {
            return values().firstOrNull { it.value == value } ?: EMPTY
        }
    }
}
