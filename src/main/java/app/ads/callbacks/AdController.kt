package app.ads.callbacks

import android.app.Activity

/**
 * load needs an Activity, not just a Context; forceReload defaults to false when omitted.
 */
interface AdController {

    /**
     * Shows the ad
     */
    fun show()

    /**
     * Hides the ad
     */
    fun hide()

    /**
     * Release the ad
     */
    fun release()

    /**
     * Load the ad
     * @param activity [Activity] activity context
     * @param forceReload [Boolean] force the reload of the ad
     */
    fun load(activity: Activity, forceReload: Boolean = false)

    /**
     * Pause the ad behaviour
     */
    fun pause()

    /**
     * Resume the ad behaviour
     */
    fun resume()

}
