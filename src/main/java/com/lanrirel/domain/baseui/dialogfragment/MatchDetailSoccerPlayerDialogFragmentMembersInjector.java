/*
 * Static setter that writes the supplied Analytics into a MatchDetailSoccerPlayerDialogFragment's
 * analyticsTracker field; a null argument is stored as is and any earlier value is replaced.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import app.analytics.Analytics;

public final class MatchDetailSoccerPlayerDialogFragmentMembersInjector {
    public static void injectFragmentDependency(MatchDetailSoccerPlayerDialogFragment matchDetailSoccerPlayerDialogFragment, Analytics analytics) {
        matchDetailSoccerPlayerDialogFragment.analyticsTracker = analytics;
    }
}
