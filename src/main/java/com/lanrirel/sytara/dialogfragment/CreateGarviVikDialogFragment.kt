/*
 * Validates the name typed into the dialog's input field when the dialog's button handler runs. If
 * the name fails a check, it shows an error popup through the event flow. If it passes, it reports
 * the name and a button code as a fragment result under the request key taken from the dialog's
 * builder.
 */
package com.lanrirel.sytara.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.setFragmentResult
import app.extensions.hideKeyboard
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.PopupEvent
import com.lanrirel.sytara.R
import event.EventFlow
import javax.inject.Inject

class CreateGarviVikDialogFragment : SytaRaInjectableDialogFragment() {

    @Inject
    lateinit var eventFlow: EventFlow

    override val onClickListener = DialogInterface.OnClickListener { _, _ ->
        dialogView?.findViewById<AppCompatEditText>(R.id.inputEditText)?.also {
            it.hideKeyboard()
            val leagueNameValue: String = it.text.toString()

            // The checks run in order and the first failure wins: emptiness, then length, then
            // allowed characters. For example, "ab" gets the length error and never reaches the
            // pattern. A 10-character name containing "!" passes the length check and fails the
            // pattern.
            val error = when {
                leagueNameValue.isEmpty() -> getString(R.string.mini_leagues_create_league_empty_error)
                leagueNameValue.length !in 4..64 -> getString(R.string.mini_leagues_create_league_input_length_error)
                // The pattern ends in `*` and would accept an empty string, so the empty case has
                // to be caught by the check above it.
                leagueNameValue.matches("^[0-9a-zA-Z-\\s]*\$".toRegex()).not() -> getString(R.string.mini_leagues_create_league_input_alphanumeric_error)
                else -> null
            }
            // On a validation failure no fragment result is set, so the requesting screen receives
            // nothing for this press.
            if (error != null) {
                eventFlow.emitEvent(PopupEvent(MessagePopup.error(error)))
            } else {
                // Report the entered name with the pressed button as the fragment result
                dialogInput.builder?.also {
                    val requestKey = it.requestKey
                    val resultBundle = Bundle().also { bundle ->
                        val argurments = it.inputArgs
                        // The caller's input arguments are forwarded only when present, so the
                        // listener can get its own context back from the result bundle.
                        argurments?.also { bundle.putBundle("inputArgsKey", argurments) }
                        // The button code is always 1 here, whatever button the handler is
                        // attached to.
                        bundle.putInt("buttonPressed", 1)
                        bundle.putString("leagueNameKey", leagueNameValue)
                    }
                    setFragmentResult(requestKey, resultBundle)
                }
            }
        }
    }

    companion object
}
