/*
 * Shows a screen that tells the user their email is not yet confirmed. It works in one of two
 * modes, read from the "mode" argument in onCreate. In account activation mode it follows the view
 * model's user detail and switches the continue, resend and logout buttons by verified status. In
 * change-email mode it starts with only logout shown and waits for the view model's result
 * LiveData to reveal continue. Resend and result outcomes appear as popups through eventFlow.
 * Logout opens a dialog whose fragment result, keyed by logoutRequestKey, starts observing the
 * logout handler and then calls router.goNext.
 */
package com.lanrirel.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.base.BaseScreenFragment
import colors.resolveColor
import com.lanrirel.domain.baseui.event.MessagePopup
import dagger.hilt.android.AndroidEntryPoint
import com.lanrirel.onboarding.R
import ui.binding.FragmentEmailNotConfirmedBinding
import event.EventFlow
import app.extensions.hide
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import javax.inject.Inject
import app.logging2.AppLog
import com.lanrirel.domain.baseui.event.PopupEvent
import app.result.Result
import app.user.UserDetail
import userdetail.UserDetailFormatter
import onboarding.viewmodel.EmailNotConfirmedViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
internal class EmailNotConfirmedFragment : Hilt_EmailNotConfirmedFragment() {

    @Inject
    lateinit var eventFlow: EventFlow

    /**
     * Assigned in onCreate and read by onViewCreated and handleEvent, so any read before onCreate
     * throws.
     */
    private lateinit var mode: Mode

    enum class Mode(val code: Int) {
        ACCOUNT_ACTIVATION(0),
        CHANGE_EMAIL(1);

        companion object {
            /**
             * Only code 1 selects CHANGE_EMAIL; every other value, for example 5, falls back to
             * ACCOUNT_ACTIVATION.
             */
            fun fromCode(code: Int): Mode {
                return if (code == CHANGE_EMAIL.code) CHANGE_EMAIL
                else ACCOUNT_ACTIVATION
            }
        }
    }

    override val logTag: String
        get() = screenTag

    private val screenTag = "EmailNotConfirmed"
    /**
     * The same key is passed to openLogout and to the result listener, so the dialog's answer
     * reaches handleFragmentResult only while the two match.
     */
    private val logoutRequestKey = "LOGOUT_REQUEST_KEY"
    private val viewModel by viewModels<EmailNotConfirmedViewModel>()
    /**
     * Casts the base class's viewBinding, so it is usable only after onCreateView assigns it.
     */
    private val binding: FragmentEmailNotConfirmedBinding
        get() = viewBinding as FragmentEmailNotConfirmedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // requireArguments throws when no bundle was supplied; a bundle without "mode" yields the
        // activation code.
        mode = Mode.fromCode(arguments.getInt("mode", Mode.ACCOUNT_ACTIVATION.code))

        AppLog.info(logTag, "mode = $mode")
        // Registered once per fragment instance rather than per view, so it does not depend on the
        // view lifecycle.
        setFragmentResultListener(logoutRequestKey, this::handleFragmentResult)

        if(mode == Mode.ACCOUNT_ACTIVATION){
            analytics.logEvent("signup_email")
        } else {
            analytics.logEvent("change_email_confirmation")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate<FragmentEmailNotConfirmedBinding>(
            inflater,
            R.layout.fragment_email_not_confirmed,
            container,
            false
        )

        // Without a lifecycle owner, LiveData expressions bound in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In CHANGE_EMAIL mode this observer is the only code path that makes the continue button
        // visible again.
        viewModel.getResultLiveData().observe(viewLifecycleOwner, this::handleEvent)

        binding.continueBtn.setOnSafeClickListener {
            viewModel.getUserDetailLiveData().observeOnce(viewLifecycleOwner) { userDetail ->
                onUserDetailUpdated(userDetail)
            }
        }
        binding.logoutBtn.setOnSafeClickListener(onSafeClick = this::onLogoutClicked)
        binding.resendBtn.setOnSafeClickListener(onSafeClick = this::onResendClicked)

        when(mode){
            Mode.ACCOUNT_ACTIVATION -> {
                // Only activation mode follows user detail changes; change-email mode keeps its
                // fixed starting layout.
                viewModel.getUserDetailLiveData().observe(viewLifecycleOwner, this::updateUiForUserDetail)
            }
            Mode.CHANGE_EMAIL -> {
                val messageText = binding.messageText

                // The message stays empty and only logout is shown until handleEvent receives a
                // result.
                binding.continueBtn.visibility = View.GONE
                binding.resendBtn.hide()
                binding.logoutBtn.visibility = View.VISIBLE
                messageText.text = ""

            }
        }
    }

    private fun updateUiForUserDetail(user: UserDetail?) {
        // A null detail leaves the current views unchanged.
        user ?: return

        // The enabled state tracks verification alongside visibility, so a verified user gets a
        // visible and enabled continue button.
        binding.continueBtn.isEnabled = user.isVerified

        val messageText = binding.messageText

        if (user.isVerified) {

            binding.continueBtn.visibility = View.VISIBLE
            binding.resendBtn.visibility = View.GONE
            binding.logoutBtn.visibility = View.GONE

            messageText.text = messageText.context.getString(R.string.email_confirmed)
            messageText.setTextColor(resolveColor(R.color.email_confirmed, requireContext()))

        } else {

            binding.continueBtn.visibility = View.GONE
            binding.resendBtn.visibility = View.VISIBLE
            binding.logoutBtn.visibility = View.VISIBLE

            // The email is formatted before it is placed into the email_not_confirmed string
            // argument.
            val email = UserDetailFormatter.format(user.email)
            val message = messageText.context.getString(R.string.email_not_confirmed, email)
            messageText.text = message
            messageText.setTextColor(resolveColor(R.color.email_not_confirmed, requireContext()))

        }
    }

    private fun handleEvent(result: Result<*>) {

        // Any result, including Fail, shows an enabled continue button in change-email mode.
        if (mode == Mode.CHANGE_EMAIL){
            binding.continueBtn.isEnabled = true
            binding.continueBtn.visibility = View.VISIBLE
        }
        // Success means the email is confirmed in change-email mode, but a sent confirmation email
        // in activation mode. A result that is neither Success nor Fail shows nothing.
        if (result is Result.Success<*>) {
            if (mode == Mode.CHANGE_EMAIL) {
                binding.resendBtn.visibility = View.GONE
                binding.logoutBtn.visibility = View.GONE
                val messageText = binding.messageText
                messageText.text = messageText.context.getString(R.string.email_confirmed)
                messageText.setTextColor(resolveColor(R.color.email_confirmed, requireContext()))
            } else {
                val event = PopupEvent(
                    MessagePopup.success(requireContext().getString(R.string.confirmation_email_sent))
                )
                eventFlow.emitEvent(event)
            }
        } else if (result is Result.Fail) {
            val event = PopupEvent(
                MessagePopup.error(result.describe(requireContext()))
            )
            eventFlow.emitEvent(event)
        }

    }

    private fun onUserDetailUpdated(user: UserDetail) {
        // Continue moves forward only when the user has a named team; otherwise it returns to the
        // previous screen.
        if (user.hasNamedTeam) router.goNext()
        else router.popBack()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLogoutClicked(view: View) {
        router.openLogout(
            requestSource = this,
            requestKey = logoutRequestKey
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onResendClicked(view: View) {
        // A null LiveData ends the click silently, with no popup.
        val ldata = viewModel.doResendConfirmationEmail() ?: return
        // Each click adds another observer to the returned LiveData.
        ldata.observe(viewLifecycleOwner, this::handleResendEvent)
    }

    private fun handleResendEvent(result: Result<*>) {
        if (result is Result.Success<*>) {
            val event = PopupEvent(
                MessagePopup.success(requireContext().getString(R.string.confirmation_email_sent))
            )
            eventFlow.emitEvent(event)
        } else if (result is Result.Fail) {
            val event = PopupEvent(
                MessagePopup.error(result.describe(requireContext()))
            )
            eventFlow.emitEvent(event)
        }
    }

    private fun handleFragmentResult(requestKey: String, bundle: Bundle) {

        // button 2 confirms the logout
        if (bundle.getInt("buttonPressed") == 2) {
            viewModel.logoutHandler.result.observe(viewLifecycleOwner, this::onLogoutEvent)
        }
    }

    private fun onLogoutEvent(result: Result<*>) {
        // Navigation happens for every logout result, whether success or failure.
        router.goNext()
    }

}
