package com.lanrirel.debugmenu.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.debugmenu.DebugMenu
import app.debugmenu.DebugMenuConfig
import app.debugmenu.R
import app.debugmenu.features.ExtraFeatureItem
import app.debugmenu.features.StandardFeatureItem
import app.debugmenu.model.DebugFeatureData

class DebugMenuActivity : AppCompatActivity() {
    private val debugSettings: DebugMenuConfig = DebugMenu.getInstance().getConfig()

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
        // getVisibilityCheck returns a function that is invoked here; when it yields false the
        // list stays empty and the dialog shows no items.
        if (debugSettings.getVisibilityCheck()()) {
            debugFeaturesList.addAll(debugSettings.getVisibleItems())
            debugFeaturesList.add(StandardFeatureItem())
            debugFeaturesList.add(ExtraFeatureItem())
        }
        l3.b_2(this)
            .s(getString(R.string.debug_menu_title))
            .H(
                getString(R.string.debug_menu_close)
            ) { _, _ ->
                closeActivity()
            }
            .K { _ ->
                closeActivity()
            }
            .D(
                debugFeaturesList.map { featureData -> featureData.getTitle() }
                    .toTypedArray()
            ) { _, which: Int ->
                debugFeaturesList[which].getAction().execute(this, debugSettings)
                // The action always runs first; closing afterwards depends on the item's own flag.
                if (debugFeaturesList[which].getClosesMenu()) {
                    closeActivity()
                }
            }
            .u()
    }

    /**
     * Leaving the foreground closes the menu, so it never stays open behind another screen.
     */
    override fun onPause() {
        super.onPause()
        closeActivity()
    }
}
