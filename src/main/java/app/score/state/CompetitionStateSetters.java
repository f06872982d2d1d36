/*
 * Static setters that write straight into four CompetitionState fields. Both lists are stored by
 * reference, so later changes by the caller show through, and a null target throws
 * NullPointerException.
 */
package app.score.state;

import java.util.List;

import app.activity.ActivityFeature;
import com.lanrirel.ads.interstitial.InterstitialProvider;
import page.PageSource;

public final class CompetitionStateSetters {
    public static void setFirstPageSource(CompetitionState s, ActivityFeature value) {
        s.firstPageSource = value;
    }
    public static void setSecondPageSource(CompetitionState s, PageSource value) {
        s. secondPageSource = value;
    }
    public static void setAdEntries(CompetitionState s, List<InterstitialProvider.ProviderFactory> value) {
        s.adEntries = value;
    }
    public static void setItems(CompetitionState s, List<Object> value) {
        s.items = value;
    }
}
