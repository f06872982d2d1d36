/*
 * Lists three commit options as plain constants; no commit logic lives here.
 */
package com.lanrirel.ui.util

enum class FragmentTransactionCommitOptions {
    COMMIT,
    COMMIT_NOW,
    COMMIT_NOW_ALLOWING_STATE_LOSS
}
