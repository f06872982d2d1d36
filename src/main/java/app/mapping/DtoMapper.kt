/*
 * Converts network DTOs into the app's local model objects, mostly as one extension function per
 * DTO type, with an object at the end that forwards a subset of them. Larger mappers call the
 * small shared ones (image, color, animation, routing, sponsor, team) for their nested parts, so
 * the light/dark fallback and the routing-data default are applied in one place. The predictions
 * feed takes the longest path: predictions are parsed once, unknown ones are logged and dropped,
 * and that one list is both returned whole and split under the matches it belongs to. Many mappers
 * fill defaults for absent fields, while a few index or split raw values and throw on malformed
 * input. None of the functions keeps state between calls, so they can be called in any order.
 */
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

/**
 * Every metadata match appears in matches, but matchesAndPredictions keeps only the matches that
 * have at least one parsed prediction. For example, with three matches and predictions only for
 * match A, matches has three entries and matchesAndPredictions has one. Each match scans the whole
 * prediction list, so the grouping costs matches times predictions comparisons.
 */
fun PredictionsFeedDto.toPredictionsFeed(): PredictionsFeed {
    // Invalid predictions are dropped (and logged) once, then shared by the per-match grouping
    val parsedPredictions = listOfPredictions.mapNotNull { it.toPrediction() }
    return PredictionsFeed(
        groups = metadata.listOfGroups.map { it.toGroup() },
        soccerPlayers = metadata.listOfSoccerPlayers.map { it.toSoccerPlayer() },
        matches = metadata.listOfMatches.map { it.toMatchFeed() },
        matchesAndPredictions = metadata.listOfMatches.mapNotNull { match ->
            parsedPredictions
                    .filter { it.matchId == match.matchId }
                    .let { predictions -> if (predictions.isEmpty()) null else match.toMatchFeedWithPredictions(predictions) }
        },
        predictions = parsedPredictions
    )
}

/**
 * Returns null instead of throwing when the type or category code is unknown. The type is checked
 * first, so a prediction with both codes invalid logs only the type error.
 */
fun PredictionsFeedDto.Prediction.toPrediction(): PredictionsFeed.Prediction? {
    val type = PredictionType.findByCode(typeId)
    if (type == null) {
        AppLog.error("Transformer", "Prediction type not valid: $typeId")
        return null
    }
    val category = PredictionCategory.findByCode(categoryId)
    if (category == null) {
        AppLog.error("Transformer", "Prediction category not valid: $categoryId")
        return null
    }
    // Absent customPoints, groupTitle and choices become an empty map, an empty string and 1. The
    // result is split on semicolons into a list and stays null when absent. A range such as "0-5"
    // becomes Pair(0, 5), while a value with no dash such as "7" becomes Pair(7, 7) because first
    // and last are the same element. A part that is not an integer throws NumberFormatException,
    // which nothing here catches, so it propagates out of toPredictionsFeed.
    return PredictionsFeed.Prediction(
        predictionId = predictionId,
        type = type,
        category = category,
        points = points,
        customPoints = customPoints ?: emptyMap(),
        groupTitle = groupTitle ?: "",
        title = title,
        description = description,
        isCalculated = calculated,
        matchId = matchId,
        startDate = startDate,
        endDate = endDate,
        input = input,
        enabled = enabled,
        result = result?.split(";"),
        range = if (range.isNullOrBlank()) null else range.split("-").let { Pair(it.first().toInt(), it.last().toInt()) },
        choices = choices ?: 1
    )
}

/**
 * Each team goes through toGroupTeam, which in turn maps that team's soccer players, so a group
 * carries its full squad tree.
 */
fun PredictionsFeedDto.MetaData.Group.toGroup() = PredictionsFeed.Group(
    groupId = groupId,
    groupName = groupName,
    teams = listOfTeams.map { it.toGroupTeam() }
)

/**
 * Decodes stage, sign and status through their enum lookups and maps both teams with toGroupTeam.
 * The field list matches toMatchFeedWithPredictions field for field, so a change to one mapping
 * needs the same change in the other.
 */
fun PredictionsFeedDto.MetaData.Match.toMatchFeed() = PredictionsFeed.Match(
    matchId = matchId,
    stageType = StageType.fromCode(stageTypeId),
    stageLabel = stageLabel,
    groupId = groupId,
    groupDescription = groupDescription,
    fixtureDay = fixtureDay,
    homeTeam = homeTeam.toGroupTeam(),
    awayTeam = awayTeam.toGroupTeam(),
    finalScore = finalScore,
    halfTimeScore = halfTimeScore,
    sign = PredictionSign.fromSymbol(sign),
    extraScore = extraScore,
    status = MatchStatusEnum.fromId(status)
)

/**
 * The caller passes only the predictions whose matchId equals this match's id, and they are stored
 * as given without further filtering.
 */
fun PredictionsFeedDto.MetaData.Match.toMatchFeedWithPredictions(predictions: List<PredictionsFeed.Prediction>) = PredictionsFeed.MatchAndPredictions(
    matchId = matchId,
    stageType = StageType.fromCode(stageTypeId),
    stageLabel = stageLabel,
    groupId = groupId,
    groupDescription = groupDescription,
    fixtureDay = fixtureDay,
    homeTeam = homeTeam.toGroupTeam(),
    awayTeam = awayTeam.toGroupTeam(),
    finalScore = finalScore,
    halfTimeScore = halfTimeScore,
    sign = PredictionSign.fromSymbol(sign),
    extraScore = extraScore,
    status = MatchStatusEnum.fromId(status),
    predictions = predictions
)

/**
 * The single soccerPlayerImage fills both the light and the dark image. Null events become an
 * empty list, and the role is decoded from roleCode.
 */
fun PredictionsFeedDto.MetaData.SoccerPlayer.toSoccerPlayer() = PredictionsFeed.SoccerPlayer(
    soccerPlayerId = soccerPlayerId,
    name = soccerPlayerName,
    imageLight = soccerPlayerImage,
    imageDark = soccerPlayerImage,
    multiplier = multiplier,
    bonus = bonus,
    role = SoccerPlayerRole.findByCode(roleCode),
    events = events?.map { it.toSoccerPlayerEvent() } ?: emptyList(),
    // A missing flag counts as enabled; only an explicit 0 disables the player
    isActive = active != 0
)

/**
 * The icon goes through toImageItem, so an icon without a dark variant reuses its light one.
 */
fun PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent.toSoccerPlayerEvent() = PredictionsFeed.SoccerPlayerEvent(
    id = id,
    label = label,
    description = description,
    value = value,
    icon = icon.toImageItem()
)

/**
 * One teamImage serves both theme variants, and every listed soccer player is mapped with
 * toSoccerPlayer.
 */
fun PredictionsFeedDto.MetaData.Group.Team.toGroupTeam() = PredictionsFeed.Team(
    teamId = teamId,
    teamName = teamName,
    teamImageLight = teamImage,
    teamImageDark = teamImage,
    soccerPlayers = this.listOfSoccerPlayers.map { it.toSoccerPlayer() }
)

fun ProvinceDto.toProvince() = Province(
    code = this.code,
    name = this.name
)

/**
 * Both positions are decoded by PositionImage.fromValue. The background image, sponsor and
 * gradient stay null when absent, and backgroundImageAsAlpha defaults to false.
 */
fun SplashItemDto.toSplashItem() = SplashItem(
    logoPosition = PositionImage.fromValue(this.logoPosition),
    sponsorPosition = PositionImage.fromValue(this.sponsorPosition),
    imageBackground = this.imageBackground?.toImageItem(),
    sponsor = this.sponsor?.toImageItem(),
    gradient = this.gradient?.map { it.toColorItem() },
    backgroundImageAsAlpha = this.backgroundImageAsAlpha ?: false
)

fun TalentDto.toTalent() = Talent(
    id = this.id,
    name = this.name,
    description = this.description,
    image = this.image
)

/**
 * Combines the mapped talent and the mapped soccer player, each through its own mapper.
 */
fun TalentSoccerPlayerDto.toTalentWithSoccerPlayer() = TalentSoccerPlayer(
    talent = this.talent.toTalent(),
    soccerPlayer = this.soccerPlayer.toSoccerPlayer()
)

/**
 * A missing dark variant falls back to the light one, so the mapped item always has a dark value
 * when the light one is set; the color and image mappers below apply the same rule.
 */
fun AnimationItemDto.toAnimationItem() = AnimationItem(
    light = this.light,
    dark = this.dark ?: this.light,
)

fun ColorItemDto.toColorItem() = ColorItem(
    light = this.light,
    dark = this.dark ?: this.light,
)

/**
 * Only dark gets a fallback, and contentDescription is copied as is.
 */
fun ImageItemDto.toImageItem() = ImageItem(
    light = this.light,
    dark = this.dark ?: this.light,
    contentDescription = this.contentDescription,
)

/**
 * Null routing data becomes an empty map, so routing consumers can read keys without a null check.
 */
fun RoutingItemDto.toRoutingItem() = RoutingItem(
    id = RoutingItemIdEnum.fromId(this.id),
    data = this.data ?: emptyMap()
)

/**
 * The large image falls back to the regular image when absent, and both are null only when neither
 * is sent. A missing name becomes an empty string.
 */
fun SponsorItemDto.toSponsorItem() = SponsorItem(
    name = this.name ?: "",
    image = this.image?.toImageItem(),
    imageLarge = this.imageLarge?.toImageItem() ?: this.image?.toImageItem(),
    link = this.link?.toRoutingItem()
)

/**
 * Every entry in the news list becomes one News, built with positional arguments, so the argument
 * order must follow the News constructor. Each item routes in the app through a map with the
 * single key "link". Its data field is parsed with the ISO format, and the time of the result is
 * stored.
 */
fun NewsDto.toNewsList() = news.map {
    News(
        it.id,
        it.titolo,
        it.image,
        RoutingItem(RoutingItemIdEnum.LINK_IN_APP, mapOf("link" to it.link)),
        it.data.parseDate(DateFormats.getIsoFormat()).time
    )
}

/**
 * The team name fills both name and shortName because the feed team has no separate short name.
 * The light and dark logos are copied from the team's two image fields.
 */
fun PredictionsFeed.Team.toTeamItem() = TeamItem(
    id = this.teamId,
    name = this.teamName,
    shortName = this.teamName,
    logo = ImageItem(
        light = this.teamImageLight,
        dark = this.teamImageDark,
    )
)

fun AvatarDto.toAvatar() = Avatar(name = this.imageUrl)

fun BonusMalusEventDto.toBonusMalusEvent() = BonusMalusEvent(
    icon = this.icon.toImageItem(),
    label = this.label,
    value = this.value,
    isVariable = this.isVariable
)

/**
 * Every optional part stays null when absent. Only backgroundColors is mapped item by item, and
 * each item keeps the light/dark fallback.
 */
fun ButtonContentDto.toButtonContent() = ButtonContent(
    routing = this.routing?.toRoutingItem(),
    image = this.image?.toImageItem(),
    title = this.title,
    subTitle = this.subTitle,
    titleTextColor = this.titleTextColor?.toColorItem(),
    subTitleTextColor = this.subTitleTextColor?.toColorItem(),
    backgroundColors = this.backgroundColors?.map { it.toColorItem() }
)

fun CompetitionRankingDto.toCompetitionRanking() = CompetitionRanking(
    teamId = this.teamId,
    teamName = this.teamName,
    teamLogo = this.teamLogo,
    points = this.points,
    position = this.position,
    gamesPlayed = this.gamesPlayed,
    won = this.won,
    lost = this.lost,
    drawn = this.drawn,
    groupName = this.groupName
)

/**
 * backgroundColor is a required list and every entry is mapped, while the image, animation,
 * background image and sponsor stay null when absent. The dashboard type is decoded by
 * DashboardType.fromValue.
 */
fun DashboardItemDto.toDashboardItem(): DashboardItem {
    Defaults.nullE
    return DashboardItem(
        dashboardType = DashboardType.fromValue(this.dashboardType),
        centeredImage = this.centeredImage?.toImageItem(),
        centeredAnim = this.centeredAnim?.toAnimationItem(),
        backgroundColor = this.backgroundColor.map { it.toColorItem() },
        backgroundImage = this.backgroundImage?.toImageItem(),
        sponsorItem = this.sponsorItem?.toSponsorItem(),
        showPlayButton = this.showPlayButton
    )
}

/**
 * A missing goodbye text becomes an empty string, and the image and link stay null when absent.
 */
fun EndSeasonItemDto.toEndSeasonItem() = EndSeasonItem(
    goodbyeText = this.goodbyeText ?: "",
    image = this.image?.toImageItem(),
    imageText = this.imageText,
    link = this.link?.toRoutingItem()
)

/**
 * The id is decoded by HeaderItemIdEnum.fromId, and the sponsor and colors stay null when absent.
 */
fun HeaderItemDto.toHeaderItem() = HeaderItem(
    id = HeaderItemIdEnum.fromId(this.id),
    sponsorItem = this.sponsorItem?.toSponsorItem(),
    backgroundColors = this.backgroundColors?.map { it.toColorItem() },
    title = this.title,
    subtitle = this.subtitle
)


/**
 * In both score collections, index 0 is the home team and index 1 the away team. Each needs at
 * least two entries, or the lookup throws. Each team logo fills both image variants. A missing
 * isPredictionable counts as true, so matches default to accepting predictions.
 */
fun MatchDto.toMatch() = Match(
    matchId = this.matchId,
    stageType = StageType.fromCode(this.stageTypeCode),
    homeTeamId = this.listOfTeams.home.teamId,
    homeTeamName = this.listOfTeams.home.teamName,
    homeTeamImageLight = this.listOfTeams.home.teamLogo,
    homeTeamImageDark = this.listOfTeams.home.teamLogo,
    awayTeamId = this.listOfTeams.away.teamId,
    awayTeamName = this.listOfTeams.away.teamName,
    awayTeamImageLight = this.listOfTeams.away.teamLogo,
    awayTeamImageDark = this.listOfTeams.away.teamLogo,

    homeTeamHalfTimeScore = this.halfTimeScore[0].toInt(),
    homeTeamFullTimeScore = this.fullTimeScore[0].toInt(),
    awayTeamHalfTimeScore = this.halfTimeScore[1].toInt(),
    awayTeamFullTimeScore = this.fullTimeScore[1].toInt(),

    extraTimeScore = this.extraTimeScore,
    startDate = this.startDate,
    fixtureDay = this.fixtureDay,
    groupName = this.groupName,
    sign = this.sign,
    isPlayed = this.isPlayed,

    stadiumName = this.stadiumName,
    location = this.location,
    status = MatchStatusEnum.fromId(this.status),
    isPredictionable = this.isPredictionable ?: true
)

fun MatchDetailDto.toMatchDetail() = MatchDetail(
    matchId = this.matchId,
    homeTeam = this.homeTeam.toMatchDetailTeam(),
    awayTeam = this.awayTeam.toMatchDetailTeam()
)

/**
 * The single image fills both variants, and every event is mapped through toMatchDetailEvent.
 */
fun MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.toMatchDetailSoccerPlayer() = MatchDetailSoccerPlayer(
    soccerPlayerId = this.soccerPlayerId,
    name = this.name,
    imageLight = this.image,
    imageDark = this.image,
    position = this.position,
    bonusMalus = this.bonusMalus,
    events = this.events.map { it.toMatchDetailEvent() }
)

/**
 * The icon uses toImageItem, so its dark variant falls back to the light one.
 */
fun MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto.toMatchDetailEvent() = MatchDetailSoccerPlayerEvent(
    id = this.id,
    value = this.value,
    label = this.label,
    description = this.description,
    icon = this.icon.toImageItem()
)

/**
 * Players are sorted in ascending order of position. compareValues ranks a null position before
 * any value, and sortedWith is stable, so players with equal positions keep their incoming order.
 * The logo is built with only its light value.
 */
fun MatchDetailDto.MatchDetailTeamDto.toMatchDetailTeam() = MatchDetailTeam(
    teamId = this.teamId,
    logo = ImageItem(
        light = this.logo
    ),
    listOfSoccerPlayers = this.listOfSoccerPlayers.map { it.toMatchDetailSoccerPlayer() }.sortedWith { soccerPlayer1, soccerPlayer2 -> compareValues(soccerPlayer1.position, soccerPlayer2.position) }
)

/**
 * The icon is optional, while routingItem is mapped without a null check.
 */
fun MenuItemDto.toMenuItem() = MenuItem(
    name = this.name,
    image = this.icon?.toImageItem(),
    routingItem = this.routingItem.toRoutingItem()
)

fun GarviVikDto.toGarviVik() = GarviVik(
    garviVikId = this.garviVikId,
    name = this.name,
    logo = this.logo,
    gamersCount = this.gamersCount,
    dynamicLink = this.dynamicLink
)


/**
 * Every participant is mapped through toGarviVikPartecipant, in the order received.
 */
fun GarviVikDetailDto.toGarviVikDetail() = GarviVikDetail(
    adminId = this.adminId,
    partecipants = this.partecipants.map { it.toGarviVikPartecipant() }
)

/**
 * The raw status code is decoded by GarviVikPartecipantState.fromCode.
 */
fun GarviVikDetailDto.GarviVikPartecipantDto.toGarviVikPartecipant() = GarviVikPartecipant(
    playerId = this.playerId,
    name = this.name,
    avatarUrl = this.avatarUrl,
    status = GarviVikPartecipantState.fromCode(this.status)
)


fun NotificationDto.toNotification() = Notification(
    id = this.id,
    title = this.title,
    message = this.message,
    date = this.date,
    read = this.read,
    type = this.type,
    routingItem = this.routingItem?.toRoutingItem()
)

fun PredictionPlayedDto.toPredictionPlayed() = PredictionPlayed(
    predictionId = this.predictionId,
    value = this.value,
    points = this.points,
    isCalculated = this.isCalculated
)

/**
 * positionRelative arrives as a zero-based index within the page and comes out as a one-based rank
 * over all pages, with page taken as one-based. For example, index 2 on page 3 with a page size of
 * 20 gives 2 + 1 + 40 = 43, and index 0 on page 1 gives 1. A missing starterPoints becomes 0.
 */
fun RankingDto.toRanking(page: Int, pageSize: Int, positionRelative: Int) = Ranking(
    playerId = this.gamerId,
    talentId = this.talentId,
    garviVikId = this.garviVikId,
    gamerName = this.gamerName,
    gamerAvatar = this.gamerAvatar,
    points = this.points,
    starterPoints = this.starterPoints ?: 0.0F,
    position = this.position,
    positionRelative = positionRelative + 1 + (page - 1) * pageSize,
)

/**
 * The single image fills both variants.
 */
fun ScorerDto.toScorer() = Scorer(
    soccerPlayerId = this.soccerPlayerId,
    name = this.name,
    imageDark = this.image,
    imageLight = this.image,
    goals = this.goals,
    position = this.position
)

/**
 * Merges the gamer profile and the fantacalcio profile into one user. isConfirmed and
 * marketingConsent are true only when their integer flag equals exactly 1. A missing name, surname
 * or fiscal code becomes an empty string, and a missing starterPoints becomes 0.
 */
fun UserDto.toUser() = User(
    playerId = this.gamerProfile.gamerId,
    fantacalcioId = this.fantacalcioProfile.userId,
    talentId = this.gamerProfile.talentId,
    registrationDate = this.gamerProfile.registrationDate,
    displayName = this.gamerProfile.displayName,
    name = this.gamerProfile.name ?: "",
    surname = this.gamerProfile.surname ?: "",
    avatarImageName = this.gamerProfile.avatarImageName,
    fiscalCode = this.gamerProfile.fiscalCode ?: "",
    position = this.gamerProfile.position,
    points = this.gamerProfile.points,
    starterPoints = this.gamerProfile.starterPoints ?: 0.0F,
    token = this.token,
    username = this.fantacalcioProfile.username,
    email = this.fantacalcioProfile.email,
    isConfirmed = this.fantacalcioProfile.isConfirmed == 1,
    favoriteTeam = this.fantacalcioProfile.favoriteTeam,
    yob = this.fantacalcioProfile.yob,
    provinceCode = this.fantacalcioProfile.provinceCode,
    marketingConsent = this.fantacalcioProfile.marketingConsent == 1,
    resident = this.gamerProfile.resident
)

/**
 * Used only by toCompetitionStructure to map each stage and decode its stage type.
 */
private fun CompetitionStructureDto.Stage.toCompetitionStage() = CompetitionStructure.Stage(
    stageType = StageType.fromCode(this.stageType),
    totalFixtureDays = this.totalFixtureDays,
    matchNumbers = this.matchNumbers
)

/**
 * The stages keep the order in which they are received.
 */
fun CompetitionStructureDto.toCompetitionStructure() = CompetitionStructure(
    currentStageType = StageType.fromCode(this.currentStageType),
    currentFixtureDay = this.currentFixtureDay,
    listOfStages = this.listOfStages.map { it.toCompetitionStage() }
)

fun FavouriteTeamDto.toFavouriteTeam() = FavouriteTeam(
    name = name
)

/**
 * Object form of the mappers above, for the callers that name the mapper explicitly.
 */
object DtoMapper {
    fun toUser(dto: UserDto) = dto.toUser()
    fun toTeamItem(team: PredictionsFeed.Team) = team.toTeamItem()
    fun toGarviVik(dto: GarviVikDto) = dto.toGarviVik()
    fun toGarviVikDetail(dto: GarviVikDetailDto) = dto.toGarviVikDetail()
    // Passes the paging arguments through unchanged, so the same one-based page and zero-based
    // index rules as toRanking apply.
    fun toRanking(dto: RankingDto, page: Int, pageSize: Int, positionRelative: Int) =
        dto.toRanking(page, pageSize, positionRelative)
    fun toAvatar(dto: AvatarDto) = dto.toAvatar()
    fun toFavouriteTeam(dto: FavouriteTeamDto) = dto.toFavouriteTeam()
    fun toNewsList(dto: NewsDto) = dto.toNewsList()
    fun toNotification(dto: NotificationDto) = dto.toNotification()
    fun toProvince(dto: ProvinceDto) = dto.toProvince()
    fun toSplashItem(dto: SplashItemDto) = dto.toSplashItem()
    fun toTalent(dto: TalentDto) = dto.toTalent()
}
