package ui.delegate

/** The progress handler of com.lanrirel.ui.delegate under this package's names. */
typealias IProgressBarHandler = com.lanrirel.ui.delegate.IProgressBarHandler

fun progressBarHandler(initialLoading: Boolean = false) =
    com.lanrirel.ui.delegate.createProgressBarDelegate(initialLoading)
