package app.list

import app.model.ButtonContent
import app.list2.ListItem
import app.ui.score.ScoreMenuRecyclableView

fun ButtonContent.toMenuItem(): ListItem = buildMenuItem(this)

/**
 * A missing title becomes an empty string. The routing item passes through as is (with the partner
 * app id and analytics tag it carries), and the image is the card's background.
 */
private fun buildMenuItem(buttonContent: ButtonContent): ListItem = ScoreMenuRecyclableView(
    id = buttonContent.routing,
    title = buttonContent.title ?: "",
    imageUrl = buttonContent.image,
    titleTextColor = buttonContent.titleTextColor,
    subTitleTextColor = buttonContent.subTitleTextColor,
    androidAppId = buttonContent.routing?.androidAppId,
    firebaseTag = buttonContent.routing?.analyticsTag,
    subtitle = buttonContent.subTitle,
    backgroundColors = buttonContent.backgroundColors?.filterNotNull()
)
