/*
 * Reads the config from the local data source once, on first injection. That same LocalizedTexts
 * object is then given to every injector, including NetworkModule.
 */
package di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.datasource.LocalConfigDataSource
import app.model.LocalizedTexts

@Module
@InstallIn(SingletonComponent::class)
class ConfigModule {
    @Provides
    @Singleton
    fun provideConfig(
        configLocalDataSource: LocalConfigDataSource
    ): LocalizedTexts {
        return configLocalDataSource.getConfig()
    }
}
