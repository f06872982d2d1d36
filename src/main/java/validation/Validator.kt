package validation

import com.google.android.material.textfield.TextInputLayout

/** One check of a form field; errorMsg is the field's error when validate returns false. */
abstract class Validator(val errorMsg: String) {
    abstract fun validate(value: String): Boolean
}

/**
 * Runs the validators in order on the field's text and stops at the first that fails: its message
 * becomes the field's error (no failure clears the error). Returns (all passed, the text).
 */
fun TextInputLayout.validateWith(vararg validators: Validator): Pair<Boolean, String> {
    val text = editText?.text?.toString() ?: ""
    val failed = validators.firstOrNull { !it.validate(text) }
    error = failed?.errorMsg
    return Pair(failed == null, text)
}

/** validateWith, called with the field as first argument. */
fun validate(layout: TextInputLayout, vararg validators: Validator): Pair<Boolean, String> =
    layout.validateWith(*validators)

/** The sign-up form's name for validate. */
object UrlEncoder {
    fun validate(layout: TextInputLayout, vararg validators: Validator): Pair<Boolean, String> =
        layout.validateWith(*validators)
}
