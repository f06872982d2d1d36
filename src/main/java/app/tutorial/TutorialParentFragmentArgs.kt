/*
 * Holds the tutorial screen's navigation argument and rebuilds it from a Bundle, so a missing key
 * still yields a usable value.
 */
package app.tutorial

import android.os.Bundle
import androidx.navigation.NavArgs

data class TutorialParentFragmentArgs(
    val navigateToDashboardOnClose: Boolean = true,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TutorialParentFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(TutorialParentFragmentArgs::class.java.classLoader)
            val result = TutorialParentFragmentArgs(
                if (bundle.containsKey("navigate_to_dashboard_on_close")) {
                    bundle.getBoolean("navigate_to_dashboard_on_close")
                } else {
                    true
                },
            )
            return result
        }
    }
}
