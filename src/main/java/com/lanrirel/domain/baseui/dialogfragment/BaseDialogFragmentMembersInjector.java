/*
 * Three static setters, each storing one dependency in a BaseDialogFragment field: Analytics in
 * analytics, RoutingHandler in handleRoutingItem and Router in router. Each call only overwrites
 * its own field, so the order of the calls does not matter.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import app.analytics.Analytics;
import routing.Router;
import app.menu3.RoutingHandler;

public final class BaseDialogFragmentMembersInjector {
    public static void injectAnalytics(BaseDialogFragment baseDialogFragment, Analytics analytics) {
        baseDialogFragment.analytics = analytics;
    }

    public static void injectRoutingHandler(BaseDialogFragment baseDialogFragment, RoutingHandler routingHandler) {
        baseDialogFragment.handleRoutingItem = routingHandler;
    }

    public static void injectRouter(BaseDialogFragment baseDialogFragment, Router router) {
        baseDialogFragment.router = router;
    }
}
