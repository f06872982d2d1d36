/*
 * Wraps the repository's paged notification flow, turning each Notification into a
 * NotificationRecyclableView while paging itself stays with the repository.
 */
package app.notification.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.list2.ListItem
import app.model.Notification
import app.notifications.NotificationRecyclableView
import app.repository.NotificationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The user's notifications, page by page, as list rows (NotificationRecyclableView) with the date
 * written out.
 */
class BuildNotificationListUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) {

    /**
     * Both maps are lazy: the outer one rewraps each emitted PagingData, and the inner one
     * converts items only as pages load.
     */
    operator fun invoke(userToken: String): Flow<PagingData<ListItem>> =
        notificationsRepository.getNotifications(userToken).map { pagingData ->
            pagingData.map { notification -> notification.toListItem() }
        }

    /**
     * Date(date) reads date as epoch milliseconds, printed in the device time zone; a new
     * SimpleDateFormat per row means no formatter is shared.
     */
    private fun Notification.toListItem(): ListItem = NotificationRecyclableView(
        id = id,
        title = title,
        content = message,
        date = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY).format(Date(date)),
        read = read,
        type = type,
        routingItem = routingItem
    )
}
