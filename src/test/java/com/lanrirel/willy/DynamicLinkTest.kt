/*
 * Checks that a web reset-password link resolves to HandleDynamicLinkActivity through the
 * manifest, and that this activity moves the link's code and username query values into path
 * segments of the app's inner deep link.
 */
package com.lanrirel.willy

import android.content.Intent
import android.net.Uri
import com.lanrirel.willy.feature.dynamiclink.HandleDynamicLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DynamicLinkTest : AppTest() {

    @Test
    fun aResetPasswordLinkLeadsToTheResetPasswordScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example/reset-password.html?code=ABC123&username=mario"))
        // Resolving through the package manager tests the manifest's intent filter rather than
        // naming the activity.
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!
        assertEquals(HandleDynamicLinkActivity::class.java.name, handler.activityInfo.name)

        val activity = Robolectric.buildActivity(HandleDynamicLinkActivity::class.java, link).setup().get()
        // The next screen is started asynchronously, so it is polled.
        waitUntil("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(
            "exampleappandroid://inner.deep.link/reset-password/ABC123/mario",
            shadowOf(activity).peekNextStartedActivity().dataString
        )
    }
}
