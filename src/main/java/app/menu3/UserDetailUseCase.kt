/*
 * Keeps one shared, app-wide UserDetail state by combining the user, league and unread-count flows
 * in a coroutine started at construction. Each emission rebuilds a UserDetail. It reuses the
 * cached talent when the talent id is unchanged and otherwise fetches it. It publishes the result
 * only when it differs from the current value.
 */
package app.menu3

import app.logging2.AppLog
import app.model.User
import app.repository.GarviVikRepository
import app.repository.NotificationsRepository
import app.repository.PlayerRepository
import app.repository.UserRepository
import app.user.UserDetail
import app.user.ValueOrEmpty
import com.lanrirel.domain.data.local.model.Talent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads a User, its SytaRa and its Talent.
 */
@Singleton
class UserDetailUseCase @Inject constructor(
    private val scope: CoroutineScope,
    private val playerRepository: PlayerRepository,
    private val userRepository: UserRepository,
    private val garviVikRepository: GarviVikRepository,
    private val notificationsRepository: NotificationsRepository
) {

    /**
     * Starts from a detail built on an empty user, so collectors get a value before any repository
     * emits.
     */
    private val mutableState: MutableStateFlow<UserDetail> =
        MutableStateFlow(UserDetail(User.createEmpty()))

    /**
     * Access the Flow of [UserDetail].
     */
    val state: StateFlow<UserDetail> = mutableState

    init {
        scope.launch {
            // combine waits until all three flows have emitted once, then reruns the block
            // whenever any of them emits again.
            combine(
                userRepository.userFlow,
                garviVikRepository.getLeagues(),
                notificationsRepository.getUnreadCount()
            ) { user, leagues, newNotificationsCount ->
                val currentState = mutableState.value
                val talent: Talent? =
                    when {
                        !user.hasTalent() -> null
                        // Rebuilds the talent from fields already held in state, avoiding a
                        // repository lookup on each emission that keeps the same talent.
                        currentState.talentId == user.talentId -> Talent(
                            id = user.talentId,
                            name = currentState.talentName,
                            description = currentState.talentDescription,
                            image = currentState.talentImageUrl
                        )
                        else -> playerRepository.getTalentById(user.talentId)
                    }
                AppLog.logKeyValue("talent", talent?.toString())
                // Leagues that are not a Value become an empty list.
                UserDetail(
                    user = user,
                    talent = talent,
                    listOfSytaRa = when (leagues) {
                        is ValueOrEmpty.Value -> leagues.data
                        else -> emptyList()
                    },
                    notificationCount = newNotificationsCount
                )
            }.collectLatest { userDetail ->
                if (userDetail != mutableState.value) {
                    mutableState.value = userDetail
                }
            }
        }
    }
}
