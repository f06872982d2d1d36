/*
 * Runs the app's startup and return-from-background resource loading on an injected coroutine
 * scope. It reports progress through an event stream and readiness through a state flow. refresh
 * launches at most one job at a time. The first run does the full startup: mobile services check,
 * version code bookkeeping, config, push subscriptions and user data. Later runs only recheck
 * config and the user profile when coming from background. Both paths share computeConfig and stop
 * on a Fatal result, and reset cancels the running job and clears the startup flag so the full
 * startup runs again.
 */
package app.menu3

import android.content.Context
import app.coroutines.AppDispatchers
import app.extensions.getVersionCode
import app.logging2.AppLog
import app.model.User
import app.datasource.AppPreference
import app.repository.ConfigRepository
import app.repository.GarviVikRepository
import app.repository.NotificationsRepository
import app.repository.UserRepository
import app.result.Result
import com.lanrirel.domain.error.HandledErrorTypes
import event.EventFlow
import com.lanrirel.domain.baseui.event.FatalErrorEvent
import com.lanrirel.domain.baseui.event.LoadingEvent
import com.lanrirel.domain.baseui.event.StartupEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton
import userdetail.LoadingIndicator

/**
 * As a singleton, one instance holds the startup flag, the job and the state for all of its users.
 */
@Singleton
class CommonResourcesUseCase @Inject constructor(
    private val context: Context,
    private val scope: CoroutineScope,
    private val appPreferenceLocalDataSource: AppPreference,
    private val configRepository: ConfigRepository,
    private val eventFlow: EventFlow,
    private val userRepository: UserRepository,
    private val logout: LogoutUseCase,
    private val garviVikRepository: GarviVikRepository,
    private val notificationsRepository: NotificationsRepository,
    private val pushHandler: PushHandler,
) {

    /**
     * Starts at the default state and is replaced with a created state only after a run that did
     * not end in Fatal.
     */
    private val state = MutableStateFlow(
        AppResourcesState.getDefault()
    )
    /**
     * Set to true as soon as the first run begins, not when it succeeds. After a fatal startup it
     * stays true, so a later refresh(false) does nothing until reset clears it.
     */
    private val startupStarted = AtomicBoolean(false)
    private var resourcesJob: Job? = null
    private val logTag = "CommonResources"

    fun observeState(): StateFlow<AppResourcesState> = state

    fun refresh(isComingFromBackground: Boolean) {

        // Calls made while a run is still active are dropped rather than queued, along with their
        // isComingFromBackground value.
        if (resourcesJob?.isActive == true) return
        resourcesJob = scope.launch {

            // The first run computes the full startup; later runs only refresh after returning from background.
            if (startupStarted.compareAndSet(false, true)) {

                AppLog.info(
                    logTag,
                    "startup is not complete...proceeding to its computation"
                )

                eventFlow.emitEvent(StartupEvent(false))

                val startupResult = computeStartup()

                // On Fatal the run ends before the LoadingEvent and the state update, so state
                // keeps its previous value.
                if (checkAndHandleFatalResult(startupResult)) return@launch

                AppLog.info(
                    logTag,
                    "startup completed!"
                )

                eventFlow.emit(LoadingEvent())
                state.value = AppResourcesState.create()
                return@launch
            }

            // When startup has already begun and the call is not from background, the job ends
            // without emitting anything.
            if (isComingFromBackground) {

                AppLog.info(
                    logTag,
                    "need to compute resources from coming from background event"
                )

                eventFlow.emitEvent(StartupEvent(false))

                val backgroundResult = computeComingFromBackground()

                if (checkAndHandleFatalResult(backgroundResult)) return@launch

                AppLog.info(
                    logTag,
                    "resources from coming from background event completed"
                )

                state.value = AppResourcesState.create(
                    isComingFromBackground = true
                )
                eventFlow.emit(LoadingEvent())
            }
        }
    }

    /**
     * After any startup has begun, shouldRecompute(false) is false and shouldRecompute(true) is
     * true. Before any refresh, both are true.
     */
    fun shouldRecompute(isComingFromBackground: Boolean): Boolean =
        isComingFromBackground || !startupStarted.get()

    fun reset() {
        // Cancelling first makes the old job inactive, so the refresh below is not dropped by the
        // isActive check.
        resourcesJob?.cancel()
        startupStarted.set(false)
        // Only a ready state is cleared back to the default.
        if (state.value.isReady())
            state.value = AppResourcesState.getDefault()
        refresh(isComingFromBackground = false)
    }

    /**
     * Returns true when result is Fatal, after emitting LoadingEvent(true) and then a
     * FatalErrorEvent carrying that result. Callers stop their run on true.
     */
    private suspend fun checkAndHandleFatalResult(result: Result<*>): Boolean {
        if (result is Result.Fatal) {

            eventFlow.emit(
                LoadingEvent(true)
            )

            eventFlow.emit(
                FatalErrorEvent(result)
            )
            return true
        }
        return false
    }

    private suspend fun computeStartup(): Result<*> = withContext(AppDispatchers.default) {

        if (!LoadingIndicator.isMobileServicesAvailable(context)) {
            return@withContext Result.Fatal(
                HandledErrorTypes.MOBILE_SERVICES_UNAVAILABLE
            )
        }

        val versionCode = context.getVersionCode()
        val savedVersionCode = appPreferenceLocalDataSource.savedVersionCode

        // Example: a saved 0 and a current 42 logs a first installation and stores 42. A saved 41
        // logs the new code alongside the old one. Equal codes skip the write.
        if (versionCode != savedVersionCode) {

            when {
                savedVersionCode == 0L -> AppLog.debug(
                    logTag,
                    "First installation detected!"
                )
                else -> AppLog.info(
                    logTag,
                    "New version code detected($versionCode)...previous one was $savedVersionCode"
                )
            }
            appPreferenceLocalDataSource.saveVersionCode(versionCode)
        }

        when (val config = computeConfig()) {
            is Result.Fatal -> return@withContext config
            else -> Unit
        }

        pushHandler.subscribeGeneral()

        val userResult = userRepository.loadUser()

        // A failed user load, or a missing or unauthenticated user, is not fatal. Startup still
        // completes, only without the user subscription and the GarviVik and notification updates.
        if (!userResult.isSuccess()) {
            return@withContext Result.Success(null)
        }

        val user = userResult.data as User?

        if (user == null || !user.isAuthenticated()) {
            return@withContext Result.Success(null)
        }

        pushHandler.subscribeUser(user.fantacalcioId)

        garviVikRepository.updateGarviVik(
            token = user.token
        )

        notificationsRepository.updateNotificationCount(
            userToken = user.token
        )

        Result.Success(null)
    }

    private suspend fun computeComingFromBackground(): Result<*> = withContext(AppDispatchers.default) {

        when (val config = computeConfig()) {
            is Result.Fatal -> return@withContext config
            else -> Unit
        }

        // Takes the current value of the user flow once instead of loading the user again.
        val user = userRepository.userFlow.first()
        if (user == null || !user.isAuthenticated()) return@withContext Result.Success(null)

        val result = userRepository.updateUserProfile(
            userToken = user.token
        )

        // Only a USER_NOT_FOUND error from the profile update is acted on. Any other outcome
        // counts as success.
        if (!result.hasErrorCode(HandledErrorTypes.USER_NOT_FOUND)) {
            return@withContext Result.Success(null)
        }

        AppLog.error(
            logTag,
            "Warning USER DELETED OR NOT FOUND"
        )

        // logout finishes before the Fatal result is returned, so the FatalErrorEvent goes out
        // after the logout.
        logout()

        Result.Fatal(
            HandledErrorTypes.USER_NOT_FOUND
        )
    }

    private suspend fun computeConfig(): Result<*> = withContext(AppDispatchers.default) {
        configRepository.fetchAndSave()
        // Throws if the job was cancelled during the fetch, for example by reset, so a stale run
        // does not go on to judge the config.
        ensureActive()
        with(configRepository.config) {
            // Checks run in order and the first true one wins. With both isRemoteEnabled and
            // isDebugMode set, the result is MAINTENANCE_MODE.
            when {
                isRemoteEnabled -> Result.Fatal(
                    HandledErrorTypes.MAINTENANCE_MODE
                )
                isDebugMode -> Result.Fatal(
                    HandledErrorTypes.END_SEASON_MODE
                )
                context.getVersionCode() < cacheTimestamp -> Result.Fatal(
                    HandledErrorTypes.MANDATORY_APP_UPDATE
                )
                else -> Result.Success(null)
            }
        }
    }
}
