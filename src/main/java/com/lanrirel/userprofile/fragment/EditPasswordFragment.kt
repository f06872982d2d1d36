package com.lanrirel.userprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.Analytics
import base.BaseFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.userprofile.R
import com.lanrirel.userprofile.databinding.FragmentEditPasswordBinding
import common.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import event.EventFlow
import extensions.hideKeyboard
import extensions.setOnSafeClickListener
import inputfield.clearError
import inputfield.showError
import javax.inject.Inject
import popup.PopupEvent
import app.result.Result
import validation.FieldValidator
import validation.validate
import app.userprofile.EditPasswordViewModel

@AndroidEntryPoint
class EditPasswordFragment : BaseFragment() {

    private val viewModel: EditPasswordViewModel by viewModels()

    private val binding: FragmentEditPasswordBinding
        get() = getFragmentBinding() as FragmentEditPasswordBinding

    @Inject
    lateinit var eventFlow: EventFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not again when only the view is recreated.
        Analytics.logOpenPage(getAnalyticsTracker(), "password_recovery")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFragmentBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_edit_password, container, false))
        // Needed so LiveData bound in the layout updates with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.userDetailState.observe(viewLifecycleOwner) {
            if (!it.hasNamedTeam()) {
                getHostActivity().setProgressBar(false, true)
            }
        }

        binding.saveBtn.setOnSafeClickListener {

            // The result's first value is the pass flag and the second the field text. Each field
            // returns early on failure, so later fields are not validated and keep whatever error
            // state they last showed.
            val validationSchemeResultCurrentPassword = validate(binding.textInputLayoutOldPassword,
                    OldPasswordPresenceValidator(getString(R.string.error_password_empty)),
                    OldPasswordLengthValidator(getString(R.string.error_old_password_length)))

            if (!validationSchemeResultCurrentPassword.first) {
                return@setOnSafeClickListener
            }

            viewModel.updateNewPassword(validationSchemeResultCurrentPassword.second.trim())

            val validationSchemeResultNewPassword = validate(binding.textInputLayoutNewPassword,
                    NewPasswordPresenceValidator(getString(R.string.error_password_empty)),
                    NewPasswordLengthValidator(getString(R.string.error_new_password_length)),
                    NewPasswordDifferentValidator(getString(R.string.error_new_password_same_as_old)))

            if (!validationSchemeResultNewPassword.first) {
                return@setOnSafeClickListener
            }

            viewModel.updateCurrentPassword(validationSchemeResultNewPassword.second.trim())

            val validationSchemeResultRepeatPassword = validate(binding.textInputLayoutNewPasswordRepeat,
                    RepeatPasswordMatchValidator(getString(R.string.error_password_repeat_mismatch)))

            val validationSchemes = listOf(
                validationSchemeResultCurrentPassword,
                validationSchemeResultNewPassword,
                validationSchemeResultRepeatPassword)

            if (validationSchemes.any { !it.first }) {
                return@setOnSafeClickListener
            }

            // The keyboard is hidden only once every check has passed, so it stays up while the
            // user is correcting errors.
            hideKeyboard(binding.root)

            // A null result means nothing is observed, so no popup appears and the screen stays
            // open. The observer is tied to the view lifecycle and stops when the view is
            // destroyed.
            viewModel.doEditPassword()?.observe(viewLifecycleOwner) { result ->
                if (result is Result.Success<*>) {
                    val message = MessagePopup.success(getString(CommonR.string.password_updated))
                    eventFlow.dispatch(PopupEvent(message))
                    // Navigation happens only on success; on failure the form stays filled in so
                    // the user can retry.
                    findNavController().navigateUp()
                } else if (result is Result.Fail) {
                    val message = MessagePopup.error(result.describe(requireContext()))
                    eventFlow.dispatch(PopupEvent(message))
                }
            }
        }
    }

    private inner class OldPasswordPresenceValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // Whitespace-only input counts as empty.
            return if (value.trim().isNotEmpty()) {
                binding.edittextOldPassword.clearError(requireContext())
                true
            } else {
                binding.edittextOldPassword.showError(requireContext())
                false
            }
        }
    }

    private inner class OldPasswordLengthValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // Length is measured after trimming, inclusive at both ends: "  abcd  " has 8
            // characters but trims to 4 and passes, while 3 or 26 characters fail.
            return if (value.trim().length in 4..25) {
                binding.edittextOldPassword.clearError(requireContext())
                true
            } else {
                binding.edittextOldPassword.showError(requireContext())
                false
            }
        }
    }

    private inner class NewPasswordPresenceValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            return if (value.trim().isNotEmpty()) {
                binding.edittextNewPassword.clearError(requireContext())
                true
            } else {
                binding.edittextNewPassword.showError(requireContext())
                false
            }
        }
    }

    private inner class NewPasswordLengthValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // Same trimmed, inclusive rule with a higher floor: 7 characters fail, 8 and 25 pass.
            return if (value.trim().length in 8..25) {
                binding.edittextNewPassword.clearError(requireContext())
                true
            } else {
                binding.edittextNewPassword.showError(requireContext())
                false
            }
        }
    }


    private inner class NewPasswordDifferentValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // Compares the raw, untrimmed texts, so "secret " and "secret" count as different here
            // even though both are trimmed before being handed to the view model.
            return if (value != binding.edittextOldPassword.text.toString()) {
                binding.edittextNewPasswordRepeat.clearError(requireContext())
                true
            } else {
                binding.edittextNewPasswordRepeat.showError(requireContext())
                false
            }
        }
    }

    private inner class RepeatPasswordMatchValidator(message: String) : FieldValidator(message) {
        override fun validate(value: String): Boolean {
            // Exact match on untrimmed text: a trailing space typed only in the repeat field fails
            // this check.
            return if (value == binding.edittextNewPassword.text.toString()) {
                binding.edittextNewPasswordRepeat.clearError(requireContext())
                true
            } else {
                binding.edittextNewPasswordRepeat.showError(requireContext())
                false
            }
        }
    }

    override fun getScreenName(): String {
        return "EditPassword"
    }

}
