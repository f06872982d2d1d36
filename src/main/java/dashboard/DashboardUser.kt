/*
 * Holds a user's dashboard data and derives display values from it: the points text, a capped
 * notification badge, a localized description, and a points icon chosen by the sign of the points.
 */
package dashboard

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.extensions.formatFloat
import resources.R

data class DashboardUser(
    val playerId: Long,
    val imageUrl: String,
    val displayName: String,
    val points: Float,
    val notificationCount: Int,
    @get:JvmName("hasData") val hasData: Boolean,
    val isConfirmed: Boolean,
    val hasTalent: Boolean,
    val userToken: String,
    val position: Int
) {
    /**
     * Only positive player ids count as valid. A zero or negative id hides notifications and
     * selects the description without points.
     */
    val isValidPlayer = playerId > 0
    /**
     * A position of 0 shows a dash instead of the formatted points.
     */
    val pointsText = if(position != 0) points.formatFloat(false) else "-"
    /**
     * Counts above 9 are capped, so 12 shows as 9+ while 9 shows as 9.
     */
    val notificationText =  if(notificationCount > 9) "9+" else "$notificationCount"
    @get:JvmName("shouldShowNotification") val showNotification = isValidPlayer && notificationCount > 0

    fun getPointsIcon(context : Context): Drawable? {
        return when{
            // Exactly zero picks the neutral icon and positive values pick the positive icon.
            // Anything else, NaN included, picks the negative icon.
            points ==  0f -> ContextCompat.getDrawable(context, R.drawable.ic_points_neutral)
            points > 0f -> ContextCompat.getDrawable(context, R.drawable.ic_points_positive)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_points_negative)
        }
    }

    fun getDescription(context: Context): String {
        return if(isValidPlayer){
            context.getString(R.string.user_with_points, displayName, pointsText)
        } else {
            context.getString(R.string.user_without_points)
        }
    }
}
