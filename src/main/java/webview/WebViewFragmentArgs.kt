package webview

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lanrirel.domain.baseui.model.WebViewBuilder

/** The web view destination's argument: the page to open, under the key "builder". */
data class WebViewFragmentArgs(val builder: WebViewBuilder) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("builder", builder) }
}
