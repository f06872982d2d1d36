/*
 * Shows a password-reset form in which the user types a new password and then repeats it.
 * onCreateView inflates the data-bound layout and attaches the view model. The send button's
 * handler first checks the password field against two validators and only then checks the
 * confirmation field. When both pass, the trimmed password goes to the view model, and the result
 * it returns is observed. A success result emits a popup and opens login, and a failure result
 * emits an error popup.
 */
package com.lanrirel.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.lanrirel.domain.baseui.event.MessagePopup
import ui.binding.FragmentResetPasswordBinding
import app.base.BaseScreenFragment
import colors.resolveColor as colorOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import commonres.CommonStrings
import event.EventFlow
import app.extensions.setOnSafeClickListener
import res.Colors
import res.Drawables
import res.Layouts
import res.Strings
import app.result.Result
import com.lanrirel.domain.baseui.event.PopupEvent
import validation.Validator
import validation.validate
import onboarding.viewmodel.ResetPasswordViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    /**
     * Used only to emit the success and error popups after the reset result arrives.
     */
    @Inject
    lateinit var eventFlow: EventFlow
    private val screenName = "ResetPassword"

    /**
     * The log tag is the fixed screen name, so it gives the same value for every instance.
     */
    override val logTag: String get() = screenName

    private val viewModel: ResetPasswordViewModel by viewModels()

    /**
     * The cast works only after onCreateView has assigned viewBinding, so binding must not be read
     * before the view is created.
     */
    private val binding: FragmentResetPasswordBinding
        get() = viewBinding as FragmentResetPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            Layouts.fragment_reset_password,
            container,
            false
        )
        // Tying the binding to the view lifecycle lets layout expressions on viewModel update and
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendBtn.setOnSafeClickListener {
            val passwordValidated = validate(
                binding.textInputLayoutPassword,
                object : Validator(
                    getString(Strings.password_cannot_be_empty)
                ) {
                    // Whitespace-only input such as "   " trims to empty and fails here.
                    override fun validate(value: String): Boolean =
                        value.trim().isNotEmpty().let { ok ->
                            if (!ok) {
                                // Both password validators restyle the same field and set the
                                // normal style as well as the error style, so a failing check is
                                // not left shown after a later pass.
                                binding.passwordInput.setTextColor(
                                    colorOf(
                                        Colors.error_color,
                                        requireContext()
                                    )
                                )
                                binding.passwordInput.background = ContextCompat.getDrawable(
                                    requireContext(),
                                    Drawables.et_background_error
                                )
                            } else {
                                binding.passwordInput.setTextColor(
                                    colorOf(
                                        Colors.normal_text_color,
                                        requireContext()
                                    )
                                )
                                binding.passwordInput.background = ContextCompat.getDrawable(
                                    requireContext(),
                                    Drawables.et_background_no_error
                                )
                            }
                            ok
                        }
                },
                object : Validator(
                    getString(Strings.insert_password_msg)
                ) {
                    // The trimmed password must be 6 to 20 characters long.
                    override fun validate(value: String): Boolean =
                        (value.trim().length in 6..20).let { ok ->
                            if (!ok) {
                                // For example, "abcde" (5 characters) fails, " abcdef " trims to 6
                                // characters and passes, and a 21-character entry fails.
                                binding.passwordInput.setTextColor(
                                    colorOf(
                                        Colors.error_color,
                                        requireContext()
                                    )
                                )
                                binding.passwordInput.background = ContextCompat.getDrawable(
                                    requireContext(),
                                    Drawables.et_background_error
                                )
                            } else {
                                binding.passwordInput.setTextColor(
                                    colorOf(
                                        Colors.normal_text_color,
                                        requireContext()
                                    )
                                )
                                binding.passwordInput.background = ContextCompat.getDrawable(
                                    requireContext(),
                                    Drawables.et_background_no_error
                                )
                            }
                            ok
                        }
                }
            )
            // The confirmation field is checked only after the password passes, so its styling is
            // not touched when the first field fails.
            if (passwordValidated.first) {
                // The trimmed value is what gets sent, so surrounding spaces are never part of the
                // submitted password.
                val password = passwordValidated.second.trim()
                val allValid = listOf(passwordValidated).all { validated -> validated.first }
                val passwordCloneValidated = validate(
                    binding.textInputLayoutPasswordClone,
                    object : Validator(
                        getString(Strings.insert_password_clone)
                    ) {
                        // The confirmation is compared with the raw, untrimmed text of the first
                        // field. For example, "secret1 " and "secret1" do not match here, even
                        // though both trim to the same password.
                        override fun validate(value: String): Boolean =
                            (value == binding.passwordInput.text.toString()).let { ok ->
                                if (!ok) {
                                    binding.passwordCloneInput.setTextColor(
                                        colorOf(
                                            Colors.error_color,
                                            requireContext()
                                        )
                                    )
                                    binding.passwordCloneInput.background = ContextCompat.getDrawable(
                                        requireContext(),
                                        Drawables.et_background_error
                                    )
                                } else {
                                    binding.passwordCloneInput.setTextColor(
                                        colorOf(
                                            Colors.normal_text_color,
                                            requireContext()
                                        )
                                    )
                                    binding.passwordCloneInput.background = ContextCompat.getDrawable(
                                        requireContext(),
                                        Drawables.et_background_no_error
                                    )
                                }
                                ok
                            }
                    }
                ).first
                // Both flags must be true before any request is made, so an invalid form never
                // reaches the view model.
                if (passwordCloneValidated && allValid) {
                    // The view model may return null, and then nothing is observed and no popup
                    // appears. Each successful click registers a new observer, and delivery stops
                    // when the view lifecycle ends.
                    viewModel.doResetPassword(password)?.observe(viewLifecycleOwner) { result ->
                        if (result is Result.Success) {
                            // The success popup is emitted before navigation, so the message is
                            // posted while this screen is still current.
                            eventFlow.emitEvent(
                                PopupEvent(
                                    MessagePopup.success(getString(CommonStrings.reset_password_success))
                                )
                            )
                            // Opens the login screen through the router after a successful reset,
                            // using the current context.
                            router.openLogin(requireContext())
                        } else if (result is Result.Fail) {
                            // The failure text comes from the result itself, and any Result kind
                            // other than Success or Fail is ignored.
                            eventFlow.emitEvent(
                                PopupEvent(
                                    MessagePopup.error(result.describe(requireContext()))
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
