/*
 * Gathers consent through Google's User Messaging Platform, then initializes the Mobile Ads SDK
 * and exposes readiness as LiveData. The first bindActivity starts requestConsent; a successful
 * consent info update leads to loadAndShowConsentFormIfRequired. Both that form's completion and
 * an update failure end in initializeAds, which sets the LiveData to true. onActivity reopens the
 * privacy options form, whose outcome consentError only logs.
 */
package com.lanrirel.domain.ads

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityFeature
import app.logging2.AppLog
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class AdsManager(
        private val applicationContext: Context,
        private val enabled: Boolean,
        private val debugMode: Boolean,
) : ActivityFeature {

    private val tag = "AdsManager"

    /**
     * Basic interface to access "gdpr" different status
     */
    private lateinit var consentInformation: ConsentInformation

    /**
     * Keeps bindActivity from requesting consent more than once per manager instance, even when
     * several activities bind.
     */
    private var initRequested = false

    /**
     * Holds no value until initialization completes, then true; nothing sets it back to false.
     */
    private val delegate = MutableLiveData<Boolean>()

    override fun onActivity(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { consentError(it) }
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
        val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                { showConsentForm(activity) },
                { error ->
                    AppLog.instance.error(tag, String.format("%s: %s", error.errorCode, error.message))
                    // Ads are still initialized when the consent status cannot be updated, so an
                    // update failure does not block readiness.
                    initializeAds()
                })
    }

    private fun showConsentForm(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            formError?.let { AppLog.instance.error(tag, String.format("%s: %s", it.errorCode, it.message)) }
                    ?: AppLog.instance.info(tag, "Consent has been gathered")
            // Runs whether or not a form was shown and whether or not an error occurred.
            initializeAds()
        }
    }

    /**
     * Initialize ads SDKs
     */
    private fun initializeAds() {
        // Do not call init more than once
        if (delegate.value == true) {
            return
        }
        MobileAds.initialize(applicationContext)
        // In debug mode the listed ids are registered as test devices through a global request
        // configuration set after initialize.
        if (debugMode) {
            val list =
                    "TEST_DEVICE_ID_1|TEST_DEVICE_ID_2|TEST_DEVICE_ID_3"
                            .split("|")
                            .map { it.trim() }
            if (list.isNotEmpty()) {
                AppLog.instance.debug(tag, "setting test device ids: $list")
                val requestConfiguration = RequestConfiguration.Builder()
                        .setTestDeviceIds(list)
                        .build()
                MobileAds.setRequestConfiguration(requestConfiguration)
            }
        }
        // LiveData.setValue must run on the main thread, so initializeAds has to be called from
        // it; observers of isReady see true from here on.
        delegate.value = true
    }

    private fun consentError(error: FormError?): Unit {
        if (error != null) {
            AppLog.instance.error(tag, String.format("%s: %s", error.errorCode, error.message))
            return
        }
        AppLog.instance.info(tag, "consent edited")
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Reports debugMode rather than enabled; GoogleDfpRewardedProvider reads this to decide
     * whether to log when an ad opens.
     */
    override fun isAvailable(): Boolean {
        return debugMode
    }

    /**
     * Livedata tells when ads are ready to be loaded
     */
    override fun isReady(): LiveData<Boolean> {
        return delegate
    }
}
