/*
 * Describes a stage: its name, type, fixture day, position and opening-position flag. It is
 * Parcelable, so it can travel in a Bundle. Two flags derived from the type are fixed at
 * construction. Equality and hashing use the five constructor values.
 */
package com.lanrirel.score.model

import android.os.Parcelable
import com.lanrirel.domain.model.StageType
import kotlinx.parcelize.Parcelize
import stage.StageTypes

/**
 * Parcelize writes only the constructor properties, so the derived flags below are recomputed from
 * type when the object is read back.
 */
@Parcelize
class StageModel(
    val name: String, val type: StageType, val fixtureDay: Int, val position: Int, val isOpeningPosition: Boolean
) : Parcelable {
    val isTransformable: Boolean = StageTypes.isNonTransformable(type).not()
    /**
     * Derived the same way as isTransformable, so it is true for every transformable stage, not
     * just the first. StageItemMapper works out "first" per list.
     */
    val isFirstTransformable: Boolean = StageTypes.isNonTransformable(type).not()

    /**
     * The derived flags are left out, since they follow from type, which is already compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StageModel) return false
        if (this.name != other.name) return false
        if (this.type != other.type) return false
        if (this.fixtureDay != other.fixtureDay) return false
        if (this.position != other.position) return false
        if (this.isOpeningPosition != other.isOpeningPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + fixtureDay.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + isOpeningPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "StageModel(" +
                "name=$name, " +
                "type=$type, " +
                "fixtureDay=$fixtureDay, " +
                "position=$position, " +
                "isOpeningPosition=$isOpeningPosition)"
    }
}
