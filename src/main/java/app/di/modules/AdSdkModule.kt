package app.di.modules

import ads.AdProvider
import android.content.Context
import router.Router

/**
 * Module which provides instances related to Ad Sdk: the [Router].
 *
 * @constructor Create empty Ad sdk module
 */
class AdSdkModule {

    /**
     * Provide ad sdk - [Router]
     *
     * @param context [Context]
     * @return [AdProvider]
     */
    fun provideAdSdk(context: Context): AdProvider = Router(context)

}
