package userdetail

import android.graphics.Color
import android.view.LayoutInflater
import com.google.android.material.snackbar.Snackbar
import com.lanrirel.domain.baseui.event.MessagePopup

/** Fills a snackbar with a popup's text, tinted by its type: red for errors, green for success. */
fun Snackbar.createUserDetailSnackbar(
    inflater: LayoutInflater,
    text: String,
    type: MessagePopup.Type
): Snackbar = apply {
    setText(text)
    when (type) {
        MessagePopup.Type.ERROR -> setBackgroundTint(Color.rgb(0xB0, 0x20, 0x20))
        MessagePopup.Type.SUCCESS -> setBackgroundTint(Color.rgb(0x20, 0x80, 0x30))
        MessagePopup.Type.INFO -> Unit
    }
}
