/*
 * Routes an incoming link to the matching app screen. onCreate passes the intent's data URI to the
 * view model's doPrepare and observes the returned LiveData. onPrepareResult then either clears
 * the loading indicator and dispatches the decoded DynamicLinkData by its action, or shows the
 * failure text and finishes. Each action handler parses the link's data map into its own model.
 * When parsing gives null, the handler shows a generic error toast and finishes. Most handlers
 * then read the first UserDetail in lifecycleScope and, based on hasNamedTeam, either open the
 * target screen through getNavigator() or show a toast and finish.
 */
package com.lanrirel.willy.feature.dynamiclink

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.account.AccountActivationModel
import app.account.ConfirmEmailChangeModel
import app.extensions.observeOnce
import app.logging2.AppLog
import app.result.Result
import app.user.UserDetail
import com.lanrirel.onboarding.model.ResetPasswordModel
import com.lanrirel.willy.R
import com.lanrirel.willy.feature.dynamiclink.model.DynamicLinkAction
import com.lanrirel.willy.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import databinding.HandleDynamicLinkBinding
import dynamiclink.DynamicLinkData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import garvivik.JoinGarviVikModel
import userdetail.LoadingIndicator

@AndroidEntryPoint(BaseActivity::class)
class HandleDynamicLinkActivity : Hilt_HandleDynamicLinkActivity() {

    override val logTag: String = "HandleDynLinkAct"

    override val fallbackLogTag: String? = null

    private lateinit var binding: HandleDynamicLinkBinding

    private val viewModel: HandleDynamicLinkViewModel by viewModels()

    /**
     * Each handler reads only the first emission of this stream, so later changes to the user do
     * not affect a link already being handled.
     */
    @Inject
    lateinit var userDetail: Flow<UserDetail>

    /**
     * Activation continues only for a user with a named team whose username equals the link's username.
     * Every other outcome shows a toast and finishes the activity.
     */
    private fun handleAccountActivation(data: Map<String, String>) {
        // A null model means the map did not yield usable data. The whole map is then logged, a
        // generic toast is shown and the activity finishes before any coroutine starts.
        val au = AccountActivationModel.fromMap(data)
        if (au == null) {
            AppLog.errorWithThrowable(
                logTag,
                IllegalArgumentException("impossibile gestire l'azione di attivazione account per incongruenza dei dati in input: $data")
            )
            val msg = getString(R.string.error_generic)
            showToast(msg)
            finish()
            return
        }

        // The work is launched in lifecycleScope because first() suspends until userDetail emits,
        // and it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val userDetail = userDetail.first()
            if (!userDetail.hasNamedTeam) {
                val msg =
                    getString(R.string.info_user_needs_to_create_a_named_team_for_continuing)
                showToast(msg)
                // A user without a named team is sent to login and this activity finishes, so
                // activation is not attempted.
                getNavigator().openLogin(this@HandleDynamicLinkActivity)
                finish()
            } else {
                if (userDetail.username != au.username) {
                    val msg = getString(
                        R.string.error_account_activation_failed_username_mismatch,
                        au.username
                    )
                    showToast(msg)
                    finish()
                } else {
                    // Within this method, only this branch leaves the activity open. The code and
                    // username from the link are passed on unchanged.
                    getNavigator().openAccountActivation(this@HandleDynamicLinkActivity, au.code, au.username)
                }
            }
        }
    }

    private fun handleChangeEmail(data: Map<String, String>) {
        val cec = ConfirmEmailChangeModel.fromMap(data)
        if (cec == null) {
            AppLog.errorWithThrowable(
                logTag,
                IllegalArgumentException("impossibile gestire l'azione di cambio email per incongruenza dei dati in input: $data")
            )
            val msg = getString(R.string.error_generic)
            showToast(msg)
            finish()
            return
        }

        lifecycleScope.launch {
            val userDetail = userDetail.first()
            // This is the same named-team gate as account activation, but no username comparison
            // is made before the email confirmation opens.
            if (!userDetail.hasNamedTeam) {
                val msg =
                    getString(R.string.info_user_needs_to_create_a_named_team_for_continuing)
                showToast(msg)
                getNavigator().openLogin(this@HandleDynamicLinkActivity)
                finish()
            } else {
                getNavigator().openChangeEmailConfirmation(this@HandleDynamicLinkActivity, cec.code, cec.email)
            }
        }
    }

    private fun handleDynamicLink(dynamicLink: DynamicLinkData) {

        AppLog.info(logTag, "handleDynamicLink $dynamicLink")

        // Each action passes the link's raw data map to its handler, which does its own parsing
        // and error handling.
        when (dynamicLink.action) {
            DynamicLinkAction.ACCOUNT_ACTIVATION -> this@HandleDynamicLinkActivity.handleAccountActivation(dynamicLink.data)
            DynamicLinkAction.RESET_PASSWORD -> this@HandleDynamicLinkActivity.handleResetPassword(dynamicLink.data)
            DynamicLinkAction.JOIN_GARVIVIK -> this@HandleDynamicLinkActivity.handleJoinGarviVik(dynamicLink.data)
            DynamicLinkAction.CHANGE_EMAIL -> this@HandleDynamicLinkActivity.handleChangeEmail(dynamicLink.data)
        }

    }

    private fun handleJoinGarviVik(data: Map<String, String>) {
        val jm = JoinGarviVikModel.fromMap(data)
        if (jm == null) {
            AppLog.errorWithThrowable(
                logTag,
                IllegalArgumentException("impossibile gestire l'azione di join minilegaue per incongruenza dei dati in input: $data")
            )
            val msg = getString(R.string.error_generic)
            showToast(msg)
            finish()
            return
        }

        // Unlike the other handlers, joining does not read userDetail. The id and name parsed from
        // the link go straight to the navigator.
        lifecycleScope.launch {
            getNavigator().openJoinGarviVik(this@HandleDynamicLinkActivity, jm.garviVikId, jm.garviVikName)
        }
    }

    private fun handleResetPassword(data: Map<String, String>) {
        val rpm = ResetPasswordModel.fromMap(data)
        if (rpm == null) {
            AppLog.errorWithThrowable(
                logTag,
                IllegalArgumentException("impossibile gestire l'azione di reset password per incongruenza dei dati in input: $data")
            )
            val msg = getString(R.string.error_generic)
            showToast(msg)
            finish()
            return
        }

        lifecycleScope.launch {
            val userDetail = userDetail.first()
            // This check is the reverse of the other handlers: reset is offered only to a user
            // without a named team. A user with one gets the unavailable toast and the activity
            // finishes.
            if (userDetail.hasNamedTeam) {
                val msg = getString(R.string.info_reset_password_unavailable)
                showToast(msg)
                finish()
            } else {
                getNavigator().openResetPassword(this@HandleDynamicLinkActivity, rpm.code, rpm.username)
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HandleDynamicLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // intent.data may be null and is passed on as is. The view model sets the returned
        // LiveData at most once, and the observer is bound to this activity's lifecycle.
        viewModel.doPrepare(intent.data).observeOnce(this) {
            onPrepareResult(this@HandleDynamicLinkActivity, it)
        }
    }

    companion object {
        /**
         * The activity is received explicitly because this function lives in the companion object.
         * Every result is logged first. A Success must carry non-null DynamicLinkData, otherwise
         * the !! or the cast throws, and results that are neither Success nor Fail cause nothing
         * further.
         */
        private fun onPrepareResult(activity: HandleDynamicLinkActivity, result: Result<*>) {
            AppLog.info(activity.logTag, "doPrepare result is ${result.describe(activity)}")
            when (result) {
                is Result.Success<*> -> {
                    // The loading indicator is cleared only on success. On Fail the activity
                    // finishes instead.
                    LoadingIndicator.setLoading(activity, false)
                    activity.handleDynamicLink(result.data!! as DynamicLinkData)
                }
                is Result.Fail -> {
                    activity.showToast(result.describe(activity))
                    activity.finish()
                }
                else -> {
                }
            }
        }

    }

}
