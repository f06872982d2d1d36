/*
 * Launches a caller-built Intent unchanged and hands back the returned result code and data
 * together as one ActivityResult.
 */
package app.activity.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Simple contract for [Activity#startActivityForResult][android.app.Activity.startActivityForResult].
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ActivityResult {
        // Any result code is wrapped as is, so cancelled results come back too.
        return ActivityResult(resultCode, intent)
    }

    companion object
}
