/*
 * Lists remote configuration entries, each pairing the key string used for lookup with a fallback
 * value stored as text. Most defaults are URLs. Many of them contain a {lang} placeholder, and
 * TALENTS_SOCCER_PLAYERS_URL alone also contains {id}; both are left as literal text here. The
 * remaining entries hold flags, counts or language tags as strings, so whoever reads them has to
 * convert the text to the type they need.
 */
package com.lanrirel.domain.data.local.model

/**
 * defaultValue is always a String. Entries such as END_SEASON_MODE and MAINTENANCE_MODE ("false")
 * or SPLASH_TIMEOUT ("4000") therefore have to be parsed before they can be used as a boolean or a
 * number.
 */
enum class ConfigKey(val key: String, val defaultValue: String) {
    AVATARS_URL("avatars", "https://content.site.example/resources/avatars/avatars.json"),
    COMPETITION_NAME("competitionName", ""),
    DAILY_ACTIVE_PREDICTIONS_FEED_URL(
        "daily_active",
        "https://content.site.example/predictions/{lang}/actual_active.json"
    ), // Feed dei pronostici attivi.
    DAILY_PREDICTIONS_FEED_URL("daily", "https://content.site.example/predictions/{lang}/actual.json"),
    DASHBOARD_URL("dashboardUrl", "https://content.site.example/dashboard/{lang}/dashboard.json"),
    DELETE_ACCOUNT_WEBPAGE("deleteacc", "https://www.site.example/elimina-profilo"),
    END_SEASON_URL("endSeasonUrl", "https://content.site.example/resources/season/{lang}/endSeasonUrl.json"),
    END_SEASON_MODE("endSeason", "false"),
    EVENTS_URL("eventsUrl", "https://content.site.example/events/{lang}/events.json"),
    FAVOURITE_TEAMS("favoriteTeams", "https://content.site.example/resources/fc/favorite-teams.json"),
    HEADERS_URL("headers", "https://content.site.example/headers/{lang}/headers.json"),
    HOST("apiHost", "https://api.site.example"),
    INITIAL_PREDICTIONS_FEED_URL(
        "initial",
        "https://content.site.example/predictions/{lang}/init.json"
    ), // Feed dei pronostici iniziali
    MAINTENANCE_MODE("maintenance", "false"),
    MENU_ITEMS_URLS("menu", "https://content.site.example/menu/{lang}/menu.json"),
    /**
     * Held as the text "1", so it must be parsed as an integer before it can be compared
     * numerically.
     */
    MINIMUM_MANDATORY_VERSION_CODE("androidVersionCode", "1"),
    NEWS_URL("news", "https://rss.site.example/json-leghe"),
    PRIVACY("privacy", "https://content.site.example/resources/page/{lang}/privacy.html"),
    PROVINCES("counties", "https://content.site.example/resources/fc/counties.json"),
    RANKING("ranking", "https://content.site.example/ranking/{lang}/ranking.json"),
    REGULATIONS("rulebook", "https://content.site.example/resources/page/{lang}/rulebook.json"),
    SCORE_MENU_URL(
        "scoreMenuUrl",
        "https://content.site.example/menu/{lang}/score_menu.json"
    ),
    SCORE_COMPETITION_MENU_URL(
        "scoreCompetitionMenuUrl",
        "https://content.site.example/menu/{lang}/score_competition_menu.json"
    ),
    SPLASH_FREQUENCY("splashFrequency", "14400000"),
    SPLASH_TIMEOUT("splashTimeout", "4000"),
    SPLASH_URL("splashUrl", "https://content.site.example/resources/splashes/01.json"),
    /**
     * By default this holds a single language tag.
     */
    SUPPORTED_LANGUAGES("langs", "it-IT"),
    TALENTS_URL(
        "talents",
        "https://content.site.example/talents/{lang}/talents.json"
    ),
    TALENTS_BACKGROUND_URL("talentBackground", "https://content.site.example/talents/sblocca-calciatore.jpg"),
    TALENTS_SOCCER_PLAYERS_URL(
        "talentsPlayers",
        "https://content.site.example/predictions-talents/{id}/{lang}/players-talents.json"
    ), // Calciatori con talento
    TERMS_AND_CONDITIONS("terms", "https://content.site.example/resources/pages/{lang}/terms.html"),
    PRIVACY_FANTACALCIO("privacyFantacalcio", "https://www.site.example/privacy")
}
