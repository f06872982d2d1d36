package com.lanrirel.domain.baseui.dialogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import app.analytics.Analytics
import com.lanrirel.domain.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * A message dialog. By default a button hands itself back as a fragment result under the builder's
 * request key: "buttonPressed" is 1 for the first of two buttons (the negative one), 2 for the
 * second (the positive one) and 3 for the neutral one (the only button of an OK dialog); OK_CANCEL
 * and CUSTOM put the OK text on the positive button, CANCEL_OK on the negative one. "inputArgsKey"
 * carries the builder's inputArgs back. Subclasses replace onClickListener to act on the button
 * themselves.
 */
open class AlertDialogFragment : AlertDialogFragmentBase() {

    @Inject
    lateinit var analyticsTracker: Analytics

    enum class Type { OK, OK_CANCEL, CANCEL_OK, CUSTOM }

    @Parcelize
    data class Builder(
        val requestKey: String,
        val type: Type,
        val title: String? = null,
        val message: String? = null,
        val cancelable: Boolean = true,
        val dialogMessage: String? = null,
        val neutralButton: String? = null,
        val okButtonText: String? = null,
        val cancelButtonText: String? = null,
        val positiveButtonText: String? = null,
        val negativeButtonText: String? = null,
        val inputArgs: Bundle? = null,
        val customLayoutId: Int? = null
    ) : Parcelable

    protected val builder: Builder
        get() = requireArguments().getParcelable(ARG_BUILDER)!!

    /** The builder read through the navigation arguments, as the subclasses use it. */
    protected val dialogInput by NavArgsLazy(AlertDialogFragmentArgs::class, AlertDialogArgumentsProvider(this))

    /** The view inflated from the builder's customLayoutId, set while the dialog is created. */
    protected var dialogView: View? = null

    protected open val onClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, which ->
            // A navigation dialog destination (Router.showAlertDialogFragment) leaves the back stack before its
            // result is acted on, so a screen that pops itself on the result does not pop the dialog instead.
            (parentFragment as? NavHostFragment)?.navController
                ?.takeIf { it.currentDestination?.id == R.id.alertDialogFragment }?.popBackStack()
            sendResult(
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> 1
                    DialogInterface.BUTTON_POSITIVE -> 2
                    else -> 3
                }
            )
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = builder
        isCancelable = builder.cancelable
        val ok = builder.okButtonText ?: builder.positiveButtonText ?: getString(android.R.string.ok)
        val cancel = builder.cancelButtonText ?: builder.negativeButtonText ?: getString(android.R.string.cancel)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(builder.title)
            .setMessage(builder.message ?: builder.dialogMessage)
        builder.customLayoutId?.let {
            dialogView = layoutInflater.inflate(it, null)
            dialog.setView(dialogView)
        }
        if (builder.type == Type.OK) {
            dialog.setNeutralButton(builder.neutralButton ?: ok, onClickListener)
        } else if (builder.type == Type.CANCEL_OK) {
            dialog.setNegativeButton(ok, onClickListener)
            dialog.setPositiveButton(cancel, onClickListener)
        } else {
            dialog.setPositiveButton(ok, onClickListener)
            dialog.setNegativeButton(cancel, onClickListener)
            builder.neutralButton?.let { dialog.setNeutralButton(it, onClickListener) }
        }
        return dialog.create()
    }

    private fun sendResult(buttonPressed: Int) {
        val builder = builder
        setFragmentResult(
            builder.requestKey,
            bundleOf("buttonPressed" to buttonPressed, "inputArgsKey" to builder.inputArgs)
        )
    }

    companion object {
        private const val ARG_BUILDER = "builder"

        fun newInstance(builder: Builder) = AlertDialogFragment().apply {
            arguments = bundleOf(ARG_BUILDER to builder)
        }

        fun create(builder: Builder) = newInstance(builder)
    }
}
