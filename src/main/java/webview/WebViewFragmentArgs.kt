package webview

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lanrirel.domain.baseui.model.WebViewBuilder

/** The web view destination's argument: the page to open, under the key "builder". */
data class WebViewFragmentArgs(val builder: WebViewBuilder) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("builder", builder) }

    companion object {
        /** NavArgsLazy reads the arguments through this; a bundle without a builder is refused. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val builder = bundle.getParcelable<WebViewBuilder>("builder")
                ?: throw IllegalArgumentException("Argument \"builder\" is missing and does not have an android:defaultValue")
            return WebViewFragmentArgs(builder)
        }
    }
}
