/*
 * Static setter that stores the given Analytics in an AlertDialogFragment's analyticsTracker
 * field, replacing any earlier value.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import app.analytics.Analytics;

public final class AlertDialogFragmentMembersInjector {
    public static void injectFragmentDependency(AlertDialogFragment alertDialogFragment, Analytics analytics) {
        alertDialogFragment.analyticsTracker = analytics;
    }
}
