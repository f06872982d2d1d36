/*
 * Maps integer stage codes to tournament stages, each paired with a label string resource, and
 * resolves a stage from its code.
 */
package com.lanrirel.domain.model

import app.res.StringResources

enum class StageType(val code: Int, val labelResId: Int) {
    GROUPS(999, StringResources.stageGroups),
    PLAYOFFS(888, StringResources.stagePlayoffs),
    ROUND_OF_128(128, StringResources.stageRoundOf128),
    ROUND_OF_64(64, StringResources.stageRoundOf64),
    ROUND_OF_32(32, StringResources.stageRoundOf32),
    ROUND_OF_16(16, StringResources.stageRoundOf16),
    ROUND_OF_8(8, StringResources.stageRoundOf8),
    ROUND_OF_4(4, StringResources.stageRoundOf4),
    SEMIFINAL(2, StringResources.stageSemifinal),
    FINAL(0, StringResources.stageFinal);

    companion object {
        fun fromCode(code: Int): StageType {
            // An unknown code falls back to GROUPS; for example, fromCode(3) matches no entry and
            // returns GROUPS.
            return values().firstOrNull { it.code == code } ?: GROUPS
        }
    }
}
