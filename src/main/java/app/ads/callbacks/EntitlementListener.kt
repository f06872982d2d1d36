package app.ads.callbacks

/**
 * Every callback, the failure one included, receives a CommonResourcesState rather than an error
 * value.
 */
interface EntitlementListener {

    /**
     * Called upon entitlement load
     */
    fun onEntitlementLoaded(entitlement: CommonResourcesState)

    /**
     * Called upon entitlement revoked
     */
    fun onEntitlementRevoked(entitlement: CommonResourcesState)

    /**
     * Called upon entitlement updated
     */
    fun onEntitlementUpdated(entitlement: CommonResourcesState)

    /**
     * Called upon entitlement failed load
     */
    fun onEntitlementFailed(entitlement: CommonResourcesState)

}
