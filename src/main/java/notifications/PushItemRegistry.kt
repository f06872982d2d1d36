package notifications

import android.content.Context
import app.debugmenu.DebugItem
import app.debugmenu.DebugMenuConfig
import app.debugmenu.ItemSource
import app.push2.TopicSubscriber
import app.repository.PredictionRepository
import okhttp3.OkHttpClient

/**
 * Debug menu configuration for push items. The menu itself is never shown, because visibilityCheck
 * always returns false.
 */
class PushItemRegistry(
    private val context: Context,
    private val userRepository: app.repository.UserRepository,
    private val moshi: com.squareup.moshi.Moshi,
    private val garviVikRepository: app.repository.GarviVikRepository,
    private val predictionRepository: PredictionRepository,
    private val pushRepository: TopicSubscriber,
    private val okHttpClient: OkHttpClient,
    private val pushNotificationManager: push.PushNotificationManager
) : DebugMenuConfig {

    private val itemsByKey = HashMap<String, ItemSource>()

    override val customItems: List<DebugItem>
        get() = emptyList()

    override val itemSources: List<ItemSource>
        get() = itemsByKey.values.filter { it.visibilityCheck() }

    override val visibilityCheck: () -> Boolean = {
        false
    }
}
