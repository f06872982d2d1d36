package validation

import com.google.android.material.textfield.TextInputLayout

/** The profile forms' name for Validator. */
typealias FieldValidator = Validator

/** validate under the name the personal-data form uses. */
object FieldValidation {
    fun validate(layout: TextInputLayout, vararg validators: Validator): Pair<Boolean, String> =
        layout.validateWith(*validators)
}
