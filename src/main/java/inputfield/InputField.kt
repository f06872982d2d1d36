package inputfield

import android.content.Context
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.lanrirel.willy.R

/** Marks the field as wrong: error text colour and the error background. */
fun EditText.showError(context: Context) {
    setTextColor(ContextCompat.getColor(context, R.color.profile_input_error))
    background = ContextCompat.getDrawable(context, R.drawable.profile_input_error)
}

/** Gives the field its normal text colour and background back. */
fun EditText.clearError(context: Context) {
    setTextColor(ContextCompat.getColor(context, R.color.profile_input_valid))
    background = ContextCompat.getDrawable(context, R.drawable.profile_input)
}

/** The same styling as a helper object, the form the avatar and personal-data screens call. */
object InputFeedback {
    fun showError(editText: EditText, context: Context) = editText.showError(context)

    fun clearError(editText: EditText, context: Context) = editText.clearError(context)
}
