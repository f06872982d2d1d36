/*
 * Holds the three required navigation arguments (an id, a name and a link) and rebuilds them from
 * a Bundle. Construction fails with IllegalArgumentException when any key is absent or either
 * string value is null.
 */
package app.ranking.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class GarviVikDetailFragmentArgs(
        val garviVikId: Long,
        val name: String,
        val dynamicLink: String
): NavArgs {

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): GarviVikDetailFragmentArgs {
            return GarviVikDetailFragmentArgs(
                    bundle.also {
                        // Setting the class loader before any read lets the Bundle unmarshal its
                        // contents with this class's loader. The three argument blocks read from
                        // the same Bundle, so they all rely on this.
                        it.classLoader = GarviVikDetailFragmentArgs::class.java.classLoader
                    }.let {
                        // getLong returns 0 for an absent key, so without this check a missing id
                        // would silently become 0 instead of failing.
                        if (!it.containsKey("garviVikId")) {
                            throw IllegalArgumentException("Required argument \"garviVikId\" is missing and does not have an android:defaultValue")
                        }
                        it.getLong("garviVikId")
                    },
                    bundle.let {
                        if (!it.containsKey("name")) {
                            throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
                        }
                        // A key stored with a null value still passes containsKey, so this elvis
                        // throw is what rejects a null name.
                        it.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                                    },
                    bundle.let {
                        if (!it.containsKey("dynamicLink")) {
                            throw IllegalArgumentException("Required argument \"dynamicLink\" is missing and does not have an android:defaultValue")
                        }
                        it.getString("dynamicLink") ?: throw IllegalArgumentException("Argument \"dynamicLink\" is marked as non-null but was passed a null value.")
                                    }
            )
        }
    }
}
