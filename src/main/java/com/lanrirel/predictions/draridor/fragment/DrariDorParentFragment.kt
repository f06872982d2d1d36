package com.lanrirel.predictions.draridor.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import lannerio.PredictionStepsPagerAdapter
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.error.HandledErrorTypes
import com.lanrirel.domain.model.NavigationEntry
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.predictions.R
import app.ui.binding4.StepSelectorBindingBase
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionInconsistencyType
import dialog.showDialogIfActive
import event.EventFlow
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import app.prediction.ui.getMessageRes
import app.prediction.ui.getTitleRes
import app.logging2.AppLog
import com.lanrirel.domain.baseui.event.PopupEvent
import app.result.Result
import app.base.BaseScreenFragment
import app.user.UserDetail
import app.predictions.legend.DrariDorParentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.lanrirel.domain.R as DomainR

@AndroidEntryPoint(BaseScreenFragment::class)
class DrariDorParentFragment : Hilt_DrariDorParentFragment() {

    companion object {
        /**
         * This must match the argument name used when navigating to this fragment.
         */
        private const val KEY_CATEGORY = "predictionCategory"
    }

    override val logTag = "FRA_PredWizParent"

    /**
     * Each key must match both the dialog that sends it and the listener registered in onCreate.
     */
    private val goBackRequestKey = "GO_BACK_REQUEST_KEY"
    private val dataNotValidRequestKey = "DATA_NOT_VALID_REQUEST_KEY"
    private val userNotFoundRequestKey = "USER_NOT_FOUND_REQUEST_KEY"
    private val compilePersonalDataRequestKey = "COMPILE_PERSONAL_DATA_REQUEST_KEY"

    private var isResultPending = false

    /**
     * Scoped to the navigation graph, so every destination in prediction_wizard_graph shares this
     * instance while the graph is on the back stack.
     */
    private val viewModel: DrariDorParentViewModel by hiltNavGraphViewModels(R.id.prediction_wizard_graph)

    @Inject
    lateinit var eventFlow: EventFlow

    /**
     * Only read on the main thread, so the lazy needs no locking; reading it before arguments are
     * set throws.
     */
    private val category by lazy(LazyThreadSafetyMode.NONE) { readCategoryArgument() }

    private val stepBinding
        get() = viewBinding as StepSelectorBindingBase

    private val pager get() = stepBinding.pager

    /**
     * Handles navigation up in the navigation graph. If there are unsaved changes inside the viewModel
     * the action is intercepted and a dialog is shown.
     */
    private fun handleNavigateUp() {
        if (viewModel.hasUnsavedChanges()) {
            AppLog.instance.info(logTag, "${category.name} showing go back alert dialog")
            showGoBackDialog(this)
        } else {
            AppLog.instance.info(logTag, "${category.name} navigating up")
            findNavController().navigateUp()
        }
    }

    // Stops observing once the user has a named team; without a talent the router is notified
    private val submitObserver = object : Observer<UserDetail> {
        // The observer removes itself only after a named team is seen; until then every emission
        // is checked again.
        override fun onChanged(value: UserDetail) {
            if (value.hasNamedTeam) {
                viewModel.getUserDetailLiveData().removeObserver(this)
                if (!value.hasTalent) {
                    router.navigateToTalentSelection(true)
                }
            }
        }
    }

    /**
     * Handles the result of the go back dialog.
     * On confirm, an initial prediction deletes its saved model before navigating up.
     */
    private fun onCloseResult(requestKey: String, bundle: Bundle) {
        val buttonPressed = bundle.getInt("buttonPressed")

        when (buttonPressed) {
            // Only button 2 closes the wizard; any other value, including 0 when the key is
            // missing, keeps it open.
            2 -> {
                if (category == PredictionCategory.INITIAL) {
                    AppLog.instance.info(logTag, "close initial prediction parent fragment")
                    // Navigation up waits until the deletion reports back, and the result is
                    // ignored, so a failed delete still closes the wizard.
                    viewModel.doDeletePossibleSavedModel().observe(viewLifecycleOwner, ::popBackOnResult)
                } else {
                    AppLog.instance.info(logTag, "close daily prediction parent fragment")
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * The result data is not used.
     */
    private fun popBackOnResult(result: Result<*>) {
        findNavController().navigateUp()
    }

    /**
     * Handles the user not found pressed button.
     */
    private fun onUserNotFoundResult(requestKey: String, bundle: Bundle) {
        // The dialog has a single OK button, so the session restarts whatever the bundle holds.
        router.openLoginWithOptions(true, true)
    }

    /**
     * Handles the action to compile personal data if the user forgot to do that.
     */
    private fun onCompilePersonalDataResult(requestKey: String, bundle: Bundle) {
        // Any value other than 1 or 2 leaves the screen as it is.
        when (bundle.getInt("buttonPressed")) {
            1 -> router.openNavigationEntry(NavigationEntry.PREDICTIONS_LIST)
            2 -> findNavController().navigateUp()
        }
    }

    /**
     * Occurs when the user clicks on the next button. This method will handle the process of
     * evaluating the current input and either change the view pager item or send the values to the
     * server.
     * @param v The next button
     */
    private fun onNextClicked(v: View) {
        // Without a loaded model or a selected step the click does nothing.
        val predictionModel = viewModel.getPredictionModel() ?: return
        val currentStep = viewModel.getCurrentStep() ?: return
        // A true first element means the step passed its check; otherwise the second element
        // carries the inconsistency type, and it may be null.
        val inconsistencyResult = currentStep.checkInconsistency(predictionModel.setOfPredictions)

        if (inconsistencyResult.first) {
            // The last index is getTotalSteps() - 1; with 3 steps, items 0 and 1 advance and item
            // 2 sends the predictions.
            if (pager.currentItem < viewModel.getStepCount() - 1) {
                // Not last page
                AppLog.instance.info(logTag, "${category.name} clicked on next button: going to item in position ${pager.currentItem + 1}")
                pager.setCurrentItem(pager.currentItem + 1)
            } else {
                // Last page, sending
                AppLog.instance.info(logTag, "${category.name} clicked on next button: trying to send predictions")
                when (category) {
                    PredictionCategory.INITIAL -> analytics.logEvent("event_initial_predictions_tap")
                    PredictionCategory.DAILY -> analytics.logEvent("event_daily_predictions_tap")
                }

                // A null from sendModel() means nothing is sent and no result will arrive.
                viewModel.doSendModel()?.observe(viewLifecycleOwner) {
                    onSendResult(it)
                }
            }
        } else {
            AppLog.instance.error(logTag, "${category.name} clicked on next button: inconsistency found ${inconsistencyResult.second}")

            // When no inconsistency type is given, the failure is only logged and no dialog
            // appears.
            inconsistencyResult.second?.let { type -> showInconsistencyDialog(this, type) }
        }
    }

    /**
     * Handles the action to execute after the result from [viewModel.sendModel]
     */
    private fun onSendResult(result: Result<*>) {
        AppLog.instance.info(logTag, "${category.name} send result is ${result.describe()}")

        when (result) {
            is Result.Success -> {
                // successfully sent
                eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(DomainR.string.predictions_sent_message))))

                // When canSubmit() is true, the wizard stays open behind the personal data dialog
                // and its answer decides where to go.
                if (viewModel.canSubmit()) {
                    showCompilePersonalDataDialog(this)
                } else {
                    findNavController().navigateUp()
                }
            }

            is Result.Fail -> {
                // This dialog cannot be cancelled, so its only button always leads to a session
                // restart.
                if (result.hasErrorCode(HandledErrorTypes.USER_NOT_FOUND)) {
                    showUserNotFoundDialog(this)
                } else {
                    val popupData = MessagePopup.error(result.describe(requireContext()))
                    eventFlow.emitEvent(PopupEvent(popupData))
                }
            }

            else -> {}
        }
    }

    /**
     * Called when user presses the back button at the time this fragment is in front
     * @return always true, the event is consumed in this fragment
     */
    private fun onBackPressedCallback(): Boolean {
        AppLog.instance.info(logTag, "${category.name} on back pressed")
        handleNavigateUp()
        // Returning true stops the back press from reaching other handlers.
        return true
    }

    /**
     * Handles the initial result of data fetching from the backend
     */
    private fun onInitialLoadResult(result: Result<*>) {
        // Success needs no action here, because the steps arrive through wizardWithPredictions.
        if (result.isFailure()) {
            AppLog.instance.error(logTag, "initialLoadResult ${result.describe()}...navigating up")
            findNavController().navigateUp()
        }
    }

    /**
     * Handles the loaded steps and prediction model
     * @param wizardWithPredictions A pair whose first element holds the steps to be used by the view pager
     */
    private fun onStepsLoaded(wizardWithPredictions: Pair<PredictionDataModel, *>) {
        val predictionDataModel = wizardWithPredictions.first

        pager.adapter = PredictionStepsPagerAdapter(this@DrariDorParentFragment, predictionDataModel.listOfSteps)
        // The indicator and selected step are synced to the current item as soon as the adapter is
        // set, without waiting for a page change.
        updateStepIndicator(pager.currentItem)
        viewModel.selectStep(pager.currentItem)
    }

    /**
     * Occurs when the user clicks on the close button
     * @param view The close button
     */
    private fun onCloseClicked(view: View) {
        AppLog.instance.info(logTag, "clicked on close button")
        handleNavigateUp()
    }

    /**
     * Occurs when the user clicks on the previous button. The view pager will go to the previous page.
     * @param view The previous button
     */
    private fun onPreviousClicked(view: View) {
        AppLog.instance.info(logTag, "${category.name} clicked on previous button: going back " +
                "to item in position ${pager.currentItem - 1}")
        // ViewPager2 clamps an out-of-range index, so on item 0 this stays on the first page.
        pager.setCurrentItem(pager.currentItem - 1)
    }

    /**
     * Reads the category fragment argument and returns it
     * @return The prediction category
     */
    private fun readCategoryArgument(): PredictionCategory {
        // Throws if no arguments are present or the category key is absent.
        return requireArguments().getSerializable(KEY_CATEGORY) as PredictionCategory
    }

    /**
     * Shows the current step and the number of steps in the step indicator at the top of the screen
     * @param currentStepPosition The current step in the step indicator
     */
    @SuppressLint("SetTextI18n")
    private fun updateStepIndicator(currentStepPosition: Int) {
        val stepsCount = viewModel.getStepCount()
        // Positions are zero-based, so item 0 of 4 shows "1/4".
        val position = currentStepPosition + 1
        val stepIndicatorText = "${position}/${stepsCount}"
        stepBinding.titleText.text = stepIndicatorText
        stepBinding.titleText.contentDescription = getString(R.string.step_indicator_description, position, stepsCount)
    }

    private fun showUserNotFoundDialog(context: BaseScreenFragment) {
        val builder = AlertDialogFragment.Builder(
            requestKey = userNotFoundRequestKey,
            type = AlertDialogFragment.Type.OK,
            title = getString(R.string.user_not_found_title),
            message = getString(R.string.user_not_found_message),
            cancelable = false,
        )
        context.showDialogIfActive(AlertDialogFragment.newInstance(builder), "AlertDialogFragment")
    }

    private fun showCompilePersonalDataDialog(context: BaseScreenFragment) {
        // Not cancellable, so the answer always arrives through compilePersonalDataRequestKey.
        val builder = AlertDialogFragment.Builder(
            requestKey = compilePersonalDataRequestKey,
            type = AlertDialogFragment.Type.OK_CANCEL,
            title = getString(R.string.compile_personal_data_title),
            message = getString(R.string.compile_personal_data_message),
            cancelable = false,
        )
        context.showDialogIfActive(AlertDialogFragment.newInstance(builder), "AlertDialogFragment")
    }

    private fun showInconsistencyDialog(context: BaseScreenFragment, inconsistencyType: PredictionInconsistencyType) {
        val builder = AlertDialogFragment.Builder(
            requestKey = dataNotValidRequestKey,
            type = AlertDialogFragment.Type.OK,
            title = getString(inconsistencyType.getTitleRes()),
            message = getString(inconsistencyType.getMessageRes()),
            cancelable = true,
            neutralButton = getString(R.string.inconsistency_dialog_button),
        )
        context.showDialogIfActive(AlertDialogFragment.newInstance(builder), "AlertDialogFragment")
    }

    private fun showGoBackDialog(context: BaseScreenFragment) {
        // Not cancellable, so the user must choose and onCloseResult always receives a button.
        val builder = AlertDialogFragment.Builder(
            requestKey = goBackRequestKey,
            type = AlertDialogFragment.Type.CUSTOM,
            title = getString(R.string.go_back_title),
            message = getString(R.string.go_back_message),
            cancelable = false,
            positiveButtonText = getString(R.string.go_back_yes),
            negativeButtonText = getString(R.string.go_back_no),
        )
        context.showDialogIfActive(AlertDialogFragment.newInstance(builder), "AlertDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are registered in onCreate so dialog results still reach this fragment after
        // it is recreated.
        setFragmentResultListener(goBackRequestKey) { requestKey: String, bundle: Bundle ->
            onCloseResult(requestKey, bundle)
        }

        setFragmentResultListener(userNotFoundRequestKey) { requestKey: String, bundle: Bundle ->
            onUserNotFoundResult(requestKey, bundle)
        }

        setFragmentResultListener(compilePersonalDataRequestKey) { requestKey: String, bundle: Bundle ->
            onCompilePersonalDataResult(requestKey, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate<StepSelectorBindingBase>(
                inflater, R.layout.fragment_prediction_wizard_parent, container, false
            )
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        stepBinding.lifecycleOwner = viewLifecycleOwner
        stepBinding.setViewModel(viewModel)
        return stepBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first emission is handled; later load results do not navigate.
        viewModel.getSubmitResultsLiveData().observeOnce(viewLifecycleOwner, ::onInitialLoadResult)

        // Swiping is disabled so a page can only be left through the next button, which runs the
        // inconsistency check first.
        pager.isUserInputEnabled = false
        pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // Configure page change callback to notify current page change if the selection is changed.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateStepIndicator(position)
                viewModel.selectStep(this@DrariDorParentFragment.pager.currentItem)
            }
        })

        // Observe observable prediction data and begin to attach data when it becomes ready
        viewModel.getWizardWithPredictions().observeOnce(viewLifecycleOwner, ::onStepsLoaded)

        // Configure references and listeners
        stepBinding.backButton.setOnSafeClickListener(onSafeClick = ::onCloseClicked)
        // secondStep acts as the previous button and firstStep as the next button.
        stepBinding.secondStep.setOnClickListener(::onPreviousClicked)
        stepBinding.firstStep.setOnClickListener(::onNextClicked)
        onBackPressed { onBackPressedCallback() }

        // Bound to the view lifecycle, so the observer is also removed when the view is destroyed.
        viewModel.getUserDetailLiveData().observe(viewLifecycleOwner, submitObserver)
    }

    override val isSavedStateEnabled: Boolean
        // Saved state is kept only while isResultPending is true.
        get() = isResultPending
}
