package app.ads.callbacks

/**
 * What a rewarded ad grants (e.g. UnlockPlayerFragment.SoccerPlayerEntitlement); the presenter
 * hands it back in every EntitlementListener callback.
 */
interface Entitlement
