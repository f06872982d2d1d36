package app.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] that requests multiple permissions, returning a `Map`
 * populated with the key of the permission and if it was granted in a `Boolean`.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    companion object {
        /**
         * Action of the intent that requests the permissions
         */
        const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"

        /**
         * A key for the `String[]` extra needed to launch the request permission action
         */
        const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"

        /**
         * A key for the `int[]` extra that is returned when the request permission action is
         * complete
         */
        const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

        /**
         * Builds the request intent without needing a Context; the createIntent override delegates
         * here.
         */
        fun createIntent(input: Array<String>): Intent {
            return Intent(
                ACTION_REQUEST_PERMISSIONS
            ).putExtra(EXTRA_PERMISSIONS, input)
        }
    }

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled or failed request gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }

        if (intent == null) {
            return emptyMap()
        }

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults =
            intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        // Names and results are paired by position. zip stops at the shorter array, so names
        // without a result are dropped. A repeated name keeps its last value.
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.asList().zip(result).toMap()
    }

    override fun createSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request completes at once with an empty map and launches nothing.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        // A single permission not yet granted sends the whole array through the launched request.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        // If all permissions are granted already, map each of them to true
        if (allGranted) {
            return SynchronousResult(input.associate { it to true })
        }

        // Otherwise, return null as there is no synchronous result
        return null
    }
}
