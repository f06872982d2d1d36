/*
 * Holds one soccer player's points and event list, and derives the display pieces from them. These
 * are a tinted points icon, a localized title and a points string. showPoints gates both: when it
 * is false, the icon is tinted neutral and the points text becomes "-". The title embeds
 * formatPoints, so both follow the same rule.
 */
package com.lanrirel.domain.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.lanrirel.domain.data.local.model.base.ImageItem
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import kotlinx.parcelize.Parcelize
import app.res.ColorToken
import app.res.DefaultResources
import app.res.StringResources
import utils.ColorUtils

@Parcelize
data class SoccerPlayerEventsUiModel(
    val id: Int,
    val image: ImageItem?,
    val name: String,
    val points : Float,
    val events: List<EventUIModel>,
    val showPoints: Boolean
) : Parcelable {
    /**
     * Returns null when the points drawable cannot be loaded; otherwise returns the same drawable
     * after tinting it.
     */
    fun getPointsIcon(context : Context) : Drawable? {
        return ContextCompat.getDrawable(context,DefaultResources.pointsIcon)?.let { icon ->
            if(showPoints) {
                icon.setDrawableColor(
                    color = when {
                        points == 0F -> {
                            ColorUtils.resolveColor(ColorToken.neutral, context)
                        }

                        points > 0F -> {
                            ColorUtils.resolveColor(ColorToken.positive, context)
                        }

                        else -> {
                            ColorUtils.resolveColor(ColorToken.negative, context)
                        }
                    }
                )
            } else {
                icon.setDrawableColor(
                    color = ColorUtils.resolveColor(ColorToken.neutral, context)
                )
            }
            icon
        }
    }

    fun getDisplayTitle(context : Context) : String {
        // The title format string takes the name and then the formatted points, in that order.
        return context.getString(
            StringResources.soccerPlayerEventsTitle,
            name,
            formatPoints()
        )
    }

    /**
     * Hidden points show "-"; otherwise formatFloat is called with its flag set to true.
     */
    fun formatPoints() : String {
        return if(showPoints) points.formatFloat(true) else "-"
    }
}
