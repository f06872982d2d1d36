/*
 * Drives a screen for an account whose email is not yet confirmed. The mode stored in the saved
 * state chooses between activating the account and confirming an email change, and the argument
 * model for either is read from the same saved state. Both automatic actions wait on the user
 * detail flow for a real user with a named team, then make one use case call whose result goes to
 * resultLiveData. They share pendingJob, so only one runs at a time, while resending the
 * confirmation email is gated separately by resendJob.
 */
package onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountActivationModel
import app.account.ConfirmEmailChangeModel
import app.menu3.LogoutUseCase
import app.menu3.createLogoutDelegate
import app.onboarding.ActivateAccountUseCase
import app.onboarding.ConfirmEmailChangeUseCase
import app.onboarding.ResendActivationUseCase
import app.repository.UserRepository
import app.result.Result
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.onboarding.fragment.EmailNotConfirmedFragment
import com.lanrirel.ui.delegate.createProgressBarDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class EmailNotConfirmedViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    logout: LogoutUseCase,
    private val userRepository: UserRepository,
    private val userDetail: Flow<UserDetail>
) : BaseViewModel("EmailNotConfirmed", viewModelHelper) {

    /**
     * Holds the running resend request; doResendConfirmationEmail refuses to start another while
     * this is active.
     */
    private var resendJob: Job? = null
    /**
     * Holds the running activation or email change request. Both modes share it, so a second
     * trigger is dropped while one is in flight.
     */
    private var pendingJob: Job? = null

    /**
     * Caches the latest user so doResendConfirmationEmail can read it synchronously through value.
     * It stays null until the flow has emitted while the LiveData is observed.
     */
    private val userDetailLiveData = userDetail.asLiveData()
    val progressBar by createProgressBarDelegate()
    val logoutHandler by createLogoutDelegate(logout)
    private val resultLiveData = MutableLiveData<Result<*>>()

    /**
     * A missing "mode" entry falls back to the account activation code, so a screen opened without
     * a mode behaves as activation.
     */
    private val mode = EmailNotConfirmedFragment.Mode.fromCode(
        state["mode"] ?: EmailNotConfirmedFragment.Mode.ACCOUNT_ACTIVATION.code
    )

    /**
     * Built on first use only, without locking. The use cases are only reached from viewModelScope
     * coroutines, which use the main dispatcher.
     */
    private val activationUseCase by lazy(LazyThreadSafetyMode.NONE) {
        ActivateAccountUseCase(userRepository)
    }

    private val changeEmailUseCase by lazy(LazyThreadSafetyMode.NONE) {
        ConfirmEmailChangeUseCase(userRepository)
    }

    private val resendUseCase by lazy(LazyThreadSafetyMode.NONE) {
        ResendActivationUseCase(userRepository)
    }

    init {
        collectAppResourcesState()
    }

    override suspend fun onResourcesUnavailable() {
        when (mode) {
            EmailNotConfirmedFragment.Mode.ACCOUNT_ACTIVATION -> {
                // If the saved state holds no activation argument, fromState yields null and
                // nothing is started.
                AccountActivationModel.fromState(state)?.let { arg ->
                    viewModelScope.launch {
                        // Suspends until the flow emits a user whose id is not a placeholder. A
                        // user without a named team becomes null, and the request is skipped.
                        val user = userDetail.first { !it.isPlaceholderId }.takeIf { it.hasNamedTeam }
                        if (user != null) {
                            // An already verified user needs no activation, so neither the request
                            // nor the progress bar is started.
                            if (!user.isVerified) {
                                // Skip while another user action is still running
                                if (pendingJob?.isActive != true) {
                                    progressBar.setLoading(true)
                                    pendingJob = viewModelScope.launch {
                                        val result = activationUseCase.activateAccount(user.token, user.fantacalcioId, arg)
                                        // If the scope was cancelled while the request ran, this
                                        // throws, and neither the result nor the progress bar is
                                        // updated.
                                        ensureActive()
                                        resultLiveData.value = result
                                        progressBar.setLoading(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            EmailNotConfirmedFragment.Mode.CHANGE_EMAIL -> {
                ConfirmEmailChangeModel.fromState(state)?.let { arg ->
                    viewModelScope.launch {
                        val user = userDetail.first { !it.isPlaceholderId }.takeIf { it.hasNamedTeam }
                        if (user != null) {
                            // Skip while another user action is still running
                            if (pendingJob?.isActive != true) {
                                progressBar.setLoading(true)
                                // Unlike activation, this runs without checking isVerified, so a
                                // verified user can still confirm an email change.
                                pendingJob = viewModelScope.launch {
                                    val result = changeEmailUseCase.confirmEmailChange(user.token, user.fantacalcioId, arg)
                                    ensureActive()
                                    resultLiveData.value = result
                                    progressBar.setLoading(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the two automatic actions post here. Resend results go to the LiveData returned by
     * doResendConfirmationEmail.
     */
    fun getResultLiveData(): LiveData<Result<*>> = resultLiveData

    fun getUserDetailLiveData() = userDetailLiveData

    /**
     * Each call returns a new LiveData, so the caller must observe the returned instance to see
     * the outcome of that request.
     */
    fun doResendConfirmationEmail(): LiveData<Result<*>>? {
        // Returns null while a previous resend is still running
        return if (resendJob?.isActive != true) {
            MutableLiveData<Result<*>>().apply {
                // Reads the last cached user. If none has arrived yet, or its token is null or
                // empty, the Fail is posted at once and no request is sent.
                userDetailLiveData.value?.takeIf { !it.token.isNullOrEmpty() }?.let {
                    progressBar.setLoading(true)
                    resendJob = viewModelScope.launch {
                        // Uses the token and id of the user cached at call time, even if a newer
                        // user arrives while the request runs.
                        val result = resendUseCase.resendActivation(it.token, it.fantacalcioId)
                        ensureActive()
                        value = result
                        progressBar.setLoading(false)
                    }
                } ?: Result.Fail(message = "Invalid token").let {
                    value = it
                }
            }
        } else {
            null
        }
    }
}
