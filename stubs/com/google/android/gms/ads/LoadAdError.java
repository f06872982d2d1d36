// Stand-in for the Google Mobile Ads SDK (see MobileAds): an error of loading an ad.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
