/*
 * String ids for model classes, grouped as document titles, match states, error messages, player
 * roles, stage names, countdown texts and step labels. The stage strings are stage_* resources,
 * distinct from the score_stage_* ones in StringResIds, and only this set has stageFinal. Callers
 * resolve an id with Resources.getString.
 */
package app.res;

import com.lanrirel.willy.R;

/** The app's texts that the model classes name. */
public final class StringResources {
    /**
     * Titles of the regulation, privacy and terms documents.
     */
    public static final int regulationTitle = R.string.regulation_title;
    public static final int privacyTitle = R.string.privacy_title;
    public static final int termsTitle = R.string.terms_title;
    /**
     * Texts for undefined teams and deleted matches or predictions. ColorToken has undefined and
     * deleted colours with matching names.
     */
    public static final int teamsUndefined = R.string.teams_undefined;
    public static final int matchDeleted = R.string.match_deleted;
    public static final int predictionDeleted = R.string.prediction_deleted;
    /**
     * Error messages, one per error condition shown to the user.
     */
    public static final int errorDataNull = R.string.error_data_null;
    public static final int errorInternetNotAvailable = R.string.error_internet_not_available;
    public static final int errorNetworkTimeout = R.string.error_network_timeout;
    public static final int errorNetworkUnknown = R.string.error_network_unknown;
    public static final int errorMandatoryAppUpdate = R.string.error_mandatory_app_update;
    public static final int errorMobileServicesUnavailable = R.string.error_mobile_services_unavailable;
    /**
     * Two talent-lookup errors: one for the talent, one for its soccer player.
     */
    public static final int errorTalentNotFound = R.string.error_talent_not_found;
    public static final int errorTalentSoccerPlayerNotFound = R.string.error_talent_soccer_player_not_found;
    /**
     * Role names run from coach through goalkeeper, defender and midfielder to striker.
     */
    public static final int roleCoach = R.string.role_coach;
    public static final int roleGoalkeeper = R.string.role_goalkeeper;
    public static final int roleDefender = R.string.role_defender;
    public static final int roleMidfielder = R.string.role_midfielder;
    public static final int roleStriker = R.string.role_striker;
    /**
     * Stage names from groups and playoffs down through the rounds to the final.
     */
    public static final int stageGroups = R.string.stage_groups;
    public static final int stagePlayoffs = R.string.stage_playoffs;
    public static final int stageRoundOf128 = R.string.stage_round_of_128;
    public static final int stageRoundOf64 = R.string.stage_round_of_64;
    public static final int stageRoundOf32 = R.string.stage_round_of_32;
    public static final int stageRoundOf16 = R.string.stage_round_of_16;
    public static final int stageRoundOf8 = R.string.stage_round_of_8;
    public static final int stageRoundOf4 = R.string.stage_round_of_4;
    public static final int stageSemifinal = R.string.stage_semifinal;
    public static final int stageFinal = R.string.stage_final;
    /**
     * The countdown uses a format string and a description for each unit: days, hours and minutes.
     */
    public static final int countdownDaysFormat = R.string.countdown_days_format;
    public static final int countdownHoursFormat = R.string.countdown_hours_format;
    public static final int countdownMinutesFormat = R.string.countdown_minutes_format;
    /**
     * The description ids for each unit follow.
     */
    public static final int countdownDaysDescription = R.string.countdown_days_description;
    public static final int countdownHoursDescription = R.string.countdown_hours_description;
    public static final int countdownMinutesDescription = R.string.countdown_minutes_description;
    /**
     * Title of the soccer-player events dialog.
     */
    public static final int soccerPlayerEventsTitle = R.string.soccer_player_events_title;
    /**
     * Labels for the previous, next and done steps. DefaultResources has icons with matching
     * names.
     */
    public static final int stepPrevious = R.string.step_previous;
    public static final int stepNext = R.string.step_next;
    public static final int stepDone = R.string.step_done;
}
