/*
 * Looks up package fragments and subpackage names by fully qualified name.
 */
package app.metadata.descriptors

import Y8.c_2
import Y8.f_2

interface PackageFragmentProvider {

    fun getSubPackagesOf(fqName: c_2, nameFilter: (f_2) -> Boolean): Collection<c_2>
    fun getPackageFragments(fqName: c_2): List<PackageFragmentDescriptor>

}
