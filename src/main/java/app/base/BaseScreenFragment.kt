/*
 * Provides a base screen fragment that logs lifecycle events, refreshes shared resources on every
 * start, and offers a back-press hook. It also connects a toolbar found in the binding to the
 * navigation controller and the action bar. Subclasses must assign viewBinding before this class's
 * onViewCreated runs, because the toolbar lookup reads it there. onDestroyView clears the binding
 * and raises the flag that isViewDestroyed reports, and onViewCreated lowers that flag again.
 * Back-press handlers are tied to the view lifecycle, so they can only be registered while a view
 * exists.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.analytics.Analytics
import androidx.databinding.ViewDataBinding as FragmentBinding
import app.logging2.AppLog
import app.menu3.CommonResourcesUseCase
import app.menu3.RoutingHandler
import app.res.Ids
import routing.Router
import javax.inject.Inject
import userdetail.LoadingIndicator

abstract class BaseScreenFragment : Fragment() {
    protected abstract val logTag: String

    @Inject
    lateinit var commonResources: CommonResourcesUseCase

    @Inject
    lateinit var handleRoutingItem: RoutingHandler

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var router: Router

    /**
     * Set by subclasses and read for the toolbar lookup. It is nulled in onDestroyView only after
     * super.onDestroyView() has run.
     */
    protected var viewBinding: FragmentBinding? = null

    /** The names the screens use for viewBinding. */
    protected var baseBinding: FragmentBinding?
        get() = viewBinding
        set(value) { viewBinding = value }

    /**
     * Becomes false in onViewCreated and true in onDestroyView. Work that can outlive the view can
     * check it through isViewDestroyed() before touching views.
     */
    private var isViewDestroyed = false

    /**
     * Copied into retainInstance in onCreate.
     */
    open val isSavedStateEnabled = false

    /** Screens with their own toolbar menu (onCreateOptionsMenu) set this. */
    open val isToolbarEnabled = false

    /** A screen whose toolbar should not become the action bar returns false. */
    open fun shouldShowToolbar(): Boolean = true

    /**
     * The lambda returns true when it has handled the press and false to pass the press on.
     */
    private class BackPressCallback(
        isEnabled: Boolean,
        private val lambda: () -> Boolean,
        private val fragment: BaseScreenFragment,
    ) : OnBackPressedCallback(isEnabled) {

        override fun handleOnBackPressed() {
            // When the lambda doesn't consume the back press, disable this callback and let the dispatcher handle it
            if (!lambda.invoke()) {
                // The callback must be disabled before re-dispatching, otherwise the dispatcher
                // would call this same callback again and loop. It stays disabled afterwards, so
                // later presses skip it until something enables it again.
                isEnabled = false
                fragment.activity
                    ?.onBackPressedDispatcher
                    ?.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.info(logTag, "onCreate savedInstanceState == null? ${savedInstanceState == null}")
        retainInstance = isSavedStateEnabled
        // Options menu callbacks reach this fragment only when a subclass sets isToolbarEnabled to
        // true.
        setHasOptionsMenu(isToolbarEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLog.info(logTag, "onViewCreated savedInstanceState == null? ${savedInstanceState == null}")
        isViewDestroyed = false
        super.onViewCreated(view, savedInstanceState)
        // Nothing happens unless viewBinding is already set, its root contains a view with
        // Ids.toolbar, and shouldShowToolbar() returns true. The toolbar is bound to navigation
        // first and then made the activity's action bar, which requires an AppCompatActivity.
        viewBinding?.root?.findViewById<Toolbar>(Ids.toolbar)?.takeIf { shouldShowToolbar() }?.let { toolbar ->
            val navController = findNavController()
            NavigationUI.setupWithNavController(toolbar, navController)
            val appCompatActivity = activity as? AppCompatActivity
            appCompatActivity?.setSupportActionBar(toolbar)
        }
    }

    override fun onDestroy() {
        AppLog.info(logTag, "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        AppLog.info(logTag, "onDestroyView")
        isViewDestroyed = true
        super.onDestroyView()
        viewBinding = null
    }

    override fun onPause() {
        AppLog.info(logTag, "onPause")
        super.onPause()
    }

    override fun onResume() {
        AppLog.info(logTag, "onResume")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val context = requireContext()
        val isComingFromBackground = LoadingIndicator.isComingFromBackground(context)
        // The same isComingFromBackground flag is passed both to the check and to refresh. Because
        // this runs on every onStart, each return to the screen re-evaluates whether shared
        // resources need refreshing.
        if (commonResources.shouldRecompute(isComingFromBackground)) {
            AppLog.debug(logTag, "common resources needs update. isComingFromBackground $isComingFromBackground")
            commonResources.refresh(isComingFromBackground)
        } else {
            AppLog.debug(logTag, "common resources don't need to be updated")
        }
    }

    protected fun isViewDestroyed() = isViewDestroyed

    /**
     * This discards the returned callback; call registerBackPressCallback directly when the handle
     * is needed to enable or disable it later.
     */
    protected fun onBackPressed(isEnabled: Boolean = true, lambda: () -> Boolean) {
        registerBackPressCallback(isEnabled, lambda)
    }

    protected fun registerBackPressCallback(
        isEnabled: Boolean,
        lambda: () -> Boolean
    ): OnBackPressedCallback {
        val backPressCallback = BackPressCallback(isEnabled, lambda, this)
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and this method throws if called before a view exists. If activity is null,
        // the callback is returned but never registered.
        activity
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backPressCallback)
        return backPressCallback
    }
}
