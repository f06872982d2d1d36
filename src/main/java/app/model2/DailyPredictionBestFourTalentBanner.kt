/*
 * Immutable list row for a banner that pairs a talent with a soccer player, plus an optional
 * sponsor background and an optional prediction input; the list picks its layout through
 * getViewType.
 */
package app.model2

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import resources.LayoutIds
import resources.StringIds

data class DailyPredictionBestFourTalentBanner(
    val sponsorBackground: ImageItem?,
    val talent: Talent,
    val soccerPlayer: PredictionsFeed.SoccerPlayer,
    val prediction: PredictionStepModel.PredictionInput?
) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.bestFourTalentBanner
    }

    /**
     * Returns two lines, the talent name then the localized subtitle, joined by a newline.
     */
    fun describe(context: Context): String {
        return (talent.name + "\n" + context.getString(StringIds.talentSubtitle))
    }
}
