/*
 * Checks that starting MainActivity leads the ads manager to report ready and the ads SDK to be
 * initialised.
 */
package com.lanrirel.willy

import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class AdsTest : AppTest() {

    @Test
    fun theMainActivityAsksConsentAndStartsTheAdsSdk() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Readiness arrives asynchronously, so it is polled.
        waitUntil("the ads to be ready") { activity.adsManager.isReady().value == true }
        assertTrue(MobileAds.isStandInInitialized())
    }
}
