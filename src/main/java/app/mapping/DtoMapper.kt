package app.mapping

import app.extensions.DateFormats
import app.extensions.parseDate
import app.logging2.AppLog
import app.model.Avatar
import app.model.BonusMalusEvent
import app.model.ButtonContent
import app.model.CompetitionRanking
import app.model.DashboardItem
import app.model.EndSeasonItem
import app.model.HeaderItem
import app.model.Match
import app.model.MatchDetail
import app.model.MatchDetailSoccerPlayer
import app.model.MatchDetailSoccerPlayerEvent
import app.model.MatchDetailTeam
import app.model.MenuItem
import app.model.GarviVik
import app.model.GarviVikDetail
import app.model.GarviVikPartecipant
import app.model.News
import app.model.Notification
import app.model.PredictionPlayed
import app.model.Ranking
import app.model.Scorer
import app.model.User
import com.lanrirel.domain.data.local.model.CompetitionStructure
import com.lanrirel.domain.data.local.model.DashboardType
import com.lanrirel.domain.data.local.model.FavouriteTeam
import com.lanrirel.domain.data.local.model.GarviVikPartecipantState
import com.lanrirel.domain.data.local.model.PositionImage
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Province
import com.lanrirel.domain.data.local.model.SplashItem
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.data.local.model.TalentSoccerPlayer
import com.lanrirel.domain.data.local.model.base.AnimationItem
import com.lanrirel.domain.data.local.model.base.ColorItem
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.MatchStatusEnum
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import com.lanrirel.domain.data.local.model.base.SponsorItem
import com.lanrirel.domain.data.local.model.base.TeamItem
import com.lanrirel.domain.data.network.dto.AvatarDto
import com.lanrirel.domain.data.network.dto.BonusMalusEventDto
import com.lanrirel.domain.data.network.dto.ButtonContentDto
import com.lanrirel.domain.data.network.dto.CompetitionRankingDto
import com.lanrirel.domain.data.network.dto.CompetitionStructureDto
import com.lanrirel.domain.data.network.dto.DashboardItemDto
import com.lanrirel.domain.data.network.dto.EndSeasonItemDto
import com.lanrirel.domain.data.network.dto.FavouriteTeamDto
import com.lanrirel.domain.data.network.dto.HeaderItemDto
import com.lanrirel.domain.data.network.dto.MatchDetailDto
import com.lanrirel.domain.data.network.dto.MatchDto
import com.lanrirel.domain.data.network.dto.MenuItemDto
import com.lanrirel.domain.data.network.dto.GarviVikDetailDto
import com.lanrirel.domain.data.network.dto.GarviVikDto
import com.lanrirel.domain.data.network.dto.NewsDto
import com.lanrirel.domain.data.network.dto.NotificationDto
import com.lanrirel.domain.data.network.dto.PredictionPlayedDto
import com.lanrirel.domain.data.network.dto.PredictionsFeedDto
import com.lanrirel.domain.data.network.dto.ProvinceDto
import com.lanrirel.domain.data.network.dto.RankingDto
import com.lanrirel.domain.data.network.dto.ScorerDto
import com.lanrirel.domain.data.network.dto.SplashItemDto
import com.lanrirel.domain.data.network.dto.TalentDto
import com.lanrirel.domain.data.network.dto.TalentSoccerPlayerDto
import com.lanrirel.domain.data.network.dto.UserDto
import com.lanrirel.domain.data.network.dto.base.AnimationItemDto
import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto
import com.lanrirel.domain.data.network.dto.base.SponsorItemDto
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.domain.model.SoccerPlayerRole
import com.lanrirel.domain.model.StageType
import config.Defaults

fun PredictionsFeedDto.toPredictionsFeed(): PredictionsFeed {
    // Invalid predictions are dropped (and logged) once, then shared by the per-match grouping
    val parsedPredictions = predictions.mapNotNull { it.toPrediction() }
    // A match with no valid prediction is left out of matchesAndPredictions but still appears in
    // matches. A prediction whose matchId fits no match still stays in the flat predictions list.
    // The grouping follows the order of metaData.matches.
    return PredictionsFeed(
        groups = metaData.groups.map { it.toGroup() },
        soccerPlayers = metaData.soccerPlayers.map { it.toSoccerPlayer() },
        matches = metaData.matches.map { it.toMatchFeed() },
        matchesAndPredictions = metaData.matches.mapNotNull { match ->
            parsedPredictions
                    .filter { it.matchId == match.matchId }
                    .let { predictions -> if (predictions.isEmpty()) null else match.toMatchFeedWithPredictions(predictions) }
        },
        predictions = parsedPredictions
    )
}

/**
 * Returns null, after logging, when the type or category id is unknown, and the caller drops that
 * prediction. Type is checked before category, so an entry with both invalid logs only the type
 * error.
 */
fun PredictionsFeedDto.Prediction.toPrediction(): PredictionsFeed.Prediction? {
    val type = PredictionType.fromValue(typeId)
    if (type == null) {
        AppLog.error("Transformer", "Prediction type not valid: $typeId")
        return null
    }
    val category = PredictionCategory.fromValue(categoryId)
    if (category == null) {
        AppLog.error("Transformer", "Prediction category not valid: $categoryId")
        return null
    }
    // Unknown type or category has already returned null, so every prediction built here is fully
    // typed. A result of "1;X" becomes ["1", "X"]. A range of "1-5" becomes Pair(1, 5), and a
    // single value "3" becomes Pair(3, 3) because first and last are the same element. A blank or
    // missing range gives null, missing choices count as a single choice, and missing custom
    // points become an empty map.
    return PredictionsFeed.Prediction(
        predictionId = predictionId,
        type = type,
        category = category,
        points = points,
        customPoints = customPoints ?: emptyMap(),
        groupDescription = groupTitle ?: "",
        title = title,
        text = description,
        isCalculated = isCalculated,
        matchId = matchId,
        startDate = startDate,
        endDate = endDate,
        input = input,
        enabled = isEnabled,
        result = result?.split(";"),
        range = if (range.isNullOrBlank()) null else range.split("-").let { Pair(it.first().toInt(), it.last().toInt()) },
        multiChoiceCount = choices ?: 1
    )
}

fun PredictionsFeedDto.MetaData.Group.toGroup() = PredictionsFeed.Group2(
    groupId = groupId,
    description = groupName,
    teams = teams.map { it.toGroupTeam() }
)

fun PredictionsFeedDto.MetaData.Match.toMatchFeed() = PredictionsFeed.Match(
    matchId = matchId,
    stageType = StageType.fromValue(stageTypeId),
    stageDescription = stageLabel,
    groupId = groupId,
    groupDescription = groupDescription,
    fixtureDay = fixtureDay,
    homeTeam = homeTeam.toGroupTeam(),
    awayTeam = awayTeam.toGroupTeam(),
    finalScore = finalScore,
    halfTimeScore = halfTimeScore,
    sign = PredictionSign.fromValue(sign),
    hasExtraTime = extraScore,
    status = MatchStatusEnum.fromValue(status)
)

/**
 * Mirrors toMatchFeed field for field and adds only the predictions, so a change to one mapping
 * should be made in the other.
 */
fun PredictionsFeedDto.MetaData.Match.toMatchFeedWithPredictions(predictions: List<PredictionsFeed.Prediction>) = PredictionsFeed.MatchAndPredictions(
    matchId = matchId,
    stageType = StageType.fromValue(stageTypeId),
    stageDescription = stageLabel,
    groupId = groupId,
    groupDescription = groupDescription,
    fixtureDay = fixtureDay,
    homeTeam = homeTeam.toGroupTeam(),
    awayTeam = awayTeam.toGroupTeam(),
    finalScore = finalScore,
    halfTimeScore = halfTimeScore,
    sign = PredictionSign.fromValue(sign),
    hasExtraTime = extraScore,
    status = MatchStatusEnum.fromValue(status),
    predictions = predictions
)

/**
 * The single player image serves as both the light and dark name, and multiplier is carried into
 * points.
 */
fun PredictionsFeedDto.MetaData.SoccerPlayer.toSoccerPlayer() = PredictionsFeed.SoccerPlayer(
    playerId = soccerPlayerId,
    name = soccerPlayerName,
    nameLight = soccerPlayerImage,
    nameDark = soccerPlayerImage,
    points = multiplier,
    bonusMalus = bonus,
    role = SoccerPlayerRole.fromValue(roleCode),
    events = events?.map { it.toSoccerPlayerEvent() } ?: emptyList(),
    // A missing flag counts as enabled; only an explicit 0 disables the player
    enabled = active != 0
)

fun PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent.toSoccerPlayerEvent() = PredictionsFeed.SoccerPlayerEvent(
    id = id,
    name = label,
    text = description,
    diff = value,
    imageItem = icon.toImageItem()
)

/**
 * A team's players go through the same toSoccerPlayer mapping as the feed's own player list.
 */
fun PredictionsFeedDto.MetaData.Group.Team.toGroupTeam() = PredictionsFeed.Team(
    teamId = teamId,
    name = teamName,
    nameLight = teamImage,
    nameDark = teamImage,
    soccerPlayers = this.soccerPlayers.map { it.toSoccerPlayer() }
)

fun ProvinceDto.toProvince() = Province(
    code = this.code,
    name = this.name
)

/**
 * The overlay flag is false unless the payload explicitly sets it.
 */
fun SplashItemDto.toSplashItem() = SplashItem(
    logoPosition = PositionImage.fromValue(this.logoPosition),
    sponsorPosition = PositionImage.fromValue(this.sponsorPosition),
    backgroundItem = this.imageBackground?.toImageItem(),
    sponsor = this.sponsor?.toImageItem(),
    gradient = this.gradient?.map { it.toColorItem() },
    isBackgroundOverlay = this.backgroundImageAsAlpha ?: false
)

fun TalentDto.toTalent() = Talent(
    id = this.id,
    name = this.talentName,
    text = this.text,
    image = this.talentImage
)

fun TalentSoccerPlayerDto.toTalentWithSoccerPlayer() = TalentSoccerPlayer(
    talent = this.talent.toTalent(),
    soccerPlayer = this.soccerPlayer.toSoccerPlayer()
)

/**
 * A missing dark variant falls back to the light name.
 */
fun AnimationItemDto.toAnimationItem() = AnimationItem(
    name = this.nameLight,
    nameDark = this.nameDark ?: this.nameLight,
)

/**
 * A missing dark variant falls back to the light color.
 */
fun ColorItemDto.toColorItem() = ColorItem(
    name = this.nameLight,
    nameDark = this.nameDark ?: this.nameLight,
)

/**
 * A missing dark variant falls back to the light name, so the dark name is never null when the
 * light one is set.
 */
fun ImageItemDto.toImageItem() = ImageItem(
    name = this.nameLight,
    nameDark = this.nameDark ?: this.nameLight,
    contentDescription = this.contentDescription,
)

/**
 * Missing route data becomes an empty map, so readers can look up keys without a null check.
 */
fun RoutingItemDto.toRoutingItem() = RoutingItem(
    id = RoutingItemIdEnum.fromValue(this.id),
    data = this.data ?: emptyMap()
)

/**
 * The large image falls back to the regular image when absent, and a missing name becomes an empty
 * string.
 */
fun SponsorItemDto.toSponsorItem() = SponsorItem(
    name = this.name ?: "",
    imageItem = this.image?.toImageItem(),
    imageLargeItem = this.imageLarge?.toImageItem() ?: this.image?.toImageItem(),
    routingItem = this.link?.toRoutingItem()
)

/**
 * Each link is wrapped as an in-app link route under the key "link". The date string is parsed
 * with the ISO format and stored as its time value.
 */
fun NewsDto.toNewsList() = news.map {
    News(
        it.id,
        it.titolo,
        it.image,
        RoutingItem(RoutingItemIdEnum.LINK_IN_APP, mapOf("link" to it.link)),
        it.data.parseDate(DateFormats.isoFormat).time
    )
}

/**
 * The CSV name reuses the display name.
 */
fun PredictionsFeed.Team.toTeamItem() = TeamItem(
    id = this.teamId,
    name = this.name,
    nameCSV = this.name,
    imageItem = ImageItem(
        name = this.nameLight,
        nameDark = this.nameDark,
    )
)

fun AvatarDto.toAvatar() = Avatar(name = this.name)

fun BonusMalusEventDto.toBonusMalusEvent() = BonusMalusEvent(
    image = this.icon.toImageItem(),
    label = this.label,
    value = this.value,
    isBonusVariable = this.isVariable
)

fun ButtonContentDto.toButtonContent() = ButtonContent(
    routingItem = this.routing?.toRoutingItem(),
    imageItem = this.image?.toImageItem(),
    title = this.title,
    text = this.subTitle,
    titleColorItem = this.titleTextColor?.toColorItem(),
    textColorItem = this.subTitleTextColor?.toColorItem(),
    backgroundColorItems = this.backgroundColors?.map { it.toColorItem() }
)

fun CompetitionRankingDto.toCompetitionRanking() = CompetitionRanking(
    teamId = this.teamId,
    teamName = this.teamName,
    teamImage = this.teamLogo,
    points = this.points,
    position = this.position,
    matchCount = this.gamesPlayed,
    gamesWon = this.won,
    gamesLost = this.lost,
    gamesTied = this.drawn,
    groupName = this.groupName
)

fun DashboardItemDto.toDashboardItem(): DashboardItem {
    Defaults.nullE
    return DashboardItem(
        dashboardType = DashboardType.fromValue(this.dashboardType),
        centeredImageItem = this.centeredImage?.toImageItem(),
        centeredAnimationItem = this.centeredAnim?.toAnimationItem(),
        backgroundColorItems = this.backgroundColor.map { it.toColorItem() },
        backgroundImageItem = this.backgroundImage?.toImageItem(),
        sponsorItem = this.sponsorItem?.toSponsorItem(),
        isPlayButtonVisible = this.showPlayButton
    )
}

/**
 * A missing goodbye text becomes an empty string.
 */
fun EndSeasonItemDto.toEndSeasonItem() = EndSeasonItem(
    goodbyeText = this.goodbyeText ?: "",
    image = this.image?.toImageItem(),
    imageText = this.imageText,
    routingItem = this.link?.toRoutingItem()
)

fun HeaderItemDto.toHeaderItem() = HeaderItem(
    id = HeaderItemIdEnum.fromValue(this.id),
    sponsorItem = this.sponsorItem?.toSponsorItem(),
    backgroundColorItems = this.backgroundColors?.map { it.toColorItem() },
    title = this.title,
    text = this.subtitle
)


/**
 * Score lists are read by index: entry 0 is the home team and entry 1 the away team, so each list
 * needs at least two entries. Both logo variants reuse the same team logo, and a missing
 * isPredictionable flag counts as predictable.
 */
fun MatchDto.toMatch() = Match(
    matchId = this.matchId,
    stageType = StageType.fromValue(this.stageTypeCode),
    team1Id = this.listOfTeams.home.teamId,
    team1Name = this.listOfTeams.home.teamName,
    team1ImageLight = this.listOfTeams.home.teamLogo,
    team1ImageDark = this.listOfTeams.home.teamLogo,
    team2Id = this.listOfTeams.away.teamId,
    team2Name = this.listOfTeams.away.teamName,
    team2ImageLight = this.listOfTeams.away.teamLogo,
    team2ImageDark = this.listOfTeams.away.teamLogo,

    team1HalfTimeScore = this.halfTimeScore[0].toInt(),
    team1FullTimeScore = this.fullTimeScore[0].toInt(),
    team2HalfTimeScore = this.halfTimeScore[1].toInt(),
    team2FullTimeScore = this.fullTimeScore[1].toInt(),

    hasExtraTime = this.extraTimeScore,
    date = this.startDate,
    fixtureDay = this.fixtureDay,
    stageDescription = this.groupName,
    sign = this.sign,
    isPlayed = this.isPlayed,

    stadiumName = this.stadiumName,
    stadiumLocation = this.location,
    status = MatchStatusEnum.fromValue(this.status),
    isPredictionable = this.isPredictionable ?: true
)

fun MatchDetailDto.toMatchDetail() = MatchDetail(
    matchId = this.matchId,
    team1 = this.homeTeam.toMatchDetailTeam(),
    team2 = this.awayTeam.toMatchDetailTeam()
)

fun MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.toMatchDetailSoccerPlayer() = MatchDetailSoccerPlayer(
    id = this.soccerPlayerId,
    name = this.name,
    nameLight = this.image,
    nameDark = this.image,
    role = this.position,
    bonusMalus = this.bonusMalus,
    events = this.events.map { it.toMatchDetailEvent() }
)

fun MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto.toMatchDetailEvent() = MatchDetailSoccerPlayerEvent(
    id = this.id,
    diff = this.value,
    name = this.label,
    text = this.description,
    imageItem = this.icon.toImageItem()
)

/**
 * Players are ordered by role ascending. sortedWith is stable, so players with the same role keep
 * the order they arrived in, and compareValues puts a null role first.
 */
fun MatchDetailDto.MatchDetailTeamDto.toMatchDetailTeam() = MatchDetailTeam(
    id = this.teamId,
    imageItem = ImageItem(
        name = this.logo
    ),
    soccerPlayers = this.listOfSoccerPlayers.map { it.toMatchDetailSoccerPlayer() }.sortedWith { soccerPlayer1, soccerPlayer2 -> compareValues(soccerPlayer1.role, soccerPlayer2.role) }
)

fun MenuItemDto.toMenuItem() = MenuItem(
    name = this.name,
    image = this.icon?.toImageItem(),
    routingItem = this.routingItem.toRoutingItem()
)

fun GarviVikDto.toGarviVik() = GarviVik(
    id = this.id,
    name = this.name,
    image = this.logo,
    count = this.count,
    link = this.link
)


fun GarviVikDetailDto.toGarviVikDetail() = GarviVikDetail(
    idAdmin = this.idAdmin,
    partecipants = this.listOfPartecipants.map { it.toGarviVikPartecipant() }
)

/**
 * The participant state comes from fromValue on the raw status.
 */
fun GarviVikDetailDto.GarviVikPartecipantDto.toGarviVikPartecipant() = GarviVikPartecipant(
    id = this.id,
    name = this.name,
    image = this.image,
    status = GarviVikPartecipantState.fromValue(this.status)
)


fun NotificationDto.toNotification() = Notification(
    id = this.id,
    title = this.title,
    text = this.text,
    date = this.date,
    isRead = this.read,
    type = this.type,
    routingItem = this.routingItem?.toRoutingItem()
)

fun PredictionPlayedDto.toPredictionPlayed() = PredictionPlayed(
    predictionId = this.predictionId,
    value = this.result,
    points = this.points,
    isCalculated = this.isCalculated
)

/**
 * The page is counted from 1 and positionRelative is the 0-based index within that page. For
 * example, page 3, pageSize 20 and index 4 give 4 + 1 + 2 * 20 = 45. A missing pointsFantacalcio
 * becomes 0.
 */
fun RankingDto.toRanking(page: Int, pageSize: Int, positionRelative: Int) = Ranking(
    id = this.id,
    userId = this.userId,
    leagueId = this.leagueId,
    name = this.name,
    image = this.image,
    points = this.points,
    pointsFantacalcio = this.pointsFantacalcio ?: 0.0F,
    positionAbsolute = this.positionAbsolute,
    positionRelative = positionRelative + 1 + (page - 1) * pageSize,
)

fun ScorerDto.toScorer() = Scorer(
    id = this.id,
    name = this.name,
    nameDark = this.image,
    nameLight = this.image,
    goals = this.goals,
    teamId = this.teamId
)

/**
 * Only the exact value 1 marks the account as confirmed or gives commercial consent, so 0, 2 or
 * any other value means false. Missing first name, last name or fiscal code become empty strings,
 * and a missing pointsFantacalcio becomes 0.
 */
fun UserDto.toUser() = User(
    id = this.profile.id,
    idFantacalcio = this.fantacalcioProfile.fantacalcioId,
    idTalent = this.profile.talentId,
    firstAccess = this.profile.registrationDate,
    nickname = this.profile.nickName,
    name = this.profile.firstName ?: "",
    surname = this.profile.lastName ?: "",
    image = this.profile.image,
    fiscalCode = this.profile.fiscalCode ?: "",
    ranking = this.profile.positionAbsolute,
    fantacoins = this.profile.points,
    pointsFantacalcio = this.profile.pointsFantacalcio ?: 0.0F,
    denetworkToken = this.token,
    username = this.fantacalcioProfile.username,
    email = this.fantacalcioProfile.email,
    isAccountConfirmed = this.fantacalcioProfile.isConfirmed == 1,
    favouriteTeam = this.fantacalcioProfile.favouriteTeam,
    birthYear = this.fantacalcioProfile.bornIn,
    residence = this.fantacalcioProfile.residence,
    commercialConsent = this.fantacalcioProfile.privacyPolicyConsent == 1,
    isFreeWeek = this.profile.isFreeWeek
)

/**
 * totalFixtureDays is carried into matchdayNumber.
 */
private fun CompetitionStructureDto.Stage.toCompetitionStage() = CompetitionStructure.Stage(
    stageType = StageType.fromValue(this.stageType),
    matchdayNumber = this.totalFixtureDays,
    matchNumbers = this.matchNumbers
)

fun CompetitionStructureDto.toCompetitionStructure() = CompetitionStructure(
    currentStage = StageType.fromValue(this.currentStageType),
    currentMatchDay = this.currentFixtureDay,
    stages = this.listOfStages.map { it.toCompetitionStage() }
)

fun FavouriteTeamDto.toFavouriteTeam() = FavouriteTeam(
    name = name
)
