package app.util

import com.lanrirel.domain.model.StageType

object StageTypeUtils {
    /**
     * Groups and play-offs come before the knockout tree: their matches are plain rows and their
     * pages take no part in the bracket animation.
     */
    fun isGroupStage(stageType: StageType): Boolean =
        stageType == StageType.GROUPS || stageType == StageType.PLAYOFFS
}
