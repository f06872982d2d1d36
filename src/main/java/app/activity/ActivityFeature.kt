/*
 * Contract for a feature tied to an Activity, exposing availability, enabled state and readiness
 * as LiveData.
 */
package app.activity

import android.app.Activity
import androidx.lifecycle.LiveData

interface ActivityFeature : ActivityHook {
  fun isAvailable(): Boolean

  fun bindActivity(activity: Activity)

  fun isEnabled(): Boolean

  fun isReady(): LiveData<Boolean>
}
