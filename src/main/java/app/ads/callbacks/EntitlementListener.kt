package app.ads.callbacks

/**
 * Every callback, the failure one included, receives the Entitlement at stake rather than an error
 * value.
 */
interface EntitlementListener {

    /**
     * Called upon entitlement load
     */
    fun onEntitlementLoaded(entitlement: Entitlement)

    /**
     * Called upon entitlement revoked
     */
    fun onEntitlementRevoked(entitlement: Entitlement)

    /**
     * Called upon entitlement updated
     */
    fun onEntitlementUpdated(entitlement: Entitlement)

    /**
     * Called upon entitlement failed load
     */
    fun onEntitlementFailed(entitlement: Entitlement)

}
