/*
 * Holds one stage's display state: its type, whether it is transformable, and whether it is the
 * first transformable stage in its list. Its defaults describe a transformable GROUPS stage that
 * is not first. Two instances are equal exactly when all three fields match, so lists of these
 * compare by content.
 */
package com.lanrirel.score.fragment

import com.lanrirel.domain.model.StageType

internal class TransformableStage constructor(
    val stageType: StageType = StageType.GROUPS,
    val isTransformable: Boolean = true,
    val isFirstTransformable: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformableStage) return false
        if (stageType != other.stageType) return false
        if (isTransformable != other.isTransformable) return false
        return isFirstTransformable == other.isFirstTransformable
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        var result = stageType.hashCode()
        result = 31 * result + isTransformable.hashCode()
        result = 31 * result + isFirstTransformable.hashCode()
        return result
    }

    override fun toString(): String {
        return "Transformable(" +
                "stageType=$stageType, " +
                "isTransformable=$isTransformable, " +
                "isFirstTransformable=$isFirstTransformable)"
    }
}
