package app.list

import app.model.ButtonContent
import app.list2.ListItem
import app.ui.score.ScoreMenuRecyclableView

fun ButtonContent.toMenuItem(): ListItem = buildMenuItem(this)

/**
 * A missing title becomes an empty string. The id passes through as is, link is used as the image,
 * and no live-match use case is attached.
 */
private fun buildMenuItem(buttonContent: ButtonContent): ListItem = ScoreMenuRecyclableView(
    id = buttonContent.id,
    title = buttonContent.title ?: "",
    imageUrl = buttonContent.link,
    titleTextColor = buttonContent.titleTextColor,
    subTitleTextColor = buttonContent.subTitleTextColor,
    androidAppId = buttonContent.androidAppId,
    liveOptaMatchesUseCase = null,
    firebaseTag = buttonContent.analyticsTag
)
