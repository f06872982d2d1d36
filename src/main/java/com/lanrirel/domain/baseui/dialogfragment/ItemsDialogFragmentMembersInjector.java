/*
 * Static setter that assigns the given analytics.Analytics to an ItemsDialogFragment's analytics
 * field.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import analytics.Analytics;

public final class ItemsDialogFragmentMembersInjector {
    public static void injectDependency(ItemsDialogFragment itemsDialogFragment, Analytics analytics) {
        itemsDialogFragment.analytics = analytics;
    }
}
