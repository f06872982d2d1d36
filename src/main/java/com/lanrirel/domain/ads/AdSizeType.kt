/*
 * Maps each size option one-to-one to the matching AdSize constant of the Google Mobile Ads SDK
 * through asAdSize.
 */
package com.lanrirel.domain.ads

import com.google.android.gms.ads.AdSize

enum class AdSizeType {
    BANNER,

    FULL_BANNER,
    LARGE_BANNER,
    LEADERBOARD,
    MEDIUM_RECTANGLE,
    WIDE_SKYSCRAPER,
    SMART_BANNER,

    FLUID;

    companion object

    /**
     * The when covers every constant, so adding a new size requires a new branch here.
     */
    fun asAdSize(): AdSize {
        return when (this) {
            BANNER -> AdSize.BANNER
            FULL_BANNER -> AdSize.FULL_BANNER
            LARGE_BANNER -> AdSize.LARGE_BANNER
            LEADERBOARD -> AdSize.LEADERBOARD
            MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
            WIDE_SKYSCRAPER -> AdSize.WIDE_SKYSCRAPER
            SMART_BANNER -> AdSize.SMART_BANNER
            FLUID -> AdSize.FLUID
        }
    }
}
