/*
 * Forwards the predictions' string ids to R under the same names, so
 * resources.StringIds.formatPoints equals R.string.formatPoints; it shares its simple name with
 * res.StringIds, so an import must pick the package.
 */
package resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    public static final int formatPoints = R.string.formatPoints;
    public static final int genericError = R.string.genericError;
    public static final int groupTeamPosition = R.string.groupTeamPosition;
    public static final int guessOutcomeLabel = R.string.guessOutcomeLabel;
    public static final int noPredictions = R.string.noPredictions;
    public static final int playerNumberPrefix = R.string.playerNumberPrefix;
    public static final int talentPrefix = R.string.talentPrefix;
    public static final int talentSubtitle = R.string.talentSubtitle;
    public static final int unnamedPlayer = R.string.unnamedPlayer;

    private StringIds() {
    }
}
