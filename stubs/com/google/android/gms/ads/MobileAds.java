// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry): no ad
// server is reached; ads load and show on this device at once (see rewarded.RewardedAd). The
// stand-in's own switch setStandInFailLoading makes every following load fail with "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile boolean initialized;
    private static volatile boolean failLoading;
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isStandInInitialized() {
        return initialized;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Stand-in only: true makes every following ad load fail (no fill), false lets them load. */
    public static void setStandInFailLoading(boolean fail) {
        failLoading = fail;
    }

    public static boolean isStandInFailLoading() {
        return failLoading;
    }
}
