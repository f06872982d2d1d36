package delegate

/** The progress handler of com.lanrirel.ui.delegate under this package's names. */
typealias ProgressBarHandler = com.lanrirel.ui.delegate.ProgressBarHandler

typealias ProgressBarDelegate = com.lanrirel.ui.delegate.ProgressBarDelegate

typealias ProgressBarDelegateFactory = com.lanrirel.ui.delegate.ProgressBarDelegateFactory

fun progressBarHandlerDelegate(initialLoading: Boolean = false) =
    com.lanrirel.ui.delegate.createProgressBarDelegate(initialLoading)
