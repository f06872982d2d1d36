package splash.ui

import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.analytics.Analytics
import javax.inject.Inject

/** Base of the app's dialog fragments: log tag, the view's binding, the analytics tracker. */
abstract class BaseDialogFragment : DialogFragment() {

    abstract val logTag: String

    protected var viewBinding: ViewDataBinding? = null

    @Inject
    lateinit var tracker: Analytics

    /** True once the dialog has been dismissed. */
    protected var isDismissed = false
        private set

    override fun onDismiss(dialog: DialogInterface) {
        isDismissed = true
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
