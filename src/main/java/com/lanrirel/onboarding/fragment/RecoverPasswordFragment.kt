/*
 * Screen where a user asks for a password-recovery e-mail. onCreateView inflates a data-bound
 * layout and hands it the view model. A click on the send button runs three validators over the
 * e-mail field, and each one also recolours that input. Only when validation passes is the trimmed
 * address passed to the view model. The returned result is observed to show a success or error
 * popup through the injected event flow, and success also navigates back.
 */
package com.lanrirel.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import colors.resolveColorAttr
import com.lanrirel.domain.baseui.event.MessagePopup
import config.Defaults
import ui.binding.FragmentRecoverPasswordBinding
import event.EventFlow
import app.extensions.setOnSafeClickListener
import javax.inject.Inject
import onboarding.R
import com.lanrirel.domain.baseui.event.PopupEvent
import app.result.Result
import validation.Validator
import validation.validateWith
import onboarding.viewmodel.RecoverPasswordViewModel
import com.lanrirel.willy.R as CommonR

@AndroidEntryPoint(BaseScreenFragment::class)
class RecoverPasswordFragment : Hilt_RecoverPasswordFragment() {

    @Inject
    lateinit var eventFlow: EventFlow

    private val screenName: String = "RecoveryPassword"

    override val logTag: String get() = screenName

    private val viewModel: RecoverPasswordViewModel by viewModels()

    /**
     * Casts the base class's viewBinding, so it is usable only after onCreateView has assigned it.
     */
    private val binding get() = viewBinding as FragmentRecoverPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recover_password, container, false)
        // Binding to the view lifecycle lets LiveData expressions in the layout update while the
        // view exists and stop once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Defaults.restore()
        binding.sendBtn.setOnSafeClickListener {
            val validation =
                binding.textInputLayoutEmail.validateWith(
                    NotBlankValidator(getString(R.string.error_email_empty)),
                    LengthValidator(getString(R.string.error_email_length)),
                    PatternValidator(getString(R.string.error_email_format))
                )
            val email = validation
                .let {
                    if (it.first) it.second.trim() else ""
                }

            // Stops before any request when validation failed.
            if (listOf(validation).all { it.first }.not()) return@setOnSafeClickListener
            // A null return means nothing is observed. Each successful click adds a new observer,
            // bound to the view lifecycle.
            viewModel.doRecoverPassword(email)?.observe(viewLifecycleOwner, ::onUiEvent)
        }
    }

    private fun onUiEvent(event: Result<*>) {
        when (event) {
            is Result.Success -> {
                // The success popup is emitted before navigating up, so the message comes from
                // this screen's context.
                eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(CommonR.string.password_recovery_sent))))
                findNavController().navigateUp()
            }
            is Result.Fail -> {
                // The failure text is resolved against the current context before it is wrapped in
                // an error popup.
                MessagePopup.error(event.describe(requireContext())).let { error ->
                    eventFlow.emitEvent(PopupEvent(error))
                }
            }
            else -> Unit
        }
    }

    // Each validator also styles the e-mail field as valid or invalid.
    inner class NotBlankValidator(s: String): Validator(s) {
        /**
         * Whitespace-only input counts as blank, so "   " fails and switches the field to the
         * error colour and background.
         */
        override fun validate(value: String): Boolean {
            return value.trim().isNotEmpty().also { isValid ->
                binding.emailInput.apply {
                    if (isValid) {
                        setTextColor(resolveColorAttr(R.attr.colorInputText, requireContext()))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input)
                    } else {
                        setTextColor(resolveColorAttr(R.attr.colorInputTextError, requireContext()))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_error)
                    }
                }
            }
        }
    }

    inner class LengthValidator(s: String): Validator(s) {
        /**
         * Length is counted after trimming and must be between 3 and 254 inclusive. For example,
         * "ab" (2) fails and "a@b" (3) passes.
         */
        override fun validate(value: String): Boolean {
            return value.trim().run { length in 3..254 }.also { isValid ->
                binding.emailInput.apply {
                    if (isValid) {
                        setTextColor(resolveColorAttr(R.attr.colorInputText, requireContext()))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input)
                    } else {
                        setTextColor(resolveColorAttr(R.attr.colorInputTextError, requireContext()))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_error)
                    }
                }
            }
        }
    }

    inner class PatternValidator(s: String): Validator(s) {
        /**
         * Accepts 3 to 254 characters drawn only from digits, ASCII letters, '-', '_', '.' and
         * '@', in any order. Thus "abc" matches, while "a b@c" fails because of the space.
         */
        override fun validate(value: String): Boolean {
            return Regex("^[0-9a-zA-Z-_.@]{3,254}\$").matches(value.trim()).also { isValid ->
                binding.emailInput.apply {
                    if (isValid) {
                        setTextColor(resolveColorAttr(R.attr.colorInputText, requireContext()))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input)
                    } else {
                        setTextColor(resolveColorAttr(R.attr.colorInputTextError, requireContext()))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_error)
                    }
                }
            }
        }
    }

}
