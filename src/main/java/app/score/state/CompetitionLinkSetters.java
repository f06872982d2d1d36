/*
 * Static setters that write an Analytics, EventFlow or Router straight into the matching field of
 * a CompetitionBase; a null target throws NullPointerException.
 */
package app.score.state;

import analytics.Analytics;
import event.EventFlow;
import navigation.Router;

public final class CompetitionLinkSetters {
    public static void setLeadingHelper(CompetitionBase l, Analytics value) {
        l.analytics = value;
    }
    public static void setTrailingHelper(CompetitionBase l, EventFlow value) {
        l.eventFlow = value;
    }
    public static void setCenterHelper(CompetitionBase l, Router value) {
        l.router = value;
    }

}
