/*
 * Sign-up screen that binds a form layout to SignUpViewModel, turns the links in the terms text
 * into in-app routes, and submits a SignupRequest. A tap on the submit button runs
 * validateAndSubmit, which checks email, then password, then confirmation through
 * UrlEncoder.validate. Each check returns a pair whose first is the pass flag and whose second is
 * the field text. The trimmed values fill the request, and viewModel.doSignup returns a result
 * that is observed on the view lifecycle. handleEvent then either pops back through the router or
 * emits an error popup on eventFlow.
 */
package com.lanrirel.onboarding.fragment

import resources.Colors
import resources.Drawables
import resources.OnboardingIds
import resources.Strings
import app.extensions.setOnSafeClickListener
import app.logging2.AppLog
import app.result.Result
import app.account.SignupRequest
import app.base.BaseScreenFragment
import config.Defaults
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.base.RoutingItem
import ui.binding.FormBinding as FragmentSignupBinding
import dagger.hilt.android.AndroidEntryPoint
import event.EventFlow
import javax.inject.Inject
import utils.ColorUtils
import validation.UrlEncoder
import validation.Validator
import onboarding.viewmodel.SignUpViewModel
import com.lanrirel.domain.baseui.event.PopupEvent

/**
 * Hilt fills eventFlow when the fragment is injected, so eventFlow must not be read before that
 * point.
 */
@AndroidEntryPoint(BaseScreenFragment::class)
class SignUpFragment: Hilt_SignUpFragment() {

    @Inject
    lateinit var eventFlow: EventFlow

    private val viewModel: SignUpViewModel by viewModels()

    private val screenName = "SignUp"

    override val logTag: String get() = screenName

    /**
     * The getter casts viewBinding on every access, so it only works after onCreateView has
     * assigned viewBinding.
     */
    private val binding: FragmentSignupBinding
        get() = viewBinding as FragmentSignupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, OnboardingIds.signup,container,false)
        // With the view lifecycle as owner, LiveData used by the layout stops updating once the
        // view is destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Defaults.notifyViewCreated()

        val cta = binding.submitButton
        // A tap passes the clicked view to validateAndSubmit, which runs the whole validation and
        // submit chain.
        cta.setOnSafeClickListener { validateAndSubmit(it) }

        val termsText = binding.titleText
        val terms = getText(Strings.terms)
        val builder = SpannableStringBuilder(terms)
        // Each URL span is swapped for a clickable span that routes by the numeric id held in its URL
        val spans = builder.getSpans(0, terms.length, URLSpan::class.java)
        for (span in spans) {
            val spanStart = builder.getSpanStart(span)
            val spanEnd = builder.getSpanEnd(span)
            val spanFlags = builder.getSpanFlags(span)
            // The replacement span takes the same start, end and flags, so it covers exactly the
            // text and behaviour of the link it replaces.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    try {
                        // The span URL must be a plain integer id, for example "12" routes to
                        // RoutingItem.fromId(12). Any other text throws NumberFormatException,
                        // which is only logged, so the tap does nothing.
                        val id = span.url.toInt()
                        handleRoutingItem.route(screenName, router, RoutingItem.fromId(id), null)
                    } catch (e: NumberFormatException) {
                        AppLog.error(screenName, "Il routing id recuperato -> " + span.url + " non \u00e8 un intero")
                    }
                }
            }, spanStart, spanEnd, spanFlags)
            // The URL span is removed so that it cannot also handle the tap and open its URL
            // directly.
            builder.removeSpan(span)
        }
        termsText.text = builder
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan, so the
        // terms links would not respond.
        termsText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Fields are checked in a chain: password is only checked if email passes, and confirmation
     * only if password passes. A failure returns early, so at most one new field error appears per
     * tap.
     */
    private fun validateAndSubmit(view: View) {
        val signupRequest = SignupRequest()

        val email = UrlEncoder.validate(binding.emailLayout,
            object : Validator(getString(Strings.emailRequired)){
                override fun validate(value: String): Boolean {
                    if (value.trim().isNotEmpty()) {
                        binding.emailInput.setTextColor(ColorUtils.getColor(Colors.valid,requireContext()))
                        binding.emailInput.background = ContextCompat.getDrawable(requireContext(),Drawables.valid)

                        return true
                    }

                    binding.emailInput.setTextColor(ColorUtils.getColor(Colors.invalid,requireContext()))
                    binding.emailInput.background = ContextCompat.getDrawable(requireContext(),Drawables.invalid)

                    return false
                }
            },
            object : Validator(getString(Strings.emailFormat)){
                override fun validate(value: String): Boolean {
                    if (Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[a-zA-Z]{2,}$").matches(value.trim())) {
                        binding.emailInput.setTextColor(ColorUtils.getColor(Colors.valid,requireContext()))
                        binding.emailInput.background = ContextCompat.getDrawable(requireContext(),Drawables.valid)

                        return true
                    }

                    binding.emailInput.setTextColor(ColorUtils.getColor(Colors.invalid,requireContext()))
                    binding.emailInput.background = ContextCompat.getDrawable(requireContext(),Drawables.invalid)

                    return false
                }
            },
            object : Validator(getString(Strings.emailLength)){
                override fun validate(value: String): Boolean {
                    val e = value.trim().length
                    if (e in 6 until 255) {
                        binding.emailInput.setTextColor(ColorUtils.getColor(Colors.valid, requireContext()))
                        binding.emailInput.background =
                            ContextCompat.getDrawable(requireContext(), Drawables.valid)

                        return true
                    }

                    binding.emailInput.setTextColor(ColorUtils.getColor(Colors.invalid,requireContext()))
                    binding.emailInput.background = ContextCompat.getDrawable(requireContext(),Drawables.invalid)

                    return false
                }
            }
        )
        if(email.first){
            // Only the trimmed text is stored, so surrounding spaces that passed validation never
            // reach the request.
            signupRequest.email = email.second.trim()

            val password = UrlEncoder.validate(binding.passwordLayout,
                object : Validator(getString(Strings.passwordRequired)){
                    override fun validate(value: String): Boolean {
                        if (value.trim().isNotEmpty()) {
                            binding.passwordInput.setTextColor(ColorUtils.getColor(Colors.valid, requireContext()))
                            binding.passwordInput.background = ContextCompat.getDrawable(requireContext(),Drawables.valid)

                            return true
                        }

                        binding.passwordInput.setTextColor(ColorUtils.getColor(Colors.invalid, requireContext()))
                        binding.passwordInput.background = ContextCompat.getDrawable(requireContext(),Drawables.invalid)

                        return false
                    }
                },
                object : Validator(getString(Strings.passwordLength)){
                    override fun validate(value: String): Boolean {
                        val p = value.trim().length
                        // Allows 6 to 20 characters after trimming, so a 21-character password is
                        // rejected.
                        if (p in 6 until 21) {
                            binding.passwordInput.setTextColor(ColorUtils.getColor(Colors.valid, requireContext()))
                            binding.passwordInput.background = ContextCompat.getDrawable(requireContext(),Drawables.valid)

                            return true
                        }

                        binding.passwordInput.setTextColor(ColorUtils.getColor(Colors.invalid, requireContext()))
                        binding.passwordInput.background = ContextCompat.getDrawable(requireContext(),Drawables.invalid)

                        return false
                    }
                }
            )
            if (password.first) {
                // The password is stored trimmed, and its length was measured on the trimmed text.
                signupRequest.password = password.second.trim()

                val validList = listOf(email, password)
                val allValid = validList.all(
                    predicate = { it.first }
                )

                val confirm = UrlEncoder.validate(binding.confirmLayout,
                    object : Validator(getString(Strings.passwordMatch)){
                        override fun validate(value: String): Boolean {
                            // This compares the raw confirm text with the raw password field, both
                            // untrimmed. "abc123 " against "abc123" fails, even though the stored
                            // password is trimmed.
                            if (value == binding.passwordInput.text.toString()) {
                                binding.confirmInput.setTextColor(ColorUtils.getColor(Colors.valid, requireContext()))
                                binding.confirmInput.background = ContextCompat.getDrawable(requireContext(),Drawables.valid)

                                return true
                            }

                            binding.confirmInput.setTextColor(ColorUtils.getColor(Colors.invalid, requireContext()))
                            binding.confirmInput.background = ContextCompat.getDrawable(requireContext(),Drawables.invalid)

                            return false
                        }
                    }
                )
                if(!confirm.first) return
                if (!allValid) return

                // The safe call skips observing when doSignup returns null. Using
                // viewLifecycleOwner stops the callback when the view is destroyed.
                viewModel.doSignup(signupRequest)?.observe(
                    viewLifecycleOwner,
                    { handleEvent(it) }
                )
                return
            }
            return
        }
    }

    /**
     * Success pops this screen through the router. Fail emits an error popup carrying the result's
     * own description, and any other Result type is ignored.
     */
    private fun handleEvent(result: Result<*>) {

        when(result){

            is Result.Success -> router.popBack()
            is Result.Fail -> eventFlow.emitEvent(
                PopupEvent(MessagePopup.error(
                    result.describe(requireContext())
                ))
            )
            else -> Unit
        }
    }

}
