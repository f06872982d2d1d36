package userdetail

import android.app.Activity
import android.content.Context
import android.view.View
import app.menu3.AppResourcesState
import appstate.AppStateHolder
import com.lanrirel.willy.R

/** App-state checks and the activity's loading view (the view with id loading_indicator). */
object LoadingIndicator {

    /** True at most once per trip to the background. */
    fun isComingFromBackground(context: Context): Boolean =
        (context.applicationContext as AppStateHolder).consumeComingFromBackground()

    fun isMobileServicesAvailable(context: Context): Boolean =
        AppResourcesState.areMobileServicesAvailable(context)

    fun setVisible(activity: Activity, visible: Boolean) {
        activity.findViewById<View>(R.id.loading_indicator)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setLoading(activity: Activity, loading: Boolean) = setVisible(activity, loading)
}
