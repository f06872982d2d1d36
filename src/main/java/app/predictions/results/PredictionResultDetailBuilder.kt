/*
 * Builds the list of rows for a prediction results screen from a predictions feed, the user's
 * scored answers and the user's name and image, and emits that list once from a flow. buildResult
 * handles the empty feed and wraps the rows in a user header and a slim end-page footer.
 * appendResultItems builds lookup tables from the feed's groups, players and teams and sums the
 * ranking points first. It then walks the predictions sorted by type and adds rows for each
 * prediction type. When a calculated answer scored exactly zero, a further row lists the feed's
 * result entries resolved to display names.
 */
package app.predictions.results

import android.content.Context
import android.util.SparseArray
import androidx.core.content.ContextCompat
import app.coroutines.AppDispatchers
import app.extensions.toIntSafe
import app.list2.ListItem
import app.logging2.AppLog
import app.model2.InitialPredictionResultView
import app.prediction.items.MultiChoiceContainerItem
import app.prediction.items.PredictionImageItem
import app.prediction.items.TitledPointsItem
import app.prediction.items.UserResultsPredictionsRecyclableView
import app.resources.PredictionDefaults
import app.resources.StringIds
import app.common.ui.EmptyStateRecyclableView as EmptyStateItem
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.PredictionsFeed.Group as Group2
import com.lanrirel.domain.data.local.model.PredictionsFeed.Prediction
import com.lanrirel.domain.data.local.model.PredictionsFeed.SoccerPlayer
import com.lanrirel.domain.data.local.model.PredictionsFeed.Team
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.domain.model.PredictionsResultUser
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class PredictionResultDetailBuilder @Inject constructor(
    private val context: Context
) : PredictionResultBuilder2 {

    /**
     * Tag used only by the size log in buildResult.
     */
    private val logTag: String = "UC_BuildInitResDet"

    /**
     * Read once when the builder is created, so every group row from this instance uses the same
     * pattern with the group name as its argument.
     */
    private val formatPattern: String = context.getString(StringIds.GROUP_FORMAT)

    /**
     * Returns a cold flow: nothing is built until it is collected, and each collection rebuilds
     * the whole list and emits it exactly once.
     */
    override fun buildResult(predictionModel: PredictionOutputModel,
                             predictionsFeed: PredictionsFeed,
                             predictionsResultUser: PredictionsResultUser,
                             matchId: Int): Flow<List<ListItem>> {
        // Because of the flowOn below, resource lookups and list building run on
        // AppDispatchers.background(), not on the collector's dispatcher.
        return flow {
            val out = mutableListOf<ListItem>()
            val listOfPredictions = predictionsFeed.predictions
            // An empty feed yields a list holding only the empty-state item, with no header or
            // footer, so appendResultItems never sees an empty list.
            if (listOfPredictions.isEmpty()){
                out.add(
                    EmptyStateItem(
                        ContextCompat.getDrawable(context, PredictionDefaults.EMPTY_ICON),
                        context.getString(StringIds.EMPTY_PREDICTIONS)
                    )
                )
                emit(out)
                return@flow
            }
            AppLog.info(logTag, "listOfPredictions size is ${listOfPredictions.size}")
            // The user header is always the first row when there are predictions.
            out.add(
                UserResultsPredictionsRecyclableView(predictionsResultUser.image,
                predictionsResultUser.name)
            )

            // Prediction rows go between header and footer; if no prediction produces a row, the
            // list is just header and footer.
            appendResultItems(predictionsFeed, listOfPredictions, predictionModel, out)
            out.add(
                EndPageRecyclableView(type = EndPageRecyclableView.Type.SLIM)
            )
            emit(out)
        }.flowOn(AppDispatchers.background())
    }

    /**
     * Any prediction without a matching user answer adds nothing for the group, team, player and
     * number types. Types not handled by the when below add nothing either. output accepts any
     * list whose element type is a supertype of ListItem.
     */
    private fun appendResultItems(predictionFeed: PredictionsFeed,
                                  listOfPredictions: List<Prediction>,
                                  predictionModel: PredictionOutputModel,
                                  output: MutableList<in ListItem>){

        // Groups keyed by groupId; put replaces an earlier entry, so with duplicate ids the last
        // group wins, and lookups with an unknown id return null.
        val groupArray = predictionFeed.groups.let { groups ->
            SparseArray<Group2>(groups.size).also { array ->
                groups.forEach {
                    array.put(it.groupId, it)
                }
            }
        }

        // Same keying for players by soccerPlayerId, with the last duplicate winning.
        val playerArray = predictionFeed.soccerPlayers.let { players ->
            SparseArray<SoccerPlayer>(players.size).also {  array ->
                players.forEach {
                    array.put(it.soccerPlayerId, it)
                }
            }
        }

        // Lazy, so the team index is built only when a team prediction first reads it; feeds
        // without team predictions skip flattening every group's teams.
        val teamIndex by lazy { indexTeamsById(predictionFeed) }

        // Ranking points are summed over all ranking predictions before the loop, because only one
        // ranking row is shown.
        val rkP = listOfPredictions.filter {
            it.type == PredictionType.GROUP_RANKING
        }

        var rnkGroupPoints = 0F

        rkP.forEach {
            predictionModel.findPredictionById(it.predictionId).run {
                // A missing answer or missing points adds 0; e.g. ranking answers scored 2 and 0
                // plus one missing answer give 2.0.
                rnkGroupPoints += this?.points ?: 0F
            }
        }

        // Set after the first ranking prediction in sort order, so later ones never add a row.
        var alreadyHasRnk = false

        // sortedWith is stable, so predictions of the same type keep their feed order.
        for (prediction in listOfPredictions.sortedWith(ResultTypeComparator())) {
            val uProvide = predictionModel.findPredictionById(prediction.predictionId)

            when(prediction.type){
                PredictionType.GROUP -> {
                    if (uProvide == null) {
                        continue
                    }
                    // With more than one chosen group, a multi-choice container is shown. Ids
                    // missing from groupArray are dropped, so it can hold fewer items than
                    // choices. No result row is added in this branch.
                    if (uProvide.groupOutput.count() > 1){
                        output.add(
                            MultiChoiceContainerItem(
                                title = prediction.groupTitle.uppercase(),
                                items = uProvide.groupOutput.mapNotNull {
                                    val g = groupArray[it] ?: return@mapNotNull null
                                    PredictionImageItem(
                                        image = null,
                                        name = String.format(formatPattern, g.groupName)
                                    )
                                },
                                points = uProvide.points,
                                showPoints = uProvide.isCalculated
                            )
                        )
                    } else {
                        // A single choice is looked up by groupIndex; if no group has that id,
                        // nothing at all is added for this prediction.
                        val targetGroup = groupArray[uProvide.groupIndex]
                        if (targetGroup != null) {
                            output.add(
                                TitledPointsItem(
                                    title = prediction.groupTitle.uppercase(),
                                    image = null,
                                    name = String.format(formatPattern, targetGroup.groupName),
                                    points = uProvide.points,
                                    showPoints = uProvide.isCalculated
                                )
                            )
                            // Only a calculated answer worth exactly 0 points shows the actual
                            // result. Each result string is converted with toIntSafe and looked
                            // up; unknown ids are skipped. For example, result entries for ids 4
                            // and 9 with only group 4 in the feed give one formatted name. If no
                            // entry resolves, no row is added.
                            if (uProvide.isCalculated && uProvide.points == 0F){
                                prediction.result?.fold(mutableListOf<String>()){ acc, v ->
                                    acc.also {groupArray[v.toIntSafe()]?.let {group ->
                                        acc.add(String.format(formatPattern, group.groupName))
                                    } }
                                }?.takeIf { it.isNotEmpty() }?.joinToString(separator = ", ", postfix = "")?.let { d ->
                                    output.add(
                                            InitialPredictionResultView(d)
                                            )
                                }
                            }
                        }
                    }

                }

                // The ranking row shows the sum from above, and its showPoints comes from the
                // first ranking answer reached, not from all of them.
                PredictionType.GROUP_RANKING -> {
                    // All ranking predictions are shown once, with their summed points
                    if (!alreadyHasRnk){
                        // If the first ranking prediction has no answer, no ranking row is shown
                        // at all, since the flag below is still set.
                        if (uProvide != null) {
                            output.add(
                                TitledPointsItem(
                                    title = context.getString(StringIds.RANKING_TITLE).uppercase(),
                                    image = null,
                                    name = context.getString(StringIds.RANKING_LABEL),
                                    points = rnkGroupPoints,
                                    isClickable = true,
                                    showPoints = uProvide.isCalculated
                                )
                            )
                        }
                        alreadyHasRnk = true
                    }

                }

                // Team ids resolve through the lazy index built from all groups' teams.
                PredictionType.TEAM -> {
                    if (uProvide == null) {
                        continue
                    }
                    if (uProvide.teamOutput.count() > 1){
                        output.add(
                            //Multi expression case
                            MultiChoiceContainerItem(
                                title = prediction.groupTitle.uppercase(),
                                items = uProvide.teamOutput.mapNotNull {
                                    // Team ids missing from the index are dropped from the
                                    // container.
                                    val p = teamIndex.get(it) ?: return@mapNotNull null
                                    PredictionImageItem(ImageItem(p.teamImageLight, p.teamImageDark),
                                        p.teamName)
                                },
                                points = uProvide.points,
                                showPoints = uProvide.isCalculated
                            )
                        )
                    } else {
                        // If the single team id is not in the index, no titled row is added, but
                        // the zero-points result row below can still be added.
                        val team = teamIndex.get(uProvide.teamId)
                        if (team != null) {
                            output.add(
                                TitledPointsItem(
                                    title = prediction.groupTitle.uppercase(),
                                    image = ImageItem(
                                        team.teamImageLight, team.teamImageDark
                                    ),
                                    name = team.teamName,
                                    points = uProvide.points,
                                    showPoints = uProvide.isCalculated
                                )
                            )
                        }
                    }

                    // Unlike the group and player branches, this check sits outside the
                    // single/multi split. A zero-scored team answer therefore shows the result row
                    // even for multi-choice answers or when the chosen team is unknown.
                    if (uProvide.isCalculated && uProvide.points == 0F){
                        prediction.result?.fold(mutableListOf<String>()
                        ){ acc, v ->
                            acc.also {
                                //Result feed has teams ids, search in group feed for the team by id
                                teamIndex[v.toIntSafe()]?.let { team ->
                                    it.add(team.teamName)
                                }
                            } }?.apply {
                            // The row is added only when at least one result id matched a known
                            // team.
                            if (this.isNotEmpty()) {
                                output.add(
                                    InitialPredictionResultView(
                                        this.joinToString(
                                            ", ",
                                            prefix = "", postfix = ""
                                        )
                                    )
                                )
                            }
                        }
                    }

                }

                // Player handling mirrors the group branch, using playerArray keyed by
                // soccerPlayerId.
                PredictionType.PLAYER -> {
                    if (uProvide == null) {
                        continue
                    }
                    if (uProvide.playerOutput.count() > 1) { /** USER CHOOSE MORE THAN ONE EXPRESSION */
                        output.add(
                            MultiChoiceContainerItem(
                                title = prediction.groupTitle.uppercase(),
                                items = uProvide.playerOutput.mapNotNull {
                                    // Player ids missing from playerArray are dropped from the
                                    // container.
                                    val p = playerArray[it] ?: return@mapNotNull null
                                    PredictionImageItem(ImageItem(p.imageLight, p.imageDark),
                                        p.name)
                                },
                                points = uProvide.points,
                                showPoints = uProvide.isCalculated
                            )
                        )
                    } else {
                        // If playerId has no matching player, nothing is added for this
                        // prediction, including the result row.
                        val player = playerArray[uProvide.playerId]
                        if (player != null) {
                            output.add(
                                TitledPointsItem(
                                    title = prediction.groupTitle.uppercase(),
                                    image = ImageItem(player.imageLight, player.imageDark),
                                    name = player.name,
                                    points = uProvide.points,
                                    showPoints = uProvide.isCalculated
                                )
                            )
                            // Result strings are converted with toIntSafe and resolved to player
                            // names; unknown ids are skipped.
                            if (uProvide.isCalculated && uProvide.points == 0F){
                                prediction.result?.fold(mutableListOf<String>()){ acc, v ->
                                    acc.also {playerArray[v.toIntSafe()]?.let {
                                        acc.add(it.name)
                                    } }
                                }?.takeIf { it.isNotEmpty() }?.joinToString(separator = ", ", postfix = "")?.let { d ->
                                    output.add(InitialPredictionResultView(d))
                                }
                            }
                        }
                    }
                }

                // Number answers use the first output value as text, or an empty name when output
                // is empty.
                PredictionType.NUMBER -> {
                    if (uProvide == null) {
                        continue
                    }
                    output.add(
                        TitledPointsItem(
                            title = prediction.groupTitle.uppercase(),
                            image = null,
                            name = uProvide.output.getOrNull(0)?.toString() ?: "",
                            points = uProvide.points,
                            showPoints = uProvide.isCalculated
                        )
                    )

                    // For a zero-scored calculated number answer, the result strings are shown as
                    // they are, with no lookup.
                    if (uProvide.isCalculated && uProvide.points == 0F){
                        // The fold only copies each result string, in order, into a new list.
                        prediction.result?.fold(mutableListOf<String>()){ a: MutableList<String>, a1: String ->
                            a.apply { add(a1) }
                        }?.takeIf { it.isNotEmpty() }?.joinToString(separator = ", ", postfix = "")?.let { d ->
                            output.add(InitialPredictionResultView(d))
                        }
                    }

                }

                else -> {

                }
            }
        }

    }

    /**
     * Capacity is the first group's team count times the number of groups. Teams are indexed only
     * when the first group exists and has at least one team; otherwise an empty index is returned.
     */
    private fun indexTeamsById(feed: PredictionsFeed)
        = feed.groups.firstOrNull()?.teams?.size?.run {
            if (this > 0){
                val groupIndex: SparseArray<Team> = SparseArray(
                    this * feed.groups.size
                )
                // Teams of every group are flattened in group order; put keeps the last team for a
                // duplicate teamId.
                val teams = feed.groups.fold(mutableListOf()){
                        acc: MutableList<Team>, group: Group2 ->
                    acc.apply { addAll(group.teams) }
                }
                for (team: Team in teams){
                    groupIndex.put(team.teamId, team)
                }
                groupIndex
            } else SparseArray()
        } ?: SparseArray()


    /**
     * Orders predictions by their type's sortInResultView value, ascending; equal values compare
     * as equal, so the stable sort keeps their input order.
     */
    class ResultTypeComparator: Comparator<Prediction> {
        override fun compare(p0: Prediction, p1: Prediction) =
            compareValues(p0.type.sortInResultView, p1.type.sortInResultView)


    }

}
