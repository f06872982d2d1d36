/*
 * Models one step of a prediction flow: its position among totalSteps and the inputs shown in it.
 * It also checks a played set of outputs for consistency. The step's type and category come from
 * its first input, so every step needs at least one input. The step and its nested PredictionInput
 * are Parcelable through hand-written write and read pairs that must stay in the same order. The
 * step writes each input with the input's own writeToParcel and reads it back through
 * PredictionInput.CREATOR.
 */
package com.lanrirel.predictions.draridor.model

import android.os.Parcel
import android.os.Parcelable

import app.logging2.AppLog

import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.domain.model.PredictionType

data class PredictionStepModel(
    val position: Int,
    val totalSteps: Int,
    val listOfPredictions: List<PredictionInput>
) : Parcelable {

    /**
     * An empty list throws IndexOutOfBoundsException here at construction, including when a step
     * is rebuilt from a Parcel with size 0.
     */
    val firstPrediction = listOfPredictions[0]

    val category = firstPrediction.category

    // Returns whether the played scores and sign are consistent with each other, and the kind of check done
    fun checkInconsistency(
        output: Set<PredictionOutputModel.PredictionOutput>
    ): Pair<Boolean, PredictionInconsistencyType?> {
        // Only score and sign types are checked; any other type returns true paired with a null
        // type.
        return when (firstPrediction.type) {

            PredictionType.FIRST_HALF_SCORE,
            PredictionType.FINAL_SCORE,
            PredictionType.COMBO_SCORE,
            PredictionType.SIGN -> {
                // The first-half score, final score and sign outputs must all be present; the
                // first missing one returns false with NOT_PLAYED before any comparison.
                val scoreFirstTime = output.firstOrNull { it.type == PredictionType.FIRST_HALF_SCORE } ?: return false to PredictionInconsistencyType.NOT_PLAYED
                val scoreSecondTime = output.firstOrNull { it.type == PredictionType.FINAL_SCORE } ?: return false to PredictionInconsistencyType.NOT_PLAYED
                val playedSign = output.firstOrNull { it.type == PredictionType.SIGN } ?: return false to PredictionInconsistencyType.NOT_PLAYED

                // Only the first code of the played sign output is read; an empty output list
                // makes first() throw.
                val sign = PredictionSign.findByCode(playedSign.output.first())
                // The expected sign comes only from the final score, so it is compared with the
                // sign the user played.
                val realSign = PredictionSign.fromScores(scoreSecondTime.homeScore, scoreSecondTime.awayScore)

                val signIsNotConsistent = sign != realSign

                // A sign mismatch is logged without stopping the check; it also makes the result
                // below false.
                if (signIsNotConsistent) {
                    val error = "Il segno giocato è ${sign.description()} ma quello reale è ${realSign.description()} perché il risultato finale giocato è ${scoreSecondTime.homeScore}-${scoreSecondTime.awayScore} "
                    val exception = IllegalStateException(error)
                    AppLog.errorWithThrowable("signIsNotConsistent", exception)
                }

                // The first half score can never exceed the final score
                val predictionIsNotConsistent = scoreFirstTime.homeScore > scoreSecondTime.homeScore
                        || scoreFirstTime.awayScore > scoreSecondTime.awayScore
                        || signIsNotConsistent

                // Example: first half 2-0, final 1-1, sign DRAW gives false, because 2 > 1 home
                // goals. A consistent set still returns true paired with SCORE, so the type alone
                // does not signal an error.
                !predictionIsNotConsistent to PredictionInconsistencyType.SCORE
            }

            else -> true to null
        }
    }

    override fun describeContents() = 0

    /**
     * The input count goes before the inputs so the reader knows how many to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(totalSteps)
        dest.writeInt(listOfPredictions.size)
        listOfPredictions.forEach { it.writeToParcel(dest, flags) }
    }

    data class PredictionInput(
        val predictionId: Int,
        val type: PredictionType,
        val category: PredictionCategory,
        val award: Float,
        val groupTitle: String,
        val title: String,
        val description: String,
        val timestampERT: Long,
        val input: List<Int>,
        val customPoints: Map<String, Float>,
        val choices: Int,
        val range: Pair<Int, Int>?
    ) : Parcelable {

        // Falls back to the default award when no custom points exist for the key
        fun getPointsFor(key: String = "") = customPoints.getOrDefault(key, award)

        /**
         * Returns the first input value for GROUP_RANKING; an empty input or any other type gives
         * 0.
         */
        val rankingValue get() = when (type) {
            PredictionType.GROUP_RANKING -> input.getOrNull(0) ?: 0
            else -> 0
        }

        /**
         * This getter, playerIds and teamIds each return the raw input list only for their own
         * type, and an empty list otherwise.
         */
        val groupIds get() = when (type) {
            PredictionType.GROUP -> input
            else -> emptyList()
        }

        val playerIds get() = when (type) {
            PredictionType.PLAYER -> input
            else -> emptyList()
        }

        val teamIds get() = when (type) {
            PredictionType.TEAM -> input
            else -> emptyList()
        }

        override fun describeContents() = 0

        /**
         * Enum values are written by name and restored with valueOf, so renaming a constant makes
         * valueOf throw on older parcels.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(predictionId)
            dest.writeString(type.name)
            dest.writeString(category.name)
            dest.writeFloat(award)
            dest.writeString(groupTitle)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeLong(timestampERT)
            // The list and the map are each prefixed with their size, and the creator reads
            // exactly that many entries.
            dest.writeInt(input.size)
            input.forEach { dest.writeInt(it) }
            dest.writeInt(customPoints.size)
            customPoints.entries.forEach { dest.writeString(it.key); dest.writeFloat(it.value) }
            dest.writeInt(choices)
            // Kotlin's Pair is Serializable, so range, including a null range, goes through
            // writeSerializable.
            dest.writeSerializable(range)
        }

        class PredictionInputCreator : Parcelable.Creator<PredictionInput> {

            override fun createFromParcel(parcel: Parcel): PredictionInput {
                val predictionId = parcel.readInt()
                // The !! makes a null string in the parcel throw NullPointerException rather than
                // yield a null field.
                val type = PredictionType.valueOf(parcel.readString()!!)
                val category = PredictionCategory.valueOf(parcel.readString()!!)
                val award = parcel.readFloat()
                val groupTitle = parcel.readString()!!
                val title = parcel.readString()!!
                val description = parcel.readString()!!
                val timestampERT = parcel.readLong()
                val inputSize = parcel.readInt()
                val input = ArrayList<Int>(inputSize).also {
                    repeat(inputSize) { _ ->
                        it.add(parcel.readInt())
                    }
                }
                val customPoints = mutableMapOf<String, Float>().also {
                    // The count is read first, then each key and value pair in the order they were
                    // written.
                    repeat(parcel.readInt()) { _ ->
                        it[parcel.readString()!!] = parcel.readFloat()
                    }
                }
                val choices = parcel.readInt()
                // This cast is unchecked, so a Pair holding non-Int values would only fail later,
                // when a value is used as Int.
                val range = parcel.readSerializable() as Pair<Int, Int>?
                return PredictionInput(
                    predictionId,
                    type,
                    category,
                    award,
                    groupTitle,
                    title,
                    description,
                    timestampERT,
                    input,
                    customPoints,
                    choices,
                    range
                )
            }

            override fun newArray(size: Int): Array<PredictionInput?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PredictionInput> = PredictionInputCreator()
        }
    }

    class PredictionStepCreator : Parcelable.Creator<PredictionStepModel> {

        override fun createFromParcel(parcel: Parcel): PredictionStepModel {
            return PredictionStepModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { size ->
                    ArrayList<PredictionInput>(size).also {
                        // Each input is read through PredictionInput.CREATOR, which consumes the
                        // fields in the order that PredictionInput.writeToParcel wrote them.
                        repeat(size) { _ ->
                            it.add(PredictionInput.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PredictionStepModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PredictionStepModel> = PredictionStepCreator()
    }
}
