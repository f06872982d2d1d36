/*
 * Holds a prediction category and a set of per-prediction results, and copies them both to JSON
 * through Moshi with short keys "a" to "h" and to an Android Parcel by hand. In the Parcel, the
 * model writes a count, then each PredictionOutput, then the category name, and createFromParcel
 * reads them back in exactly that order. Each PredictionOutput keeps raw integer output and input
 * lists. Its computed properties read those lists according to type and return 0 or an empty list
 * for any other type. Lookups by id scan the whole set.
 */
package com.lanrirel.domain.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionOutputModel(
    @Json(name = "a") val setOfPredictions: Set<PredictionOutput> = setOf(),
    @Json(name = "b") val predictionCategory: PredictionCategory
) : Parcelable {

    /**
     * Mirrors writeToParcel: the count comes first and drives the loop. Rebuilding into a set
     * drops nothing, because the written data already came from a set.
     */
    companion object CREATOR : Parcelable.Creator<PredictionOutputModel> {
        override fun createFromParcel(parcel: Parcel): PredictionOutputModel {
            val predictionOutputListSize = parcel.readInt()
            val setOfPredictions = mutableSetOf<PredictionOutput>()
            repeat(predictionOutputListSize) {
                setOfPredictions.add(PredictionOutput.createFromParcel(parcel))
            }
            // The category is written last, so it can only be read after every nested output has
            // been consumed. A null string fails at !!, and a name with no matching constant makes
            // valueOf throw IllegalArgumentException.
            val predictionCategory = PredictionCategory.valueOf(parcel.readString()!!)
            return PredictionOutputModel(setOfPredictions, predictionCategory)
        }

        override fun newArray(size: Int): Array<PredictionOutputModel?> {
            return arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class PredictionOutput(
        @Json(name = "c") val predictionId: Int,
        @Json(name = "d") val type: PredictionType,
        @Json(name = "e") val output: List<Int>,
        @Json(name = "f") val input: List<Int> = emptyList(),
        @Json(name = "g") val points: Float = 0F,
        @Json(name = "h") val isCalculated: Boolean = false
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<PredictionOutput> {
            /**
             * The read order must match writeToParcel field for field: id, type name, output size
             * and values, input size and values, points, then the flag.
             */
            override fun createFromParcel(parcel: Parcel): PredictionOutput {
                val predictionId = parcel.readInt()
                val predictionType = PredictionType.valueOf(parcel.readString()!!)

                val predictionOutputSize = parcel.readInt()
                // The size prefix says how many ints belong to this list, so a size of 0 yields an
                // empty list and reading moves straight on.
                val predictionOutput = MutableList(predictionOutputSize) { parcel.readInt() }

                val predictionInputSize = parcel.readInt()
                val predictionInput = MutableList(predictionInputSize) { parcel.readInt() }

                val points = parcel.readFloat()
                // The boolean is stored as the int 1 or 0, and any nonzero value reads back as
                // true.
                val isCalculated = parcel.readInt() != 0

                return PredictionOutput(
                    predictionId,
                    predictionType,
                    predictionOutput,
                    predictionInput,
                    points,
                    isCalculated
                )
            }

            override fun newArray(size: Int): Array<PredictionOutput?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The first output entry, or 0 when the list is empty or the type is not PLAYER or
         * MATCH_PLAYER.
         */
        val playerId: Int
            get() = when (type) {
                PredictionType.PLAYER, PredictionType.MATCH_PLAYER -> output.getOrElse(0) { 0 }
                else -> 0
            }

        val playerOutput: List<Int>
            get() = when (type) {
                PredictionType.PLAYER, PredictionType.MATCH_PLAYER -> output
                else -> emptyList()
            }

        val numberValue: Int
            get() = when (type) {
                PredictionType.NUMBER -> output.getOrElse(0) { 0 }
                else -> 0
            }

        /**
         * For a FINAL_SCORE output of [2, 1], homeScore is 2 and awayScore is 1. For output [2],
         * awayScore falls back to 0.
         */
        val homeScore: Int
            get() = when (type) {
                PredictionType.FIRST_HALF_SCORE, PredictionType.FINAL_SCORE -> output.getOrElse(0) { 0 }
                else -> 0
            }

        val awayScore: Int
            get() = when (type) {
                PredictionType.FIRST_HALF_SCORE, PredictionType.FINAL_SCORE -> output.getOrElse(1) { 0 }
                else -> 0
            }

        val teamId: Int
            get() = when (type) {
                PredictionType.TEAM -> output.getOrElse(0) { 0 }
                else -> 0
            }

        val teamOutput: List<Int>
            get() = when (type) {
                PredictionType.TEAM -> output
                else -> emptyList()
            }

        val groupIndex: Int
            get() = when (type) {
                PredictionType.GROUP -> output.getOrElse(0) { 0 }
                else -> 0
            }

        val groupOutput: List<Int>
            get() = when (type) {
                PredictionType.GROUP -> output
                else -> emptyList()
            }

        val groupRankingOutput: List<Int>
            get() = when (type) {
                PredictionType.GROUP_RANKING -> output
                else -> emptyList()
            }

        val bestFourOutput: List<Int>
            get() = when (type) {
                // Keeps only the first four entries and drops zeros. For example, [5, 0, 7, 3, 9]
                // gives [5, 7, 3], and the fifth entry, 9, is read separately by bestFourFifth.
                PredictionType.BEST_FOUR -> output.take(4).filterNot { it == 0 }
                else -> emptyList()
            }

        val bestFourFifth: Int
            get() = when (type) {
                PredictionType.BEST_FOUR -> output.getOrElse(4) { 0 }
                else -> 0
            }

        val groupRankingPosition: Int
            get() = when (type) {
                // Unlike the other properties, this one reads the input list, not output.
                PredictionType.GROUP_RANKING -> input.getOrElse(0) { 0 }
                else -> 0
            }

        /**
         * 0 means the Parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(predictionId)
            dest.writeString(type.name)

            dest.writeInt(output.size)
            output.forEach(dest::writeInt)

            dest.writeInt(input.size)
            input.forEach(dest::writeInt)

            dest.writeFloat(points)
            dest.writeInt(if (isCalculated) 1 else 0)
        }
    }

    /**
     * Returns the first match in the set's iteration order, or null when no id matches.
     */
    fun findPredictionById(id: Int) = setOfPredictions.find { it.predictionId == id }

    /**
     * Result order follows the set's iteration order, not the order of ids. Each membership check
     * scans the ids list.
     */
    fun filterPredictionsByIds(ids: List<Int>): List<PredictionOutput> {
        return if (setOfPredictions.isEmpty()) {
            emptyList()
        } else {
            setOfPredictions.filter { it.predictionId in ids }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested outputs get the same flags. The size prefix lets createFromParcel know how many
     * nested records to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(setOfPredictions.size)
        setOfPredictions.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(predictionCategory.name)
    }
}
