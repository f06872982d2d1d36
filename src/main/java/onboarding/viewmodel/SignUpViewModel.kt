package onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.SignupRequest
import app.onboarding.SignupUseCase
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import delegate.ProgressBarDelegate
import delegate.ProgressBarDelegateFactory
import delegate.ProgressBarHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * A [BaseViewModel] implementation that gives access to the
 * "signup" use case.
 *
 * @param state the associated state for this view model
 * @param viewModelHelper a common helper which contains instances that may be used by several view models.
 * @param signup a [SignupUseCase] instance that will be used to delegate signup action
 *
 * */
@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val signup: SignupUseCase,
) : BaseViewModel(
    name = "SignUp",
    viewModelHelper = viewModelHelper
) {
    private val progressBarDelegate: ProgressBarDelegate =
        ProgressBarDelegateFactory.create()
    val progressBar: ProgressBarHandler by progressBarDelegate
    private var job: Job? = null
    /**
     * doSignup never writes this. Its progress goes through progressBar.
     */
    val loading = MutableLiveData(false)
    val marketingOptIn = MutableLiveData(false)


    /**
     * Starts signup routine.
     *
     * @param request signup request. Note that the "marketing" field will ignore what was
     * send in parameter. Marketing opt in should be set in [marketingOptIn]
     * instead.
     *
     * @return a new [LiveData] which will publish the signup result, or null
     * if a signup is already in progress.
     */
    fun doSignup(request: SignupRequest): LiveData<Result<*>>? {
        // A signup still in flight makes this return null instead of sending a second request.
        if (job?.isActive == true) {
            return null
        }

        progressBar.setLoading(loading = true)
        val result = MutableLiveData<Result<*>>()
        // This overwrites the caller's request before launch, so later changes to marketingOptIn
        // don't affect this signup. An unset value counts as false.
        request.marketing = marketingOptIn.value ?: false
        job = viewModelScope.launch {
            val signupResult = signup.signup(request)
            // publish only while the scope is still active
            ensureActive()
            result.value = signupResult
            progressBar.setLoading(false)
        }
        return result
    }
}
