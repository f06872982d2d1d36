package com.lanrirel.domain.ads

import C3.c_2
import C3.d_2
import C3.e_2
import C3.f_2
import a2.t_2
import android.app.Activity
import android.content.Context
import androidx.lifecycle.H_2
import androidx.lifecycle.M_2
import app.activity.ActivityFeature
import app.logging2.AppLog
import com.google.android.gms.ads.MobileAds

class AdsManager(
        private val applicationContext: Context,
        private val enabled: Boolean,
        private val debugMode: Boolean,
) : ActivityFeature {

    private val tag = "AdsManager"

    /**
     * Basic interface to access "gdpr" different status
     */
    private lateinit var consentInformation: c_2

    /**
     * Set before the consent request starts, so later bindActivity calls never repeat it even
     * while the request is pending.
     */
    private var initRequested = false

    private val delegate = M_2<Boolean>()

    override fun onActivity(activity: Activity) {
        f_2.c(activity) { consentError(it) }
    }

    override fun bindActivity(activity: Activity) {
        if (!initRequested) {
            // call init only once per session
            initRequested = true
            AppLog.instance.debug(tag, "initialize")
            requestConsent(activity)
        }
    }

    fun requestConsent(activity: Activity) {
        val params = d_2.a_2()
                .b(false)
                .a()
        consentInformation = f_2.a(activity.applicationContext)
        // Both outcomes lead to initializeAds: success through the consent form, failure directly,
        // so a consent error never blocks ads.
        consentInformation.a(
                activity,
                params,
                { showConsentForm(activity) },
                { error ->
                    AppLog.instance.error(tag, String.format("%s: %s", error.a(), error.b()))
                    initializeAds()
                })
    }

    private fun showConsentForm(activity: Activity) {
        // initializeAds runs whether or not the form reports an error.
        f_2.b(activity) { formError ->
            formError?.let { AppLog.instance.error(tag, String.format("%s: %s", it.a(), it.b())) }
                    ?: AppLog.instance.info(tag, "Consent has been gathered")
            initializeAds()
        }
    }

    /**
     * Initialize ads SDKs
     */
    private fun initializeAds() {
        // Do not call init more than once
        if (delegate.e() == true) {
            return
        }
        MobileAds.a(applicationContext)
        // Test device ids are registered only in debug mode.
        if (debugMode) {
            // Splitting on "|" gives three ids, trimmed of spaces.
            val list =
                    "TEST_DEVICE_ID_1|TEST_DEVICE_ID_2|TEST_DEVICE_ID_3"
                            .split("|")
                            .map { it.trim() }
            if (list.isNotEmpty()) {
                AppLog.instance.debug(tag, "setting test device ids: $list")
                val requestConfiguration = t_2.a_2()
                        .b(list)
                        .a()
                MobileAds.b(requestConfiguration)
            }
        }
        // Publishing true is what tells isReady observers that ads can be loaded.
        delegate.o(true)
    }

    private fun consentError(error: e_2?): Unit {
        // A null error means the consent choice was edited without failure.
        if (error != null) {
            AppLog.instance.error(tag, String.format("%s: %s", error.a(), error.b()))
            return
        }
        AppLog.instance.info(tag, "consent edited")
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun isAvailable(): Boolean {
        return debugMode
    }

    /**
     * Livedata tells when ads are ready to be loaded
     */
    override fun isReady(): H_2<Boolean> {
        return delegate
    }
}
