package app.progress

import androidx.lifecycle.LiveData

/** The progress handler (com.lanrirel.ui.delegate.IProgressBarHandler) as the bindings name it. */
interface ProgressBarHandler {
    val loading: LiveData<Boolean>
}

typealias ProgressBarDelegate = com.lanrirel.ui.delegate.ProgressBarDelegate

typealias ProgressBarDelegateFactory = com.lanrirel.ui.delegate.ProgressBarDelegateFactory
