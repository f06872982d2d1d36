/*
 * Converts a `ButtonContent` into a competition menu item. A missing routing falls back to the
 * `COMPETITION_SCORE_MENU` id, and a missing title falls back to an empty string.
 */
package app.list

import app.model.ButtonContent
import app.list2.ListItem
import app.ui.score.ScoreCompetitionMenuRecyclableView
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum

fun ButtonContent.toRoutingItem(): ListItem = buildRoutingItem(this)

private fun buildRoutingItem(buttonContent: ButtonContent): ListItem = ScoreCompetitionMenuRecyclableView(
    id = buttonContent.routing?.id ?:  RoutingItemIdEnum.COMPETITION_SCORE_MENU,
    title = buttonContent.title ?: "",
    stageAppId = buttonContent.routing?.androidAppId,
    image = buttonContent.image
)
