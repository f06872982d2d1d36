package app.common

/**
 * Hook run each time a user DTO is mapped after login, signup or a profile refresh. This build
 * attaches nothing to it, so the mapping is left unchanged.
 */
object UserMappingHook {
    fun onMapUser() = Unit
}
