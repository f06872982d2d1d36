/*
 * Supplies ad-unit factory lists from a Hilt module installed in the singleton component; the
 * rewarded list holds one Google DFP factory built from a bundle for a single unit path.
 */
package app.di.modules

import com.lanrirel.ads.interstitial.InterstitialProvider
import com.lanrirel.ads.rewarded.RewardedProvider
import com.lanrirel.domain.ads.BaseRewardedProvider.GoogleDfpRewardedProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AdUnitsModule {

    @Provides
    fun getRewardedAdUnits(): List<RewardedProvider.ProviderFactory> = listOf(
        GoogleDfpRewardedProvider.ProviderFactory(
            GoogleDfpRewardedProvider.createBundle(
                "/00000000/REWARDED_AD_UNIT_ID"
            )
        )
    )

    /**
     * Returns an empty list, so no interstitial factories are supplied.
     */
    fun getInterstitialAdUnits(): List<InterstitialProvider.ProviderFactory> = emptyList()

    fun getEmptyAdUnits(): List<Any> = emptyList()

}
