package app.di.modules

import consent.ConsentConfig
import consent.callback.ConsentCallback

/**
 * Each provideConfig call builds a new config holding a new ConsentCallback.
 */
class ConsentModule {

    /**
     * Get building config for user consent via [ConsentCallback]
     */
    fun provideConfig(): ConsentConfig = ConsentConfig.Builder().callback(ConsentCallback()).build()

}
