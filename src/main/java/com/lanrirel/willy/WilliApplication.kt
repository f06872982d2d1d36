package com.lanrirel.willy

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import appsettings.Settings
import appstate.AppLifecycleHooks
import appstate.AppStateHolder
import app.logging.CrashlyticsLogTree
import dagger.hilt.android.HiltAndroidApp
import event.EventFlow
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.logging2.AppLog
import app.menu3.AppResourcesState
import app.analytics.Analytics
import app.debugmenu.DebugMenu

@HiltAndroidApp(Application::class)
class WilliApplication : Hilt_WilliApplication(), AppStateHolder, AppLifecycleHooks, LifecycleObserver {
    companion object {
        private const val logTag = "WilliApp"
    }

    @Inject
    lateinit var crashReporter: EventFlow

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var analytics: Analytics

    /** Built with the app, so its gesture is watched on every screen (when its configuration allows). */
    @Inject
    lateinit var debugMenu: DebugMenu

    /* Creo un flag per la gestione del ritorno dal background */
    private val backgroundFlag = AtomicBoolean(true)

    override fun setComingFromBackground(value: Boolean) {
        backgroundFlag.set(value)
    }

    /**
     * This is true at most once per background trip. With concurrent callers, only one of them
     * sees true.
     */
    override fun consumeComingFromBackground(): Boolean = backgroundFlag.compareAndSet(true, false)

    override val isReady: Boolean
        get() = AppResourcesState.areMobileServicesAvailable(applicationContext)

    /* Reimposto il flag ogni volta che l'applicazione va in background */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() = run {
        AppLog.d(logTag, "onAppBackgrounded")
        backgroundFlag.set(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() = run {
        AppLog.d(logTag, "onAppForegrounded")
    }

    override fun onCreate() {
        super.onCreate()

        /* Aggiungo il LifeCycle all'applicazione */
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        /* Istanzio il logger */
        AppLog.plant(CrashlyticsLogTree())
    }
}
