/*
 * Describes the JSON shape of a predictions feed so Moshi can parse it into a metaData block and a
 * list of predictions. The metaData block holds groups with their teams, soccer players with their
 * events, and matches whose home and away sides reuse the group Team type. Every class uses
 * generated adapters, which read each @Json key into the property declared beside it. The classes
 * hold no behaviour and share no state.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time. A non-null property with no default that is
 * missing or null in the JSON makes parsing fail, so only properties typed with ? or given
 * defaults tolerate absent keys.
 */
@JsonClass(generateAdapter = true)
data class PredictionsFeedDto(

    @Json(name = "metaData")
    val metadata: MetaData,

    @Json(name = "predictions")
    val listOfPredictions: List<Prediction>
) {

    @JsonClass(generateAdapter = true)
    data class MetaData(

        @Json(name = "groups")
        val listOfGroups: List<Group>,

        @Json(name = "soccerPlayers")
        val listOfSoccerPlayers: List<SoccerPlayer>,

        @Json(name = "matches")
        val listOfMatches: List<Match>
    ) {

        @JsonClass(generateAdapter = true)
        data class Group(

            @Json(name = "id")
            val groupId: Int,

            @Json(name = "name")
            val groupName: String,

            @Json(name = "teams")
            val listOfTeams: List<Team>
        ) {

            /**
             * When the "players" key is absent, the generated adapter uses the empty list default.
             * Because Match reuses this type for homeTeam and awayTeam, teams inside matches parse
             * without a players array.
             */
            @JsonClass(generateAdapter = true)
            data class Team(

                @Json(name = "id")
                val teamId: Int,

                @Json(name = "name")
                val teamName: String,

                @Json(name = "logo")
                val teamImage: String,

                @Json(name = "players")
                val listOfSoccerPlayers: List<SoccerPlayer> = emptyList()
            )
        }

        /**
         * Scores arrive as integer lists whose length is not checked here. Status is nullable, so
         * a match with no status still parses.
         */
        @JsonClass(generateAdapter = true)
        data class Match(

            @Json(name = "id")
            val matchId: Int,

            @Json(name = "stageTypeId")
            val stageTypeId: Int,

            @Json(name = "stageLabel")
            val stageLabel: String,

            @Json(name = "groupId")
            val groupId: Int,

            @Json(name = "groupDescription")
            val groupDescription: String,

            @Json(name = "matchDay")
            val fixtureDay: Int,

            @Json(name = "teamHome")
            val homeTeam: Group.Team,

            @Json(name = "teamAway")
            val awayTeam: Group.Team,

            @Json(name = "score")
            val finalScore: List<Int>,

            @Json(name = "scoreHt")
            val halfTimeScore: List<Int>,

            @Json(name = "sign")
            val sign: String,

            @Json(name = "extraScore")
            val extraScore: String,

            // its possible
            // null
            @Json(name = "status")
            val status: Int?
        )

        /**
         * The multiplier property is read from the JSON key spelled "multipler", and changing that
         * annotation string would change which key is read. Events and active may come out null
         * after parsing.
         */
        @JsonClass(generateAdapter = true)
        data class SoccerPlayer(

            @Json(name = "id")
            val soccerPlayerId: Int,

            @Json(name = "name")
            val soccerPlayerName: String,

            @Json(name = "image")
            val soccerPlayerImage: String,

            @Json(name = "multipler")
            val multiplier: Float,

            @Json(name = "bonus")
            val bonus: Float,

            @Json(name = "role")
            val roleCode: String,

            @Json(name = "events")
            val events: List<SoccerPlayerEvent>?,

            // its possible
            // null
            @Json(name = "active")
            val active: Int?
        ) {

            @JsonClass(generateAdapter = true)
            data class SoccerPlayerEvent(

                @Json(name = "id")
                val id: Int,

                @Json(name = "label")
                val label: String,

                @Json(name = "description")
                val description: String,

                @Json(name = "value")
                val value: Float,

                @Json(name = "icon")
                val icon: ImageItemDto
            )
        }
    }

    /**
     * The matchId property is filled from the "calendarId" key, and startDate from
     * "calendarStartDateLong". Only groupTitle, result, customPoints, choices and range may be
     * absent or null. customPoints falls back to null when its key is missing.
     */
    @JsonClass(generateAdapter = true)
    data class Prediction(

        @Json(name = "id")
        val predictionId: Int,

        @Json(name = "typeId")
        val typeId: Int,

        @Json(name = "categoryId")
        val categoryId: Int,

        @Json(name = "points")
        val points: Float,

        @Json(name = "groupTitle")
        val groupTitle: String?,

        @Json(name = "title")
        val title: String,

        @Json(name = "description")
        val description: String,

        @Json(name = "calculated")
        val calculated: Boolean,

        @Json(name = "calendarStartDateLong")
        val startDate: Long,

        @Json(name = "calendarId")
        val matchId: Int,

        @Json(name = "end")
        val endDate: Long,

        @Json(name = "input")
        val input: List<Int>,

        @Json(name = "result")
        val result: String?,

        @Json(name = "enabled")
        val enabled: Boolean,

        @Json(name = "customPoints")
        val customPoints: Map<String, Float>? = null,

        @Json(name = "choices")
        val choices: Int?,

        // its possible
        // null
        @Json(name = "range")
        val range: String?
    )
}
