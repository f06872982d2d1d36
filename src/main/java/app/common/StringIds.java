/*
 * Each field holds exactly the id of its namesake in R.string, so either can be used in its place.
 * The private constructor keeps the class a holder of constants only.
 */
package app.common;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    public static final int defenders = R.string.defenders;
    public static final int goalkeeperBonus = R.string.goalkeeperBonus;
    public static final int goalkeeperSeparator = R.string.goalkeeperSeparator;
    public static final int midfielders = R.string.midfielders;
    public static final int outfieldBonus = R.string.outfieldBonus;
    public static final int outfieldSeparator = R.string.outfieldSeparator;
    public static final int strikers = R.string.strikers;

    private StringIds() {
    }
}
