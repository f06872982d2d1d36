package entrypoint

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

/**
 * This class return instance for Hilt entry points
 */
object EntryPointResolver {

    /**
     * Returns an instance for the given entry point
     */
    @JvmStatic
    fun <T> resolveEntryPoint(context: Context, entryPoint: Class<T>): T {

        // Goes through the application context, so any Context, such as an Activity, resolves
        // against the application component.
        return EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
    }

}
