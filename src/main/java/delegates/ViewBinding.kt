package delegates

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The activity's content: the layout is inflated with its binding and set as content on first use. */
fun <T : ViewDataBinding> AppCompatActivity.viewBinding(@LayoutRes layoutId: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.inflate<T>(layoutInflater, layoutId, null, false)!!.also { setContentView(it.root) }
    }
