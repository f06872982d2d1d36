/*
 * Defines an alert dialog fragment whose click handler opens the store entry for this app, using
 * the intent that getStoreIntent returns for the app's own package name, and then finishes the
 * host activity. newInstance stores the builder under "builder".
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.content.DialogInterface
import androidx.core.os.bundleOf
import app.extensions.getStoreIntent

internal class OpenAppDialogFragment : AlertDialogFragment() {

    override val onClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            launchAppAndFinish(this, dialog, which)
        }

    companion object {

        private fun launchAppAndFinish(
            dialogFragment: OpenAppDialogFragment,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // A null context or a null intent skips this block, and the activity is still finished
            // below.
            dialogFragment.context
                ?.getStoreIntent(dialogFragment.requireContext().packageName)?.let {
                    dialogFragment.startActivity(it)
                    dialogFragment.activity?.finish()
                    // Returning here keeps finish from being called a second time.
                    return
                }
            dialogFragment.activity?.finish()
        }

        fun newInstance(builder: AlertDialogFragment.Builder) = OpenAppDialogFragment().apply {
            arguments = bundleOf("builder" to builder)
        }
    }
}
