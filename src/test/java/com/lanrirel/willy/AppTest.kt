package com.lanrirel.willy

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.server.GameServer

/**
 * Base of the app's tests: the game-server stand-in runs on this machine and the `willy.server`
 * setting points the app at it; the device has Google Play services unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
abstract class AppTest {
    lateinit var server: GameServer

    @Before
    fun startServer() {
        ShadowGoogleApiAvailability.available = true
        server = GameServer(0)
        server.start()
        System.setProperty("willy.server", server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty("willy.server")
        server.stop()
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}

/** The device's Google Play services: installed, or missing when a test sets available to false. */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    companion object {
        @JvmStatic
        var available = true
    }

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int =
        if (available) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_MISSING
}
