/*
 * Turns one prediction step, the user's saved outputs and the match data into the ordered rows a
 * list screen shows, with one builder per page kind. Each public create function only delegates to
 * its private builder. Every builder opens with a match header built from both teams and the first
 * prediction's timestamp, and closes with an end-page row. Missing saved outputs become empty
 * slots or zero values instead of errors, but every builder needs dataModel.match to be non-null,
 * since the !! throws otherwise.
 */
package app.predictions.ui

import app.defaults.PredictionDefaults
import app.list2.ListItem
import app.mapping.DtoMapper
import app.model.LocalizedTexts
import app.prediction.ui.toLogoItem
import app.model2.BestFourDividerView
import app.model2.BestFourEndListView
import app.model2.BestFourPlayerView
import app.model2.BestFourSubtitleView
import app.model2.DailyPredictionBestFourTalentBanner
import app.model2.DailyPredictionBestFourTitle
import app.model2.DailyPredictionGuessOutcomeRecyclableView
import app.model2.DailyPredictionGuessResult
import app.model2.MatchHeaderView
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.domain.model.SoccerPlayerRole
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import com.lanrirel.predictions.draridor.model.GuessResultUIModel
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel

/**
 * Holds no state, so the builders can be called from any caller and in any order.
 */
object PredictionPageBuilder {
    /**
     * Only this page takes config, because the talent banner uses its current language as the
     * background image.
     */
    fun createBestFourPage(
        config: LocalizedTexts,
        predictionModel: PredictionOutputModel,
        dataModel: PredictionDataModel,
        step: PredictionStepModel
    ): List<ListItem> {
        return buildBestFourItems(config, predictionModel, dataModel, step)
    }

    fun createTwoInputPage(
        predictionModel: PredictionOutputModel,
        dataModel: PredictionDataModel,
        step: PredictionStepModel
    ): List<ListItem> {
        return buildTwoInputItems(predictionModel, dataModel, step)
    }

    fun createScorePage(
        predictionModel: PredictionOutputModel,
        dataModel: PredictionDataModel,
        step: PredictionStepModel
    ): List<ListItem> {
        return buildScoreItems(predictionModel, dataModel, step)
    }

    /**
     * Row order is: header, title, an optional talent row or banner with a divider, then exactly
     * four player slots each followed by a divider, then the end rows. For example, chosen ids [7,
     * 12, 3] with talent 12 fill slots 1 and 2 with players 7 and 3, and slots 3 and 4 become
     * empty placeholders.
     */
    private fun buildBestFourItems(
        config: LocalizedTexts,
        predictionModel: PredictionOutputModel,
        dataModel: PredictionDataModel,
        step: PredictionStepModel
    ): List<ListItem> {
        val firstPrediction = step.firstPrediction
        val output = predictionModel.findPredictionById(firstPrediction.predictionId)
        // With no saved output, the chosen list is empty and the talent id is 0, so the banner is
        // offered unless the talent player's id is itself 0.
        val chosenIds = output?.bestFourOutput ?: emptyList()
        val chosenTalentId = output?.bestFourFifth ?: 0
        val match = dataModel.match!!
        val items = mutableListOf<ListItem>()

        items.add(
            MatchHeaderView(
                homeTeam = DtoMapper.toTeamItem(match.homeTeam),
                awayTeam = DtoMapper.toTeamItem(match.awayTeam),
                timestampERT = firstPrediction.timestampERT
            )
        )
        items.add(
            DailyPredictionBestFourTitle(
                title = firstPrediction.groupTitle,
                icon = PredictionDefaults.defaultIcon
            )
        )

        val talentCard = dataModel.talent
        val talentPlayer = dataModel.getSoccerPlayer(dataModel.talentSoccerPlayerId)
        // Both the talent card and its player must resolve, otherwise the page has no talent row
        // or banner at all.
        if (talentCard != null && talentPlayer != null) {
            // The talent player was already picked: show it as a chosen player, otherwise offer the banner
            if (chosenTalentId == dataModel.talentSoccerPlayerId) {
                items.add(
                    BestFourPlayerView(
                        player = talentPlayer.toLogoItem(),
                        talent = talentCard,
                        points = talentPlayer.multiplier,
                        isGoalkeeper = talentPlayer.role == SoccerPlayerRole.GOALKEEPER,
                        prediction = firstPrediction
                    )
                )
                items.add(BestFourDividerView())
            } else {
                items.add(
                    DailyPredictionBestFourTalentBanner(
                        sponsorBackground = ImageItem(config.currentLanguage),
                        talent = talentCard,
                        soccerPlayer = talentPlayer,
                        prediction = firstPrediction
                    )
                )
                items.add(BestFourDividerView())
            }
        }

        // Removing the talent id keeps the talent out of the four regular slots. When no talent
        // was chosen, the id is 0, so zero entries in the chosen list are also dropped.
        val fixedPlayers = chosenIds.filter { it != chosenTalentId }
        // Always four slots: chosen ids past the fourth are ignored and missing ones become
        // placeholders.
        for (i in 0 until 4) {
            // An id that is not found in the data model also produces a placeholder slot rather
            // than an error.
            val player = fixedPlayers.getOrNull(i)?.let { dataModel.getSoccerPlayer(it) }
            if (player == null) {
                // The placeholder carries its 1-based position in the list and zero points.
                items.add(BestFourPlayerView(playerNumberInList = i + 1, points = 0f, prediction = firstPrediction))
            } else {
                items.add(
                    BestFourPlayerView(
                        player = player.toLogoItem(),
                        talent = null,
                        points = player.multiplier,
                        isGoalkeeper = player.role == SoccerPlayerRole.GOALKEEPER,
                        prediction = firstPrediction
                    )
                )
            }
            items.add(BestFourDividerView())
        }

        items.add(BestFourEndListView())
        items.add(EndPageRecyclableView())

        return items
    }

    /**
     * Only the first two predictions of the step are used, each as a single-choice section with a
     * subtitle, a divider and one player row. Only the first section shows the group title, and
     * any third or later prediction is ignored.
     */
    private fun buildTwoInputItems(
        predictionModel: PredictionOutputModel,
        dataModel: PredictionDataModel,
        step: PredictionStepModel
    ): List<ListItem> {
        val match = dataModel.match!!
        val items = mutableListOf<ListItem>()
        items.add(MatchHeaderView(DtoMapper.toTeamItem(match.homeTeam), DtoMapper.toTeamItem(match.awayTeam), step.firstPrediction.timestampERT))

        val input0 = step.listOfPredictions.getOrNull(0)
        val input1 = step.listOfPredictions.getOrNull(1)
        // Outputs are matched to inputs by prediction id, so an input with no saved output gets a
        // null here.
        val out0 = input0?.let { predictionModel.findPredictionById(it.predictionId) }
        val out1 = input1?.let { predictionModel.findPredictionById(it.predictionId) }

        if (input0 != null) {
            items.add(DailyPredictionBestFourTitle(input0.groupTitle))
            items.add(BestFourSubtitleView(input0.title))
            items.add(BestFourDividerView())

            // With no saved output, the lookup uses key 0, which gives an empty player row unless
            // the map happens to hold a player under 0.
            val player0 = dataModel.mapOfSoccerPlayers[out0?.playerId ?: 0]
            if (player0 == null) {
                // The empty row still shows the points the prediction is worth, so the user sees
                // what the pick is worth before choosing.
                items.add(BestFourPlayerView(player = null, talent = null, points = input0.getPointsFor(), isSingleChoice = true, sectionTitle = input0.title, hideBonusIcon = true, prediction = input0))
            } else {
                items.add(
                    BestFourPlayerView(
                        player = player0.toLogoItem(),
                        talent = null,
                        points = input0.getPointsFor(),
                        isGoalkeeper = player0.role == SoccerPlayerRole.GOALKEEPER,
                        isSingleChoice = true,
                        sectionTitle = input0.title,
                        hideBonusIcon = true,
                        prediction = input0
                    )
                )
            }
            // A divider follows only the first section, because the second section runs straight
            // into the end-list row.
            items.add(BestFourDividerView())
        }

        if (input1 != null) {
            items.add(BestFourSubtitleView(input1.title))
            items.add(BestFourDividerView())

            val player1 = dataModel.mapOfSoccerPlayers[out1?.playerId ?: 0]
            if (player1 == null) {
                items.add(BestFourPlayerView(player = null, talent = null, points = input1.getPointsFor(), isSingleChoice = true, sectionTitle = input1.title, hideBonusIcon = true, prediction = input1))
            } else {
                items.add(
                    BestFourPlayerView(
                        player = player1.toLogoItem(),
                        talent = null,
                        points = input1.getPointsFor(),
                        isGoalkeeper = player1.role == SoccerPlayerRole.GOALKEEPER,
                        isSingleChoice = true,
                        sectionTitle = input1.title,
                        hideBonusIcon = true,
                        prediction = input1
                    )
                )
            }
        }

        items.add(BestFourEndListView())
        items.add(EndPageRecyclableView())
        return items
    }

    /**
     * Unlike the other builders, this one matches outputs and inputs by prediction type across the
     * whole output set, not by id, and takes the first match of each type. It adds no dividers and
     * no end-list row.
     */
    private fun buildScoreItems(
        predictionModel: PredictionOutputModel,
        dataModel: PredictionDataModel,
        step: PredictionStepModel
    ): List<ListItem> {
        val firstPrediction = step.firstPrediction
        val match = dataModel.match!!
        val output0 = predictionModel.setOfPredictions.firstOrNull { it.type == PredictionType.FIRST_HALF_SCORE }
        val output1 = predictionModel.setOfPredictions.firstOrNull { it.type == PredictionType.FINAL_SCORE }
        val input0 = step.listOfPredictions.firstOrNull { it.type == PredictionType.FIRST_HALF_SCORE }
        val input1 = step.listOfPredictions.firstOrNull { it.type == PredictionType.FINAL_SCORE }
        val inputSign = step.listOfPredictions.firstOrNull { it.type == PredictionType.SIGN }
        val items = mutableListOf<ListItem>()
        items.add(MatchHeaderView(DtoMapper.toTeamItem(match.homeTeam), DtoMapper.toTeamItem(match.awayTeam), firstPrediction.timestampERT))
        // Missing scores default to 0, so a page with no saved output shows 0-0 for both the first
        // half and the final score.
        val data = GuessResultUIModel(
            homeResultFirstTime = output0?.homeScore ?: 0,
            awayResultFirstTime = output0?.awayScore ?: 0,
            homeResultSecondTime = output1?.homeScore ?: 0,
            awayResultSecondTime = output1?.awayScore ?: 0
        )
        items.add(
            DailyPredictionGuessResult(
                title = input0?.groupTitle ?: "",
                model = data,
                firstHalfTitle = input0?.title ?: "",
                secondHalfTitle = input1?.title ?: "",
                pointsGuessFirstTime = input0?.getPointsFor(data.firstTimeScore) ?: 0f,
                pointsGuessSecondTime = input1?.getPointsFor(data.secondTimeScore) ?: 0f,
                firstHalfPrediction = input0,
                finalScorePrediction = input1
            )
        )
        // The outcome row shows the sign taken from the model's final-score values, paired with
        // the step's SIGN prediction, and has 0 points when the step has none.
        items.add(
            DailyPredictionGuessOutcomeRecyclableView(
                outcome = data.secondTimeSign,
                prediction = inputSign,
                points = inputSign?.getPointsFor() ?: 0f
            )
        )
        items.add(EndPageRecyclableView())
        return items
    }

}
