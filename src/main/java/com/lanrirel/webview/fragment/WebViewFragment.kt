/*
 * Shows a web page in a WebView, set up from a WebViewBuilder taken from the navigation arguments
 * or from the "builder" argument. onViewCreated first checks connectivity and leaves with an error
 * popup when offline. Otherwise it logs the analytics screen, sets up the toolbar, enables
 * JavaScript and DOM storage, and loads the builder's url. Links that are not http are turned into
 * intents for other apps, and downloads open externally. Back and up first step through the
 * WebView history before leaving the screen, and the WebView assigned in onViewCreated is
 * destroyed in onDestroyView.
 */
package com.lanrirel.webview.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.base.BaseScreenFragment
import app.extensions.canResolve
import app.extensions.isNetworkUnavailable
import app.logging2.AppLog
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.PopupEvent
import com.lanrirel.domain.baseui.model.WebViewBuilder
import com.lanrirel.webview.R
import com.lanrirel.webview.databinding.FragmentWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.net.URISyntaxException
import webview.WebViewFragmentArgs as WebViewViewModel
import event.EventFlow
import javax.inject.Inject

@AndroidEntryPoint(BaseScreenFragment::class)
class WebViewFragment : Hilt_WebViewFragment() {


   /**
    * Used only to emit the error popup when the device is offline.
    */
   @Inject
    lateinit var eventFlow: EventFlow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Stored in the inherited viewBinding; webBinding casts it back to FragmentWebviewBinding.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)
        return webBinding.root
    }

    override fun onDestroyView() {
        // webView is only assigned in onViewCreated, so this guard avoids
        // UninitializedPropertyAccessException when that never ran.
        if (::webView.isInitialized) {
            // Make sure you remove the WebView from its parent view before doing anything.
            (webView.parent as? ViewGroup)?.removeView(webView)

            webView.removeAllViews()

            // Destroyed after it is detached and its children are removed; it must not be used
            // after this call.
            webView.destroy()
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the toolbar's up arrow enabled in onViewCreated, routed through goBack2
        // so it steps back through web history first.
        if (item.itemId == android.R.id.home) {
            goBack2()
            return true
        }

        return super.onOptionsItemSelected(item)
    }



    /**
     * Navigation arguments read lazily; FragmentArguments makes the first access throw if the
     * fragment has no arguments bundle.
     */
    private val viewModel: WebViewViewModel by NavArgsLazy(WebViewViewModel::class, FragmentArguments(this))

    lateinit var webView: WebView


    /**
     * Falls back to the raw "builder" parcelable; when both are null no page is configured or
     * loaded. It is read only in onViewCreated.
     */
    private val builder: WebViewBuilder? by lazy(LazyThreadSafetyMode.NONE) {
        viewModel.builder ?: arguments?.getParcelable("builder")
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    @Suppress("DEPRECATION", "SetJavaScriptEnabled")
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the offline check so onPause, onResume and onDestroyView find it even if
        // the fragment leaves at once.
        webView = webBinding.webView
        val mainActivity = requireActivity()
        if (mainActivity.isNetworkUnavailable()) {
            AppLog.instance.error(logTag, "Nessuna connessione ad internet...torno indietro")
            eventFlow.emitEvent(PopupEvent(MessagePopup.error(getString(R.string.network_error))))
            // Returning here also skips the back handler registration below.
            findNavController().navigateUp()
            return
        }

        // With a null builder nothing is loaded, but the back handler is still registered.
        builder?.also { builder ->
            builder.analyticsScreenName?.also {
                analytics.logScreenView(it, builder.analyticsBundle)
            }

            // toolbar
            view.findViewById<Toolbar?>(R.id.toolbar)?.also { toolbar: Toolbar ->
                (activity as? AppCompatActivity)?.run {
                    setSupportActionBar(toolbar)
                    supportActionBar?.let { actionBar ->
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.setDisplayShowHomeEnabled(true)
                        actionBar.setDisplayShowTitleEnabled(true)
                        actionBar.title = builder.pageTitle
                    }
                }

                // The title is set above either way; hasPageTitle only decides whether the toolbar
                // shows.
                toolbar.visibility = if (builder.hasPageTitle) View.VISIBLE else View.GONE
            }



            // CookieManager is a process-wide singleton, so this affects every WebView in the app.
            CookieManager.getInstance().setAcceptCookie(true)

            webView.settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                // Pages cannot open windows through script on their own, while media may autoplay
                // without a user tap.
                javaScriptCanOpenWindowsAutomatically = false
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
            }


            // downloads are handed to an external app
            webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                // The download URL is opened by whatever app handles ACTION_VIEW for it, then this
                // screen is left.
                intent.data = Uri.parse(url)
                startActivity(intent)
                findNavController().navigateUp()
            }

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    if (url.startsWith("http").not()) {
                        val intent = if (url.startsWith("intent://")) {
                            // Opens only what a browser could: no named component or selector.
                            try {
                                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                    component = null
                                    selector = null
                                }
                            } catch (e: URISyntaxException) {
                                AppLog.instance.info(logTag, "intent $url non valido")
                                // An unparseable intent URL is still consumed, so the WebView
                                // never tries to load it.
                                return true
                            }
                        } else {
                            // handle custom schemes, deep links
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent
                        }
                        // Launched only when canResolve finds a handler; otherwise it is just
                        // logged.
                        if (intent.canResolve(requireContext())) {
                            startActivity(intent)
                        } else {
                            AppLog.instance.info(logTag, "intent $url non consumabile")
                        }
                        // Every non-http URL is consumed, whether or not an app opened it.
                        return true
                    } else {
                        return false
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    resourceRequest: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Checked first because requireContext below would throw once the fragment is
                    // detached.
                    if (shouldIgnoreErrors()) {
                        return
                    }
                    super.onReceivedError(view, resourceRequest, error)

                    // Only a failure of the page itself shows a toast; a failed image or script,
                    // whose URL differs from the page URL, only reaches the default handling.
                    if (resourceRequest.url.toString() == view.url) {
                        AppLog.instance.error(logTag, "onReceivedError: ${error.description}")
                        Toast.makeText(
                            requireContext(),
                            "Avvenuto un errore durante il caricamento",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            AppLog.instance.debug(logTag, "opening ${builder.url}")
            webView.loadUrl(builder.url)
        }
        onBackPressed {
            goBack2()
            return@onBackPressed true
        }
    }

    override val isSavedStateEnabled: Boolean = true

    override val logTag: String = "WebView"
    /** Errors that arrive once the fragment has left its activity or lost its view are not shown. */
    private fun shouldIgnoreErrors() = !isAdded || isViewDestroyed()

    /**
     * With history, for example page A then B, back returns to A; with none, loading stops and the
     * screen is left.
     */
    private fun goBack2() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            webView.stopLoading()
            findNavController().navigateUp()
        }
    }


    /**
     * Typed view of the binding set in onCreateView.
     */
    private val webBinding: FragmentWebviewBinding
        get() = viewBinding as FragmentWebviewBinding

    companion object

}
