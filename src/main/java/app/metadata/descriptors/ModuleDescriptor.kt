package app.metadata.descriptors

import Y8.c_2
import Y8.f_2
import w8.h_2

/**
 * Implementations supply every member except accept and original. Those default to visitModule
 * dispatch and null.
 */
public interface ModuleDescriptor : DeclarationDescriptor {

    /**
     * Get the sub packages of the given fqName
     *
     * @param fqName - The specific fqname to search
     * @param nameFilter - A lambda to filter the names into list
     *
     * @return a collection of names
     */
    public fun getSubPackagesOf(fqName: c_2, nameFilter: (f_2) -> Boolean): Collection<c_2>

    /**
     * Return module with list of dependency modules
     */
    public val dependencies: List<ModuleDescriptor>

    /**
     * A flag if module descriptor depends on the other
     * @param other - The other module descriptor to check the dependents on
     */
    public fun dependsOn(other: ModuleDescriptor): Boolean

    /**
     * Returns null when the capability is absent; ensureValid throws in that case.
     */
    public fun <T> getCapability(capability: CapabilityKey<T>): T?

    override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D): R? {
        // Double dispatch: visitors receive this module through visitModule.
        return visitor.visitModule(this, data)
    }

    /**
     * @return Null - The declaration descriptor by default
     */
    override val original: DeclarationDescriptor?
        get() = null

    public fun getPackage(fqName: c_2): PackageViewDescriptor

    public val builtIns: h_2

}
