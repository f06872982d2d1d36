/*
 * Debug menu configuration that offers one entry per PushDebugMenuType. Choosing an entry has
 * PushNotificationManager show a notification titled after the type, with a routing payload that
 * carries the id of the matching RoutingItemIdEnum. The entries are built once in init and kept in
 * a map by enum name. itemSources filters them each time it is read.
 */
package notifications

import android.content.Context
import app.debugmenu.DebugItem
import app.debugmenu.DebugMenuConfig
import app.debugmenu.ItemSource
import app.push2.TopicSubscriber
import app.debugmenu.model.DebugFeatureData
import app.repository.PredictionRepository
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import com.lanrirel.domain.utils.debugmenu.PushDebugMenuType
import javax.inject.Inject
import okhttp3.OkHttpClient

class PushItemRegistry @Inject constructor(
    private val context: Context,
    private val userRepository: app.repository.UserRepository,
    private val moshi: com.squareup.moshi.Moshi,
    private val garviVikRepository: app.repository.GarviVikRepository,
    private val predictionRepository: PredictionRepository,
    private val pushRepository: TopicSubscriber,
    private val okHttpClient: OkHttpClient,
    private val pushNotificationManager: push.PushNotificationManager
) : DebugMenuConfig {

    /**
     * Keyed by enum name, so each type has exactly one entry. HashMap does not keep insertion
     * order, so the entries may not follow the enum order.
     */
    private val itemsByKey = HashMap<String, ItemSource>()

    init {
        // One item per PushDebugMenuType: it shows a push notification leading to its screen.
        PushDebugMenuType.values().forEach { itemsByKey[it.name] = PushItem(it) }
    }

    private inner class PushItem(private val type: PushDebugMenuType) : ItemSource {
        override val condition: () -> Boolean = { true }

        override fun getTitle(): String = type.title

        override fun getAction() = DebugFeatureData.Action { _, _ ->
            val route = when (type) {
                PushDebugMenuType.DASHBOARD -> RoutingItemIdEnum.DASHBOARD
                PushDebugMenuType.AVAILABLE_PREDICTION -> RoutingItemIdEnum.AVAILABLE_PREDICTIONS
                PushDebugMenuType.COMPETITION_SCORE_MENU -> RoutingItemIdEnum.COMPETITION_SCORE_MENU
                PushDebugMenuType.YOUR_PREDICTION_SCORE -> RoutingItemIdEnum.YOUR_PREDICTION_SCORE
            }
            // The routing JSON is built by hand with the id inserted unquoted, so an id of 5 gives
            // {"id":5}. The first argument is passed as null.
            pushNotificationManager.showNotification(null, mapOf("title" to type.title, "routing" to "{\"id\":${route.id}}"))
        }

        /**
         * The debug menu closes after the notification is triggered.
         */
        override fun getClosesMenu(): Boolean = true
    }

    override val customItems: List<DebugItem>
        get() = emptyList()

    /**
     * Worked out again on every read, keeping only the entries whose own visibilityCheck returns
     * true.
     */
    override val itemSources: List<ItemSource>
        get() = itemsByKey.values.filter { it.visibilityCheck() }

    /**
     * The registry's own visibility check always returns false.
     */
    override val visibilityCheck: () -> Boolean = {
        false
    }
}
