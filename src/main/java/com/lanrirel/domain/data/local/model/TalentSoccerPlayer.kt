/*
 * Pairs a Talent with a PredictionsFeed.SoccerPlayer as one value-compared record.
 */
package com.lanrirel.domain.data.local.model

data class TalentSoccerPlayer(
    val talent: Talent,
    val soccerPlayer: PredictionsFeed.SoccerPlayer
)
