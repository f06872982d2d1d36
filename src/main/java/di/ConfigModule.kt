package di

import app.datasource.LocalConfigDataSource
import app.model.LocalizedTexts

class ConfigModule {
    fun provideConfig(
        configLocalDataSource: LocalConfigDataSource
    ): LocalizedTexts {
        // These texts also feed the API key provider in NetworkModule.
        return configLocalDataSource.getConfig()
    }
}
