/*
 * Builds a `StageModel` for a stage type. It picks the display name from string or plural
 * resources by type and copies the position, fixture day and opening flag unchanged.
 */
package app.list

import android.content.Context
import app.res.PluralResIds
import app.res.StringResIds
import com.lanrirel.domain.model.StageType
import com.lanrirel.score.model.StageModel

fun StageType.toStageModel(
    context: Context,
    position: Int,
    fixtureDay: Int,
    isOpeningPosition: Boolean,
    matchNumbers: Int
) = buildStageModel(this, context, position, fixtureDay, isOpeningPosition, matchNumbers)

private fun buildStageModel(
    stageType: StageType,
    context: Context,
    position: Int,
    fixtureDay: Int,
    isOpeningPosition: Boolean,
    matchNumbers: Int
) = StageModel(
    name = when (stageType) {
        // Only the group stage name receives the fixture day as a format argument. Fixture day 2,
        // for example, is formatted into the groups string.
        StageType.GROUPS -> context.getString(StringResIds.groups, fixtureDay)
        StageType.PLAYOFFS -> context.getString(StringResIds.playoffs)
        StageType.ROUND_OF_128 -> context.getString(StringResIds.roundOf128)
        StageType.ROUND_OF_64 -> context.getString(StringResIds.roundOf64)
        StageType.ROUND_OF_32 -> context.getString(StringResIds.roundOf32)
        StageType.ROUND_OF_16 -> context.getString(StringResIds.roundOf16)
        StageType.ROUND_OF_8 -> context.getString(StringResIds.roundOf8)
        StageType.ROUND_OF_4 -> context.getString(StringResIds.roundOf4)
        StageType.SEMIFINAL -> context.getString(StringResIds.semifinal)
        // The final uses a plural resource chosen by `matchNumbers`, so its wording depends on the
        // match count. This is the only place `matchNumbers` is used.
        StageType.FINAL -> context.resources.getQuantityString(PluralResIds.finalMatches, matchNumbers)
    },
    type = stageType,
    fixtureDay = fixtureDay,
    position = position,
    isOpeningPosition = isOpeningPosition
)
