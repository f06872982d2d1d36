package progressbar

import androidx.lifecycle.LiveData

/** The progress handler (com.lanrirel.ui.delegate.IProgressBarHandler) as the bindings name it. */
interface ProgressBarHandler {
    val loading: LiveData<Boolean>
}
