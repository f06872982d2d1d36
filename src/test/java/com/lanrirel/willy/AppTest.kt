package com.lanrirel.willy

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.server.GameServer
import stubs.server.GameState
import java.time.Duration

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
        freshProcessLifecycle()
        server = GameServer(0)
        server.start()
        System.setProperty("willy.server", server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty("willy.server")
        server.stop()
    }

    /**
     * On a device androidx.startup attaches ProcessLifecycleOwner to the new process; here it is a static that outlives
     * each test's application, so it is set back as a fresh process has it and attached to this one.
     */
    private fun freshProcessLifecycle() = ProcessLifecycleOwner::class.java.run {
        val owner = ProcessLifecycleOwner.get()
        for (f in listOf("mStartedCounter", "mResumedCounter")) getDeclaredField(f).apply { isAccessible = true }.setInt(owner, 0)
        for (f in listOf("mPauseSent", "mStopSent")) getDeclaredField(f).apply { isAccessible = true }.setBoolean(owner, true)
        getDeclaredMethod("attach", Context::class.java).apply { isAccessible = true }.invoke(owner, RuntimeEnvironment.getApplication())
    }

    /** The player, logged in on this device, opens the app from the launcher: the splash, then MainActivity. */
    fun launchLoggedIn(user: GameState.User): ActivityController<MainActivity> {
        val startup = Robolectric.buildActivity(StartupActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create()
        runBlocking {
            startup.get().appPreferenceLocalDataSource.setTutorialSkipped(true)
            startup.get().appPreferenceLocalDataSource.saveToken(user.token)
        }
        startup.start().resume()
        waitUntil("the main screen") { shadowOf(startup.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(startup.get()).nextStartedActivity).setup()
        startup.pause().stop().destroy()
        return main
    }

    /** Taps the dashboard's view with the id once the user box shows the player, past the one-second double-tap guard. */
    fun tapOnTheDashboard(main: MainActivity, user: GameState.User, id: Int) {
        waitUntil("the user box") { main.findViewById<View>(R.id.boxUser)?.findViewById<TextView>(R.id.descriptionText)?.text?.contains(user.gamerName) == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        main.findViewById<View>(id)!!.performClick()
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The app's clock moves on as the user waits (delays, timeouts).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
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
