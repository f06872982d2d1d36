package app.metadata.descriptors

import Y8.c_2
import i9.h_2

/**
 * Several fragments may share one fqName, so a package can be split across them.
 */
public interface PackageFragmentDescriptor : ContainerDescriptor {

    /**
     * Returns the module containing this fragment of a package.
     */
    public fun getContainingModule(): ModuleDescriptor

    /**
     * Returns the fully qualified name of the package represented by this package fragment.
     */
    public val fqName: c_2

    public val memberScope: h_2

}
