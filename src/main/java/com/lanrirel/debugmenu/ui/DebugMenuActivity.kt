/*
 * Shows the debug menu as a Material alert dialog hosted by an otherwise bare activity, built in
 * onCreate from the shared DebugMenu configuration. The list holds the configured visible items
 * followed by the standard and extra feature entries, and tapping one runs its action with this
 * activity and the configuration. The activity finishes when the dialog is closed or cancelled,
 * when a chosen item asks to close the menu, and whenever it is paused.
 */
package com.lanrirel.debugmenu.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.debugmenu.DebugMenu
import app.debugmenu.DebugMenuConfig
import app.debugmenu.R
import app.debugmenu.features.ExtraFeatureItem
import app.debugmenu.features.StandardFeatureItem
import app.debugmenu.model.DebugFeatureData
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DebugMenuActivity : AppCompatActivity() {
    /**
     * Read from the DebugMenu singleton when the activity object is constructed, before onCreate
     * runs.
     */
    private val debugSettings: DebugMenuConfig = DebugMenu.instance.config

    /**
     * Close the activity
     */
    private fun closeActivity() {
        try {
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_debug_menu)
        val debugFeaturesList = arrayListOf<DebugFeatureData>()
        // visibilityCheck is a function that is invoked here; when it yields false the list stays
        // empty and the dialog shows no items.
        if (debugSettings.visibilityCheck()) {
            debugFeaturesList.addAll(debugSettings.visibleItems)
            debugFeaturesList.add(StandardFeatureItem())
            debugFeaturesList.add(ExtraFeatureItem())
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.debug_menu_title))
            .setNegativeButton(
                getString(R.string.debug_menu_close)
            ) { _, _ ->
                closeActivity()
            }
            .setOnCancelListener { _ ->
                closeActivity()
            }
            .setItems(
                debugFeaturesList.map { featureData -> featureData.getTitle() }
                    .toTypedArray()
            ) { _, which: Int ->
                debugFeaturesList[which].getAction().execute(this, debugSettings)
                // The dialog index matches the list because the titles were mapped from it in the
                // same order.
                if (debugFeaturesList[which].getClosesMenu()) {
                    closeActivity()
                }
            }
            .show()
    }

    override fun onPause() {
        super.onPause()
        closeActivity()
    }
}
