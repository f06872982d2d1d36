package com.lanrirel.willy

import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.logging2.AppLog
import app.result.Result
import com.google.android.material.snackbar.Snackbar
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.dialogfragment.EndSeasonDialogFragment
import com.lanrirel.domain.baseui.dialogfragment.FinishDialogFragment
import com.lanrirel.domain.baseui.dialogfragment.OpenAppDialogFragment
import com.lanrirel.domain.baseui.event.FatalErrorEvent
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.PopupEvent
import com.lanrirel.domain.error.HandledErrorTypes
import dialog.showDialog
import event.Event
import event.EventFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import routing.Router

/**
 * Base of the app's activities: it collects the app-wide EventFlow while started and hands each
 * event to handleEvent; popups and fatal results have default handling here.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract val logTag: String

    open val screenName: String? = null

    open val fallbackLogTag: String? = null

    @Inject
    lateinit var eventFlow: EventFlow

    @Inject
    lateinit var router: Router

    fun getNavigator(): Router = router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(logTag, "onCreate")
    }

    private var eventsJob: Job? = null

    /** Collects while started, subscribed before the fragments start so that what they emit then is seen. */
    override fun onStart() {
        eventsJob = lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            eventFlow.collect { handleEvent(it) }
        }
        super.onStart()
    }

    override fun onStop() {
        eventsJob?.cancel()
        super.onStop()
    }

    /**
     * Handles the system back: the lambda returns true when it has handled the press, false to
     * hand it on (the callback then stays off).
     */
    fun registerBackHandler(handler: () -> Boolean) {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handler()) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean = handleUpNavigation()

    /** The toolbar's up arrow; activities with a nav graph go up in it first. */
    open fun handleUpNavigation(): Boolean = super.onSupportNavigateUp()

    open fun handleEvent(event: Event<*>) {
        when (event) {
            is PopupEvent -> event.consume()?.let { showMessagePopup(it) }
            is FatalErrorEvent -> (event.consume() as? Result.Fatal)?.let { handleErrorResult(it) }
        }
    }

    /**
     * The start-up gates: a mandatory update leads to the store, the end of the season shows its
     * page, any other fatal result ends the app.
     */
    open fun handleErrorResult(fatalResult: Result.Fatal) {
        AppLog.e(logTag, "fatal result ${fatalResult.errorType.code}")
        val builder = AlertDialogFragment.Builder(
            requestKey = fatalResult.errorType.code,
            type = AlertDialogFragment.Type.OK,
            title = getString(R.string.app_name),
            message = fatalResult.describe(this),
            cancelable = false
        )
        when (fatalResult.errorType) {
            HandledErrorTypes.MANDATORY_APP_UPDATE ->
                showDialog(OpenAppDialogFragment.newInstance(builder), "OpenAppDialogFragment")
            HandledErrorTypes.END_SEASON_MODE ->
                showDialog(EndSeasonDialogFragment.createFragment(), "EndSeasonDialogFragment")
            else -> showDialog(FinishDialogFragment.newInstance(builder), "FinishDialogFragment")
        }
    }

    open fun showMessagePopup(messagePopup: MessagePopup) {
        when (messagePopup.layoutFamily) {
            MessagePopup.LayoutFamily.TOAST ->
                Toast.makeText(this, messagePopup.text, Toast.LENGTH_LONG).show()
            MessagePopup.LayoutFamily.SNACKBAR ->
                Snackbar.make(findViewById<android.view.View>(android.R.id.content)!!, messagePopup.text, Snackbar.LENGTH_LONG).show()
        }
    }
}
