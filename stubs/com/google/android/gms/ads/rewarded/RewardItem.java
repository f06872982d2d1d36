// Stand-in for the Google Mobile Ads SDK (see MobileAds): the reward of a rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public String toString() {
            return "RewardItem(amount=1, type=reward)";
        }
    };

    int getAmount();

    String getType();
}
