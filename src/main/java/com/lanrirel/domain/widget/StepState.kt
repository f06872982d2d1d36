/*
 * The three step states, whose order StepButton uses to index its XML state attribute.
 */
package com.lanrirel.domain.widget

enum class StepState {
    PREVIOUS,
    NEXT,
    DONE,
}
