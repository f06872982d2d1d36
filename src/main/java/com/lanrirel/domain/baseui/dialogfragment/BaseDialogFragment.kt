/*
 * Gives dialog fragments a shared lifecycle base: each overridden callback logs under the
 * subclass's `logTag` before or after calling `super`, and `onDestroyView` also flips the
 * destroyed flag and drops the binding. The router, routing handler and analytics fields are left
 * for injection to fill.
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.analytics.Analytics
import androidx.databinding.ViewDataBinding as FragmentBinding
import app.logging2.AppLog
import app.menu3.RoutingHandler
import routing.Router
import javax.inject.Inject

abstract class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var handleRoutingItem: RoutingHandler

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set by subclasses and cleared in `onDestroyView` after `super`, so it is null once the view
     * is gone.
     */
    protected var viewBinding: FragmentBinding? = null

    /**
     * Only `onDestroyView` writes this, and only to true; nothing in this class sets it back to
     * false.
     */
    private var viewDestroyed: Boolean = false

    protected val isViewDestroyed: Boolean get() = viewDestroyed

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.e(logTag, "onCreate savedInstanceState == null? ${savedInstanceState == null}")
        super.onCreate(savedInstanceState)
    }

    /**
     * Read by every log call in this class, starting with `onCreate`.
     */
    protected abstract val logTag: String

    override fun onDestroyView() {
        AppLog.e(logTag, "onDestroyView")
        viewDestroyed = true
        super.onDestroyView()
        viewBinding = null
    }

    override fun onPause() {
        AppLog.e(logTag, "onPause")
        super.onPause()
    }

    override fun onResume() {
        AppLog.e(logTag, "onResume")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLog.e(logTag, "onViewCreated savedInstanceState == null? ${savedInstanceState == null}")
        super.onViewCreated(view, savedInstanceState)
    }
}
