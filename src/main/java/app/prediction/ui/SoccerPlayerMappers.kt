/*
 * Converts a PredictionsFeed.SoccerPlayer into three display shapes: a SoccerPlayerItem, a
 * CheckableSoccerPlayerUiModel and a SoccerPlayerUiModel. Each copies soccerPlayerId and name, and
 * reuses name as the short name where one is needed.
 */
package app.prediction.ui

import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.SoccerPlayerItem
import com.lanrirel.domain.model.SoccerPlayerRole

fun PredictionsFeed.SoccerPlayer.toLogoItem(): SoccerPlayerItem {
    return SoccerPlayerItem(
        id = this.soccerPlayerId,
        name = this.name,
        shortName = this.name,
        logo = ImageItem(this.imageLight, this.imageDark)
    )
}

/**
 * The feed's multiplier becomes points, while checked and selectedByTalent come from the caller,
 * not from the feed.
 */
fun PredictionsFeed.SoccerPlayer.toCheckableUiModel(
    checked: Boolean,
    selectedByTalent: Boolean
): CheckableSoccerPlayerUiModel {
    return CheckableSoccerPlayerUiModel(
        id = this.soccerPlayerId,
        name = this.name,
        points = this.multiplier,
        checked = checked,
        selectedByTalent = selectedByTalent,
        role = this.role
    )
}

/**
 * isGoalkeeper is derived here from role, so a null role gives false.
 */
fun PredictionsFeed.SoccerPlayer.toSoccerPlayerUiModel(): SoccerPlayerUiModel {
    return SoccerPlayerUiModel(
        id = soccerPlayerId,
        name = name,
        shortName = name,
        logo = ImageItem(
            light = imageLight,
            dark = imageDark
        ),
        points = multiplier,
        role = role,
        isGoalkeeper = role == SoccerPlayerRole.GOALKEEPER
    )
}
