package app.extensions

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lanrirel.willy.R

/**
 * Inflate [ViewStub] to show an empty state
 *
 * @param imageResourceId icon showed in the empty state
 * @param title string title displayed under the icon
 * @param subtitle subtitle to add more information
 */
fun ViewStub.inflateEmptyState(@DrawableRes imageResourceId: Int? = null, title: String? = null, subtitle: String? = null) {
    // A stub can be inflated only once; a second call throws because the stub has already left its
    // parent.
    inflate().apply {
        imageResourceId?.let { imageRes ->
            findViewById<ImageView>(R.id.image)?.setImageResource(imageRes)
        }
        // Title and subtitle are shown only when text is given; otherwise their layout visibility
        // stays as declared.
        title?.let { stringTitle ->
            findViewById<TextView>(R.id.title)?.apply {
                text = stringTitle
                visibility = View.VISIBLE
            }
        }
        subtitle?.let { stringSubtitle ->
            findViewById<TextView>(R.id.subtitle)?.apply {
                text = stringSubtitle
                visibility = View.VISIBLE
            }
        }
        // Makes the inflated root visible whatever its layout declares.
        visibility = View.VISIBLE
    }
}
