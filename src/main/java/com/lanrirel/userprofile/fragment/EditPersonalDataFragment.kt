/*
 * Shows a form for editing a user's fiscal code, name, surname and a resident checkbox, and saves
 * them through EditPersonalDataViewModel. onCreateView inflates and binds the layout, which
 * formBinding needs before any other use. onViewCreated then reads the parent navigation code,
 * sends users without a named team to login, fills the inputs from the profile and wires the save
 * button, checkbox and back actions. On save, each field is checked by a pair of inner validators
 * that show or clear an error on their own input, and each passing value is pushed to the view
 * model before the next field is checked.
 */
package com.lanrirel.userprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseScreenFragment
import com.lanrirel.userprofile.R as BaseUiR
import com.google.android.material.textfield.TextInputLayout
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.model.NavigationEntry
import com.lanrirel.userprofile.R
import app.ui.binding5.CheckboxFormBinding as FragmentEditPersonalDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import event.EventFlow
import app.extensions.hideKeyboard
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import com.lanrirel.domain.baseui.event.PopupEvent
import app.result.Result
import inputfield.InputFeedback as FieldErrors
import validation.FieldValidation
import validation.FieldValidator
import app.userprofile.EditPersonalDataViewModel

/**
 * Hilt injects eventFlow; BaseScreenFragment, named in the annotation, is reached through the
 * Hilt_EditPersonalDataFragment superclass.
 */
@AndroidEntryPoint(BaseScreenFragment::class)
class EditPersonalDataFragment : Hilt_EditPersonalDataFragment() {

    /**
     * Set in onViewCreated from the "parentNavigationEntryCode" argument, or 0 when it is absent,
     * and read only by navigateBack to choose where back goes.
     */
    private var navigationEntryCode: Int = 0
    @Inject
    lateinit var eventFlow: EventFlow
    /**
     * Read by both fiscal code validators; while it is false an empty fiscal code passes both of
     * them.
     */
    private var fiscalCodeRequired = false

    private val screenName = "EditPersonalData"

    private val viewModel: EditPersonalDataViewModel by viewModels()

    /**
     * This only holds after onCreateView has assigned viewBinding to the inflated layout.
     */
    private val formBinding: FragmentEditPersonalDataBinding
        get() = (viewBinding as FragmentEditPersonalDataBinding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is the base class field that formBinding casts, so it must be assigned here
        // before the lines below use formBinding.
        viewBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_edit_personal_data,
                container,
                false
        )

        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // refresh the views.
        formBinding.lifecycleOwner = viewLifecycleOwner
        formBinding.viewModel = viewModel

        return formBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments ?: Bundle()
        // navigateBack maps this code through NavigationEntry.findByCode, so a missing argument
        // falls to whatever code 0 maps to.
        navigationEntryCode = args.getInt("parentNavigationEntryCode", 0)

        // This runs on every emission. A user who is not logged in (no named team) is sent to the
        // login, which comes back here once logged in.
        viewModel.userDetailState.observe(viewLifecycleOwner) { user ->
            if (!user.hasNamedTeam) {
                router.openLoginWithOptions(
                        goBackOnClose = false,
                        goBackOnLoginSuccessfull = true
                )
            }
        }

        viewModel.gamerProfileState.observeOnce(viewLifecycleOwner) { profile ->
            formBinding.apply {
                // inputFirst holds the fiscal code, inputSecond the name and inputThird the
                // surname; the validators and layouts below use the same pairing.
                inputFirst.setText(profile.fiscalCode)
                inputSecond.setText(profile.name)
                inputThird.setText(profile.surname)
            }
        }

        formBinding.actionButton.setOnSafeClickListener {
            // each field is validated only once the previous one has passed
            val name = validateName(formBinding.layoutSecond)
            if (!name.first) return@setOnSafeClickListener
            // The name reaches the view model here even if a later field fails, so a failed save
            // can leave earlier fields already updated.
            viewModel.updateName(name.second.trim())

            val surname = validateSurname(formBinding.layoutThird)
            if (!surname.first) return@setOnSafeClickListener
            viewModel.updateSurname(surname.second.trim())

            val fiscalCode = validateFiscalCode(formBinding.layoutFirst)
            if (!fiscalCode.first) return@setOnSafeClickListener
            viewModel.updateFiscalCode(fiscalCode.second.trim())

            if (listOf(name, surname, fiscalCode).all { it.first }) {

                formBinding.root.hideKeyboard()

                // saveGamerProfile may return null, in which case nothing is observed and no popup
                // appears; the observer is tied to the view lifecycle.
                viewModel.saveGamerProfile()?.observe(viewLifecycleOwner) { result ->

                    if (result is Result.Success<*>) {
                        eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(BaseUiR.string.changes_saved))))
                        navigateBack()
                    } else if (result is Result.Fail) {
                        // Any result that is neither Success nor Fail is ignored, so the screen
                        // stays open without a message.
                        eventFlow.emitEvent(PopupEvent(MessagePopup.error(result.describe(requireContext()))))
                    }
                }
            }
        }

        // The initial state is set before the listener is attached, so it does not call
        // updateConsent. It is checked only when resident is exactly true, and missing original
        // data leaves it unchecked.
        formBinding.termsCheckBox.isChecked = viewModel.getOriginalData()?.resident == true
        formBinding.termsCheckBox.setOnCheckedChangeListener { _, value ->
            viewModel.updateConsent(value)
        }

        // The toolbar and the back press both go through navigateBack, so they lead to the same
        // destination.
        formBinding.toolbar.setNavigationOnClickListener { navigateBack() }
        onBackPressed {
            navigateBack()
            true
        }
    }

    override val logTag: String get() = screenName

    // validates that input is valid and shows/clears the respective error message
    private fun validateFiscalCode(
        layout: TextInputLayout
    ): Pair<Boolean, String> {

        // Validators run in the listed order; the code treats the Pair's first value as pass or
        // fail and its second as the field text.
        return FieldValidation.validate(
                layout,
                FiscalCodeRequiredValidator(getString(R.string.error_fiscal_code_required)),
                FiscalCodeFormatValidator(getString(R.string.error_fiscal_code_format))
        )
    }

    private fun validateName(
        layout: TextInputLayout
    ): Pair<Boolean, String> {

        // An empty name passes both validators, so a blank name is accepted and saved as an empty
        // string after trimming.
        return FieldValidation.validate(
                layout,
                NameLengthValidator(getString(R.string.error_name_length)),
                NameCharsValidator(getString(R.string.error_name_format))
        )
    }

    private fun validateSurname(
        layout: TextInputLayout
    ): Pair<Boolean, String> {

        return FieldValidation.validate(
                layout,
                SurnameLengthValidator(getString(R.string.error_surname_length)),
                SurnameCharsValidator(getString(R.string.error_surname_format))
        )
    }

    private fun navigateBack() {

        // Coming from PREDICTIONS_LIST goes to the dashboard with the back stack cleared; any
        // other entry, including an unknown code, just pops this screen.
        when (NavigationEntry.findByCode(navigationEntryCode)) {
            NavigationEntry.PREDICTIONS_LIST -> router.navigateToDashboard(clearBackStack = true)

            else -> findNavController().popBackStack()
        }
    }

    private inner class FiscalCodeRequiredValidator(message: String)
        : FieldValidator(message) {

        override fun validate(value: String): Boolean {
            // Only an empty or all-whitespace value fails, and only while fiscalCodeRequired is
            // true; for example "  " trims to empty and shows the error.
            return if (fiscalCodeRequired && value.trim().isEmpty()) {
                FieldErrors.showError(formBinding.inputFirst, requireContext())
                false
            }
            else {
                FieldErrors.clearError(formBinding.inputFirst, requireContext())
                true
            }
        }

    }

    private inner class FiscalCodeFormatValidator(message: String)
        : FieldValidator(message) {

        override fun validate(value: String): Boolean {
            // Because matches needs the whole trimmed string to fit, the input must be either one
            // 16-character code of the pattern shown or exactly 11 digits; for example
            // "12345678901" passes and "1234567890" with 10 digits fails.
            val matches = value.trim().matches(
                    Regex("([A-Za-z]{6}[0-9lmnpqrstuvLMNPQRSTUV]{2}[abcdehlmprstABCDEHLMPRST]{1}[0-9lmnpqrstuvLMNPQRSTUV]{2}[A-Za-z]{1}[0-9lmnpqrstuvLMNPQRSTUV]{3}[A-Za-z]{1})\$|([0-9]{11})"))

            // The optional-empty case is checked before the regex, since an empty string never
            // matches and would otherwise show the error.
            return if (!fiscalCodeRequired && value.trim().isEmpty()) {
                FieldErrors.clearError(formBinding.inputFirst, requireContext())
                true
            } else if (matches) {
                FieldErrors.clearError(formBinding.inputFirst, requireContext())
                true
            } else {
                FieldErrors.showError(formBinding.inputFirst, requireContext())
                false
            }
        }

    }

    private inner class NameLengthValidator(message: String)
        : FieldValidator(message) {

        override fun validate(value: String): Boolean {
            // The length is taken after trimming, so " Al " has length 2 and fails, while "Ann"
            // has length 3 and passes; anything longer than 25 also fails.
            return if (value.trim().isNotEmpty() && value.trim().length in 3..25) {
                FieldErrors.clearError(formBinding.inputSecond, requireContext())
                true
            } else if (value.trim().isEmpty()) {
                FieldErrors.clearError(formBinding.inputSecond, requireContext())
                true
            } else {
                FieldErrors.showError(formBinding.inputSecond, requireContext())
                false
            }
        }

    }

    private inner class NameCharsValidator(message: String)
        : FieldValidator(message) {

        override fun validate(value: String): Boolean {
            // The trimmed name must consist only of characters from the class, which includes
            // ASCII letters, the listed accented vowels, an apostrophe and whitespace; "D'Angelo"
            // passes, while "Anna2" fails because of the digit.
            return if (value.trim().isNotEmpty() && value.trim().matches(
                            Regex("^[a-zA-Z-àèìòù'\\s]*\$")
                    )) {
                FieldErrors.clearError(formBinding.inputSecond, requireContext())
                true
            } else if (value.trim().isEmpty()) {
                FieldErrors.clearError(formBinding.inputSecond, requireContext())
                true
            } else {
                FieldErrors.showError(formBinding.inputSecond, requireContext())
                false
            }
        }

    }

    private inner class SurnameLengthValidator(message: String)
        : FieldValidator(message) {

        override fun validate(value: String): Boolean {
            // This is the same rule as the name length check but with a range of 3..35, so a
            // 30-character surname passes where a 30-character name would fail.
            return if (value.trim().isNotEmpty() && value.trim().length in 3..35) {
                FieldErrors.clearError(formBinding.inputThird, requireContext())
                true
            } else if (value.trim().isEmpty()) {
                FieldErrors.clearError(formBinding.inputThird, requireContext())
                true
            } else {
                FieldErrors.showError(formBinding.inputThird, requireContext())
                false
            }
        }

    }

    private inner class SurnameCharsValidator(message: String)
        : FieldValidator(message) {

        override fun validate(value: String): Boolean {
            // This uses the same character class as NameCharsValidator, but the error is shown on
            // inputThird.
            return if (value.trim().isNotEmpty() && value.trim().matches(
                            Regex("^[a-zA-Z-àèìòù'\\s]*\$")
                    )) {
                FieldErrors.clearError(formBinding.inputThird, requireContext())
                true
            } else if (value.trim().isEmpty()) {
                FieldErrors.clearError(formBinding.inputThird, requireContext())
                true
            } else {
                FieldErrors.showError(formBinding.inputThird, requireContext())
                false
            }
        }

    }

    companion object

}
