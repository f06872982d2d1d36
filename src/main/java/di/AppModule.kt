package di

import android.app.Activity
import android.content.Context
import app.analytics.Analytics
import app.logging.FirebaseAnalyticsLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import routing.Router

/** Bindings that no module of the tree holds: the application context, analytics, Moshi. */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context

    @Provides
    @Singleton
    fun provideAnalytics(context: Context): Analytics = FirebaseAnalyticsLogger(context)

    /** Reads the DTOs through their generated adapters, and the generic envelopes by reflection. */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}

/** Each activity navigates through its own Router, which finds the activity's nav host. */
@Module
@InstallIn(ActivityComponent::class)
class RouterModule {
    @Provides
    fun provideRouter(activity: Activity): Router = router.Router(activity)
}
