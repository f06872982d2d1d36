// Stand-in for the Google Mobile Ads SDK (see MobileAds): a rewarded ad. load answers on the main
// thread: a loaded ad, or "no fill" while MobileAds.setStandInFailLoading(true) is on. show plays
// the ad at once (on the main thread): shown, impression, reward earned, dismissed; an ad shows
// only once, a second show fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Lacks the SDK's reward-item, response-info and paid-event members, and load ignores context and
 * adRequest, so request settings change nothing here.
 */
public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        main().post(() -> {
            if (MobileAds.isStandInFailLoading()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(new StandInRewardedAd(adUnitId));
            }
        });
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static final class StandInRewardedAd extends RewardedAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private boolean shown;

        StandInRewardedAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            // The activity is ignored and nothing opens on screen, unlike the SDK, which shows the
            // ad in a full-screen activity of its own.
            FullScreenContentCallback cb = callback;
            boolean again = shown;
            shown = true;
            main().post(() -> {
                if (again) {
                    if (cb != null) cb.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                    return;
                }
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                }
                if (listener != null) listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
                if (cb != null) cb.onAdDismissedFullScreenContent();
            });
        }
    }
}
