/*
 * Shows a three-field password change form and submits it through the view model. When the action
 * button is tapped, the current and new password fields are checked in that order. Each trimmed
 * value goes into the view model as soon as its field passes, and then the repeat field is
 * compared with the new one. Only when all checks pass does it hide the keyboard and observe the
 * result of doEditPassword, showing a success popup and navigating back, or an error popup built
 * from the failure. Each inner validator reads other inputs through binding and sets or clears the
 * error state on its own input.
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
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.userprofile.R
import app.ui.binding5.FormAlternateBinding as FragmentEditPasswordBinding
import com.lanrirel.userprofile.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import event.EventFlow
import app.extensions.hideKeyboard
import app.extensions.setOnSafeClickListener
import inputfield.clearError
import inputfield.showError
import javax.inject.Inject
import com.lanrirel.domain.baseui.event.PopupEvent
import app.result.Result
import validation.FieldValidator
import validation.validate
import app.userprofile.EditPasswordViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class EditPasswordFragment : Hilt_EditPasswordFragment() {

    private val viewModel: EditPasswordViewModel by viewModels()

    /**
     * Casts the base class's viewBinding, so it can only be read after onCreateView has assigned
     * it.
     */
    private val binding: FragmentEditPasswordBinding
        get() = viewBinding as FragmentEditPasswordBinding

    @Inject
    lateinit var eventFlow: EventFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logScreen("password_recovery")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the next lines, which read binding through the cast above.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_password, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so the redirect check stops when the view is
        // destroyed.
        viewModel.userDetailState.observe(viewLifecycleOwner) {
            // Only a user who is not logged in (no named team) is sent to the login.
            if (!it.hasNamedTeam) {
                router.openLoginWithOptions(false, true)
            }
        }

        binding.actionButton.setOnSafeClickListener {

            // The first element of the result is used as pass or fail and the second as the field
            // text. Example: a current password "ab" fails 4..25, the click returns here, and the
            // new password field is not checked or marked.
            val validationSchemeResultCurrentPassword = validate(binding.layoutFirst,
                    OldPasswordPresenceValidator(getString(R.string.error_password_empty)),
                    OldPasswordLengthValidator(getString(R.string.error_old_password_length)))

            if (!validationSchemeResultCurrentPassword.first) {
                return@setOnSafeClickListener
            }

            // Stored before the new password is checked, so a later failure leaves this value
            // already set in the view model.
            viewModel.updateCurrentPassword(validationSchemeResultCurrentPassword.second.trim())

            val validationSchemeResultNewPassword = validate(binding.layoutSecond,
                    NewPasswordPresenceValidator(getString(R.string.error_password_empty)),
                    NewPasswordLengthValidator(getString(R.string.error_new_password_length)),
                    NewPasswordDifferentValidator(getString(R.string.error_new_password_same_as_old)))

            if (!validationSchemeResultNewPassword.first) {
                return@setOnSafeClickListener
            }

            viewModel.updateNewPassword(validationSchemeResultNewPassword.second.trim())

            // The repeat field is not trimmed. "password1 " against a new field of "password1" is
            // a mismatch, although the view model received the trimmed new value.
            val validationSchemeResultRepeatPassword = validate(binding.layoutThird,
                    RepeatPasswordMatchValidator(getString(R.string.error_password_repeat_mismatch)))

            val validationSchemes = listOf(
                validationSchemeResultCurrentPassword,
                validationSchemeResultNewPassword,
                validationSchemeResultRepeatPassword)

            // The first two results already returned early when they failed, so only the repeat
            // result can stop the click here.
            if (validationSchemes.any { !it.first }) {
                return@setOnSafeClickListener
            }

            binding.root.hideKeyboard()

            // If doEditPassword returns null, nothing is observed and no popup appears. Each
            // accepted click attaches another observer to the returned LiveData.
            viewModel.doEditPassword()?.observe(viewLifecycleOwner) { result ->
                if (result is Result.Success<*>) {
                    // The popup goes through the injected eventFlow before navigateUp, so it is
                    // emitted as an event rather than shown by this view.
                    val message = MessagePopup.success(getString(CommonR.string.password_updated))
                    eventFlow.emitEvent(PopupEvent(message))
                    findNavController().navigateUp()
                } else if (result is Result.Fail) {
                    val message = MessagePopup.error(result.describe(requireContext()))
                    eventFlow.emitEvent(PopupEvent(message))
                }
            }
        }
    }

    /**
     * Whitespace-only text trims to empty and fails. The message string is only handed to
     * FieldValidator here.
     */
    private inner class OldPasswordPresenceValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            return if (value.trim().isNotEmpty()) {
                binding.inputFirst.clearError(requireContext())
                true
            } else {
                binding.inputFirst.showError(requireContext())
                false
            }
        }
    }

    private inner class OldPasswordLengthValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // The range is inclusive and measured after trimming: "  abc  " has length 3 and
            // fails, while a 25-character value passes.
            return if (value.trim().length in 4..25) {
                binding.inputFirst.clearError(requireContext())
                true
            } else {
                binding.inputFirst.showError(requireContext())
                false
            }
        }
    }

    private inner class NewPasswordPresenceValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            return if (value.trim().isNotEmpty()) {
                binding.inputSecond.clearError(requireContext())
                true
            } else {
                binding.inputSecond.showError(requireContext())
                false
            }
        }
    }

    private inner class NewPasswordLengthValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // New passwords need at least 8 characters after trimming, while the current one needs
            // only 4.
            return if (value.trim().length in 8..25) {
                binding.inputSecond.clearError(requireContext())
                true
            } else {
                binding.inputSecond.showError(requireContext())
                false
            }
        }
    }


    private inner class NewPasswordDifferentValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // Compares the trimmed texts, the same values handed to the view model, so "secret "
            // and "secret" count as the same here.
            return if (value.trim() != binding.inputFirst.text.toString().trim()) {
                binding.inputSecond.clearError(requireContext())
                true
            } else {
                binding.inputSecond.showError(requireContext())
                false
            }
        }
    }

    private inner class RepeatPasswordMatchValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // Exact, untrimmed comparison with the new password input's current text.
            return if (value == binding.inputSecond.text.toString()) {
                binding.inputThird.clearError(requireContext())
                true
            } else {
                binding.inputThird.showError(requireContext())
                false
            }
        }
    }

    /**
     * Tag the base class can use for logging this screen.
     */
    override val logTag: String
        get() = "EditPassword"

}
