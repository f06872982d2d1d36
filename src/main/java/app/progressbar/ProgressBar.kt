package app.progressbar

/** The progress handler of com.lanrirel.ui.delegate under this package's names. */
typealias ProgressBarHandler = com.lanrirel.ui.delegate.ProgressBarHandler

typealias ProgressBarDelegateFactory = com.lanrirel.ui.delegate.ProgressBarDelegateFactory

fun createProgressBarDelegate(initialLoading: Boolean = false) =
    com.lanrirel.ui.delegate.createProgressBarDelegate(initialLoading)
