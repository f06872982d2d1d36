/*
 * Lists three load states: inactive, loading and loaded.
 */
package com.lanrirel.ads.leaderboard

enum class LeaderboardProviderManagerState {
    INACTIVE, LOADING, LOADED
}
