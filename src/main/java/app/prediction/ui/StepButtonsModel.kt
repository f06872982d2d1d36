/*
 * Holds the state and enabled flag of the next and previous step buttons. By default the next
 * button starts disabled and the previous one enabled. All four fields are immutable, so any
 * change needs a new instance, and equals and hashCode compare all four so a caller can tell
 * whether the button state really changed.
 */
package app.prediction.ui

import com.lanrirel.domain.widget.StepState

/**
 * UI model for the next and previous step buttons.
 */
class StepButtonsModel(
    val nextStepState: StepState = StepState.NEXT,
    val nextStepEnabled: Boolean = false,
    val previousStepState: StepState = StepState.PREVIOUS,
    val previousStepEnabled: Boolean = true
) {

    override fun toString(): String {
        return "StepButtonsModel(" +
                "nextStepState=$nextStepState, " +
                "nextStepEnabled=$nextStepEnabled, " +
                "previousStepState=$previousStepState, " +
                "previousStepEnabled=$previousStepEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepButtonsModel) return false

        if (nextStepState != other.nextStepState) return false
        if (nextStepEnabled != other.nextStepEnabled) return false
        if (previousStepState != other.previousStepState) return false
        if (previousStepEnabled != other.previousStepEnabled) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = nextStepState.hashCode()
        result = 31 * result + nextStepEnabled.hashCode()
        result = 31 * result + previousStepState.hashCode()
        result = 31 * result + previousStepEnabled.hashCode()
        return result
    }
}
