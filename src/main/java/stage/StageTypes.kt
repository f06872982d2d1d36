package stage

import app.util.StageTypeUtils
import com.lanrirel.domain.model.StageType

/** The stage pages outside the bracket (the same predicate as StageTypeUtils.isGroupStage). */
object StageTypes {
    fun isNonTransformable(stageType: StageType): Boolean = StageTypeUtils.isGroupStage(stageType)
}
