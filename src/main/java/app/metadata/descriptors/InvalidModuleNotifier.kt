package app.metadata.descriptors

/**
 * ensureValid calls this when a module holds it under the InvalidModuleNotifier capability.
 */
interface InvalidModuleNotifier {

    /**
     * The action performed when called for invalid module
     * @param moduleDescriptor - The invalid module descriptor. containing the capability
     */
    fun notifyInvalid(moduleDescriptor: ModuleDescriptor)

}
