package com.lanrirel.domain.data.local.model.base

import app.res.ColorToken
import app.res.StringResources

/**
 * Status codes for a match, each with an optional label and background colour.
 */
enum class MatchStatusEnum(
    val id: Int,
    val label: Int?,
    val backgroundColorAttr: Int?
) {
    /**
     * No label or background, so callers must handle both being null.
     */
    DEFAULT(0, null, null),
    MATCH_DELETED(1, StringResources.matchDeleted, ColorToken.matchDeletedBackground),
    PREDICTION_DELETED(2, StringResources.predictionDeleted, ColorToken.predictionDeletedBackground);

    companion object {
        /**
         * Returns DEFAULT both for a null id and for an id no entry has, e.g. 9.
         */
        fun fromId(id: Int?): MatchStatusEnum {
            if (id != null) {
                return entries.find { it.id == id } ?: DEFAULT
            }
            return DEFAULT
        }
    }
}
