/*
 * Runs a login screen: it inflates a data-bound layout tied to LoginViewModel, wires two
 * navigation buttons and a block of in-text links, and checks the email and password fields before
 * asking the view model to log in. Navigation arguments read in onViewCreated decide whether
 * closing the screen or a successful login navigates up or goes through the activity's back
 * dispatcher. On sign-in, each field runs its own chain of validators, and each validator also
 * recolours its field. Only when both fields pass does the fragment observe the login result for
 * failures and the user-detail LiveData for success. Failures become an error popup on the
 * injected event flow and stop the progress indicator.
 */
package com.lanrirel.onboarding.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.onboarding.R
import ui.binding.FragmentLoginBinding
import onboarding.viewmodel.LoginViewModel
import app.account.LoginRequest
import app.result.Result
import app.user.UserDetail
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import config.Defaults
import app.extensions.navigateSafely
import app.extensions.setOnSafeClickListener
import app.extensions.hideKeyboard
import app.logging2.AppLog
import event.EventFlow
import com.lanrirel.domain.baseui.event.PopupEvent
import validation.Validator
import validation.validateWith as validateEditText
import colors.resolveColor
import kotlin.text.toRegex

/**
 * Hilt generates Hilt_LoginFragment as a subclass of BaseScreenFragment, and that generated class
 * performs the field injection that fills eventFlow.
 */
@AndroidEntryPoint(BaseScreenFragment::class)
class LoginFragment : Hilt_LoginFragment()
{
    /**
     * One value serves as the log tag, as the source name passed to routing and as the tag of the
     * routing error log.
     */
    private val screenName = "Login"

    override val logTag: String get() = screenName

    /**
     * viewModels() scopes the view model to this fragment, so the layout binding and attemptLogin
     * work on the same instance.
     */
    private val viewModel: LoginViewModel by viewModels()

    val showsBottomNav: Boolean = true

    /**
     * Set from the arguments in onViewCreated; while false, a successful login goes through the
     * activity's back dispatcher instead of navigateUp.
     */
    private var goBackOnLoginSuccess: Boolean = false
    private var goBackOnClose: Boolean = false

    /**
     * Filled by Hilt before the fragment is attached; showLoginError is its only reader here.
     */
    @Inject
    lateinit var eventFlow: EventFlow

    /**
     * Valid only after onCreateView has assigned viewBinding, so every use here runs from
     * onCreateView onwards.
     */
    private val binding: FragmentLoginBinding
        get() = viewBinding as FragmentLoginBinding

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    )
    {
       // This callback only runs because onViewCreated calls setHasOptionsMenu(true).
       inflater.inflate(R.menu.menu_login, menu)
       super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
       // attachToRoot is false because the fragment manager adds the returned root to the
       // container itself.
       viewBinding = DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, container, false)
       // With a lifecycle owner set, LiveData used in layout expressions updates the views and
       // stops when the view is destroyed.
       binding.lifecycleOwner = viewLifecycleOwner

       binding.viewModel = viewModel

       return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId)
    {
       R.id.action_close -> {
          // With goBackOnClose true the nav controller pops this screen; otherwise the activity's
          // back dispatcher runs, so any registered back callbacks get the event first. Either way
          // the super result is returned.
          if(goBackOnClose) findNavController().navigateUp()
          else requireActivity().onBackPressedDispatcher.onBackPressed()
          super.onOptionsItemSelected(item)
       }

       else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)

        // Both flags fall back to false when there are no arguments or the key is missing; callers
        // must use the exact key strings read here, including the spelling of the second one.
        goBackOnClose = arguments?.getBoolean("goBackOnClose", false) ?: false
        goBackOnLoginSuccess = arguments?.getBoolean("goBackOnLoginSuccessfull", false) ?: false

        Defaults.refresh()
        // The close item of menu_login shows in the action bar.
        setHasOptionsMenu(true)

        binding.forgotPassword.setOnSafeClickListener {
           findNavController().navigateSafely(ItemFactories.createPrimary())
        }

        binding.signUpBtn.setOnClickListener {
           findNavController().navigateSafely(ItemFactories.createSecondary())
        }

        val linksText = binding.linksText
        // getText keeps the span markup of the string resource, which is where the URL spans come
        // from.
        val sequence = getText(R.string.login_links_text)
        // A builder is needed because spans can't be added or removed on the possibly immutable
        // Spanned that getText returns.
        val spannableString = SpannableStringBuilder(sequence)

        //  Replaces each URL span with a span that routes by the numeric id stored as its URL
        spannableString
            .getSpans(0, sequence.length, URLSpan::class.java)
            .forEach { span ->
               val start = spannableString.getSpanStart(span)
               // Start, end and flags are copied so the replacement span covers exactly the same
               // text with the same behaviour.
               val end = spannableString.getSpanEnd(span)
               val flags = spannableString.getSpanFlags(span)

               spannableString.setSpan(
                   object : ClickableSpan()
                   {
                      override fun onClick(view: View)
                      {
                         try {
                            // The URL must be a decimal integer, so "12" routes to
                            // RoutingItem.fromId(12); a value such as "abc" throws
                            // NumberFormatException, which is only logged, and the tap does
                            // nothing.
                            val routingId = span.url.toInt()

                            handleRoutingItem.route(screenName, router, RoutingItem.fromId(routingId), null)
                         } catch (nfe: NumberFormatException)
                         {
                            AppLog.error(screenName, "Il routing id recuperato -> ${span.url} non è un intero")
                         }
                      }
                   },
                   start,
                   end,
                   flags
               )

               // Once the URLSpan is removed, a tap fires only the custom span and no longer opens
               // the URL as a web link.
               spannableString.removeSpan(span)
            }

        linksText.text = spannableString
        // LinkMovementMethod passes touches on the text to ClickableSpan.onClick; without it the
        // links would not react.
        linksText.movementMethod = LinkMovementMethod.getInstance()

        binding.signInBtn.setOnSafeClickListener {
            // The clicked button is passed on so handleLoginState can hide the keyboard from it.
            attemptLogin(it)
        }
    }

    private fun attemptLogin(
        signInBtn: View
    )
    {
       // Fields are filled only for inputs that pass validation, and the request is sent only when
       // both do.
       val loginRequest = LoginRequest()

       //  Email
       val emailPasswordResult = binding.textInputLayoutEmail.validateEditText(
           validators = *arrayOf(
               object :
                   Validator(
                       errorMsg = getString(R.string.error_email_empty)
                   )
               {
                  override fun validate(value: String): Boolean
                  {
                      // Only whitespace, e.g. "   ", trims to length 0 and fails.
                      return when (value.trim().length)
                      {
                          in 1..Int.MAX_VALUE ->
                          {
                              binding.editTextEmail.run {
                                 setTextColor(resolveColor(R.color.input_valid, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_valid)
                              }

                              true
                          }

                          else ->
                          {
                              binding.editTextEmail.run {
                                 setTextColor(resolveColor(R.color.input_error, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_error)
                              }

                              false
                          }
                      }
                  }
               },

               object :
                   Validator(
                       errorMsg = getString(R.string.error_email_length)
                   )
               {
                  override fun validate(value: String): Boolean
                  {
                      // The range is inclusive: "ab" fails, "abc" and a 254-character value pass.
                      return when (value.trim().length)
                      {
                          in 3..254 ->
                          {
                              binding.editTextEmail.run {
                                 setTextColor(resolveColor(R.color.input_valid, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_valid)
                              }

                              true
                          }

                          else ->
                          {
                              binding.editTextEmail.run {
                                 setTextColor(resolveColor(R.color.input_error, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_error)
                              }

                              false
                          }
                      }
                  }
               },

               object :
                   Validator(
                       errorMsg = getString(R.string.error_email_format)
                   )
               {
                  override fun validate(value: String): Boolean
                  {
                      // The pattern is limited to letters, digits and a few punctuation characters
                      // such as '.' and '@', and to 3 to 254 characters, so an input without '@',
                      // e.g. "user.1", also passes.
                      return when (value.trim().matches("^[0-9a-zA-Z-_.@]{3,254}$".toRegex()))
                      {
                          true ->
                          {
                              binding.editTextEmail.run {
                                 setTextColor(resolveColor(R.color.input_valid, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_valid)
                              }

                              true
                          }

                          else ->
                          {
                              binding.editTextEmail.run {
                                 setTextColor(resolveColor(R.color.input_error, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_error)
                              }

                              false
                          }
                      }
                  }
               }))

       // The first value of the result is the pass flag and the second is the field text, which is
       // stored trimmed.
       if (emailPasswordResult.first)
       {
          loginRequest.usernameOrEmail = emailPasswordResult.second.trim()
       }

       //  Password
       val passwordValidationResult = binding.textInputLayoutPassword.validateEditText(
           validators = *arrayOf(
               object :
                   Validator(
                       errorMsg = getString(R.string.error_password_empty)
                   )
               {
                  override fun validate(value: String): Boolean
                  {
                      return when (value.trim().length)
                      {
                          in 1..Int.MAX_VALUE ->
                          {
                              binding.editTextPassword.run {
                                 setTextColor(resolveColor(R.color.input_valid, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_valid)
                              }

                              true
                          }

                          else ->
                          {
                              binding.editTextPassword.run {
                                 setTextColor(resolveColor(R.color.input_error, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_error)
                              }

                              false
                          }
                      }
                  }
               },
               object :
                   Validator(
                       errorMsg = getString(R.string.error_password_length)
                   )
               {
                  override fun validate(value: String): Boolean
                  {
                      // until excludes 26, so a trimmed length of 4 to 25 passes; 25 passes and 26
                      // fails.
                      return when (value.trim().length)
                      {
                          in 4 until 26 ->
                          {
                              binding.editTextPassword.run {
                                 setTextColor(resolveColor(R.color.input_valid, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_valid)
                              }

                              true
                          }

                          else ->
                          {
                              binding.editTextPassword.run {
                                 setTextColor(resolveColor(R.color.input_error, requireContext()))
                                 background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_error)
                              }

                              false
                          }
                      }
                  }
               }
           ))

       if (passwordValidationResult.first)
       {
          // The trimmed value is what gets sent, so leading or trailing spaces in the password are
          // dropped.
          loginRequest.password = passwordValidationResult.second.trim()
       }

       // Both fields are validated before this check, so each one gets its colouring even when the
       // other fails.
       val results = listOf(emailPasswordResult, passwordValidationResult)

       when (results.all { it.first })
       {
          true ->
          {
             // The safe call skips attaching an error observer when doLogin returns null.
             viewModel.doLogin(loginRequest)?.observe(viewLifecycleOwner) {
                showLoginError(it)
             }

             // Removing earlier observers first stops repeated taps from stacking handlers;
             // otherwise each earlier attempt's observer would also call handleLoginState.
             viewModel.getUserDetailLiveData().removeObservers(viewLifecycleOwner)
             viewModel.getUserDetailLiveData().observe(viewLifecycleOwner, {
                handleLoginState(signInBtn, it)
             })
          }

          else -> return
       }
    }

    private fun handleLoginState(
        signInBtn: View,
        userDetail: UserDetail
    )
    {
        // Only a user with hasNamedTeam true leaves the screen, through the same
        // navigateUp-or-back choice as the close item; otherwise the screen stays.
        when (userDetail.hasNamedTeam)
        {
            true ->
            {
                if (goBackOnLoginSuccess) findNavController().navigateUp()
                else requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            false -> Unit
        }

        // The keyboard is hidden in both cases.
        signInBtn.hideKeyboard()
    }

    private fun showLoginError(
        it: Result<*>
    )
    {
       // Results that aren't Fail are ignored here, and the progress bar is turned off only on
       // this branch.
       if (it is Result.Fail)
       {
          // The failure text comes from describe, which needs a context, so this must run while
          // the fragment is attached.
          eventFlow.emitEvent(
              PopupEvent(
                  MessagePopup.error(
                      text = it.describe(requireContext())
                  )
              )
          )

          viewModel.progressBar.setLoading(false)
       }
    }

    companion object
}
