/*
 * Lets a user edit the account username and email: the screen is filled from the view model's
 * model, and the save button validates both fields, stores the trimmed values in the view model
 * and asks it to submit the change. The submission's LiveData result drives a success or error
 * popup through the injected event flow, and success also navigates back. Separately, each
 * user-detail emission is checked, and a user without a named team is routed to login. Each nested
 * validator tests one rule and, as a side effect, marks or clears the error state on its input
 * field.
 */
package com.lanrirel.userprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseScreenFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.userprofile.R
import app.ui.binding5.FragmentEditAccountBinding
import com.lanrirel.userprofile.model.EditFantacalcioAccountModel
import event.EventFlow
import app.extensions.hideKeyboard
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.lanrirel.domain.baseui.event.PopupEvent
import app.result.Result
import inputfield.clearError
import inputfield.showError
import app.user.UserDetail
import validation.FieldValidator
import validation.validate
import app.userprofile.EditAccountViewModel

/**
 * Hilt generates Hilt_EditAccountFragment as a subclass of BaseScreenFragment, and that generated
 * class injects eventFlow before it is used.
 */
@AndroidEntryPoint(BaseScreenFragment::class)
class EditAccountFragment : Hilt_EditAccountFragment() {

    private val screenName: String = "EditAccount"
    override val logTag: String get() = screenName

    // The binding is held by the base fragment
    private val binding: FragmentEditAccountBinding
        get() = viewBinding as FragmentEditAccountBinding

    /**
     * Scoped to this fragment, so the edited values survive configuration changes for as long as
     * the fragment does.
     */
    private val viewModel: EditAccountViewModel by viewModels()

    @Inject
    lateinit var eventFlow: EventFlow

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must be assigned before the binding getter is read, because that getter casts
        // viewBinding and would fail while it is unset.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_account, container, false)
        // Lets LiveData used in the layout's binding expressions update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.userDetailLiveData.observe(viewLifecycleOwner, Observer(::onUpdateResult))

        // Observed with observeOnce, so the text fields are filled from the model rather than kept
        // in sync with it.
        viewModel.modelLiveData.observeOnce(viewLifecycleOwner, Observer(::onAccountLoaded))

        binding.saveBtn.setOnSafeClickListener { onSaveClicked(it) }
    }

    private fun onUpdateResult(userDetail: UserDetail) {
        // Only a user who is not logged in (no named team) is sent to the login.
        if (!userDetail.hasNamedTeam)
            router.openLoginWithOptions(false, true)
    }

    private fun onAccountLoaded(model: EditFantacalcioAccountModel) {
        binding.edittextEmail.setText(model.email)
        binding.edittextUsername.setText(model.username)
    }

    private fun onSaveClicked(view: View) {
        // Both validate results are read as a pair: first is the pass flag and second is the field
        // text, trimmed before use.
        val usernameResult = validate(binding.textInputLayoutUsername,
            UsernameNotEmptyValidator(this, getString(R.string.common__username_cannot_be_empty)),
            UsernameLengthValidator(this, getString(R.string.common__username_length_info)),
            UsernameRegexValidator(this, getString(R.string.common__username_rules))
        )
        if (usernameResult.first) {
            // The username is stored in the view model before the email is checked, so a failing
            // email still leaves the new username in the model.
            viewModel.updateUsername(usernameResult.second.trim())
        } else {
            return
        }

        val emailResult = validate(binding.textInputLayoutEmail,
            EmailNotEmptyValidator(this, getString(R.string.common__email_cannot_be_empty)),
            UsernameMaxLengthValidator(this, getString(R.string.common__email_length_info)),
            EmailRegexValidator(this, getString(R.string.common__email_rules))
        )
        if (emailResult.first) {
            viewModel.updateEmail(emailResult.second.trim())
        } else {
            return
        }

        if (listOf(usernameResult, emailResult).any { !it.first }) return

        binding.root.hideKeyboard()

        analytics.trackEvent("event_change_account_tap")

        // The call may return null; in that case nothing is observed and no popup or navigation
        // follows.
        viewModel.doEditFantacalcioAccount()
            ?.observe(viewLifecycleOwner, Observer(::onAccountEvent))
    }

    private fun onAccountEvent(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                // show success dialog
                eventFlow.emitEvent(PopupEvent(MessagePopup.success(if (viewModel.getModel()?.email != viewModel.getOriginalData()?.email) getString(R.string.common__save_infos) else getString(R.string.common__save_username))))

                // close fragment
                findNavController().navigateUp()
            }
            is Result.Fail -> {
                // describe turns the failure into a user-facing message using the current context,
                // which requireContext needs the fragment to be attached to provide.
                val message = result.describe(requireContext())
                eventFlow.emitEvent(PopupEvent(MessagePopup.error(message)))
            }
            else -> Unit
        }
    }

    /**
     * The validators keep a reference to the fragment so they can reach its binding and context.
     * Each one trims the value before testing it and updates the field's error display as a side
     * effect.
     */
    class UsernameNotEmptyValidator(private val fragment: EditAccountFragment, internalErrorMessage: String) : FieldValidator(internalErrorMessage) {
        override fun validate(value: String): Boolean {
            return if (value.trim().isNotEmpty()) {
                fragment.binding.edittextUsername.clearError(fragment.requireContext())
                true
            } else {
                fragment.binding.edittextUsername.showError(fragment.requireContext())
                false
            }
        }
    }

    class UsernameLengthValidator(private val fragment: EditAccountFragment, internalErrorMessage: String) : FieldValidator(internalErrorMessage) {
        override fun validate(value: String): Boolean {
            // For example, "  abc  " trims to length 3 and fails, while "player1" (length 7)
            // passes.
            return if (value.trim().length in 6..20) {
                fragment.binding.edittextUsername.clearError(fragment.requireContext())
                true
            } else {
                fragment.binding.edittextUsername.showError(fragment.requireContext())
                false
            }
        }
    }

    class UsernameMaxLengthValidator(private val fragment: EditAccountFragment, internalErrorMessage: String) : FieldValidator(internalErrorMessage) {
        override fun validate(value: String): Boolean {
            return if (value.trim().length in 6..254) {
                fragment.binding.edittextEmail.clearError(fragment.requireContext())
                true
            } else {
                fragment.binding.edittextEmail.showError(fragment.requireContext())
                false
            }
        }
    }

    class UsernameRegexValidator(private val fragment: EditAccountFragment, internalErrorMessage: String) : FieldValidator(internalErrorMessage) {
        override fun validate(value: String): Boolean {
            // The whole trimmed value must match, and the quantifier also caps it at 6 to 20
            // characters from the allowed set, including inner spaces.
            return if ("^[0-9a-zA-Z-_.@\\s]{6,20}$".toRegex().matches(value.trim())) {
                fragment.binding.edittextUsername.clearError(fragment.requireContext())
                true
            } else {
                fragment.binding.edittextUsername.showError(fragment.requireContext())
                false
            }
        }
    }

    class EmailNotEmptyValidator(private val fragment: EditAccountFragment, internalErrorMessage: String) : FieldValidator(internalErrorMessage) {
        override fun validate(value: String): Boolean {
            return if (value.trim().isNotEmpty()) {
                fragment.binding.edittextEmail.clearError(fragment.requireContext())
                true
            } else {
                fragment.binding.edittextEmail.showError(fragment.requireContext())
                false
            }
        }
    }

    class EmailRegexValidator(private val fragment: EditAccountFragment, internalErrorMessage: String) : FieldValidator(internalErrorMessage) {
        override fun validate(value: String): Boolean {
            return if ("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[a-zA-Z]{2,}$".toRegex().matches(value.trim())) {
                fragment.binding.edittextEmail.clearError(fragment.requireContext())
                true
            } else {
                fragment.binding.edittextEmail.showError(fragment.requireContext())
                false
            }
        }
    }
}
