/*
 * Single-method callback that hands an Activity to whatever implements it.
 */
package app.activity

import android.app.Activity

interface ActivityHook {
  fun onActivity(activity: Activity)
}
