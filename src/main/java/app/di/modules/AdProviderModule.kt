package app.di.modules

import ads.AdProvider
import android.content.Context
import router.Router

/**
 * Module which provides instances related to Ad providers.
 *
 * @constructor Create empty Ad provider module
 */
class AdProviderModule {

    /**
     * Provide the [Router] instance
     *
     * @param context [Context]
     * @return [AdProvider]
     */
    fun provideAdProvider(context: Context): AdProvider = Router(context)

}
