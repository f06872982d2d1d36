/*
 * Answers package queries over a fixed fragment collection by scanning it in full and comparing
 * each fragment's fqName with the requested one.
 */
package app.metadata.descriptors

import Y8.c_2
import Y8.f_2

public class PackageFragmentProviderImpl(private val packageFragments: Collection<PackageFragmentDescriptor>) : CollectingPackageFragmentProvider {
    public override fun getPackageFragments(fqName: c_2): List<PackageFragmentDescriptor> =
        packageFragments.filter { it.fqName == fqName }

    /**
     * Maps fragments to their fqName and keeps those where d() is false and e() equals fqName;
     * fragments sharing a name yield duplicates.
     */
    public override fun getSubPackagesOf(fqName: c_2, nameFilter: (f_2) -> Boolean): Collection<c_2> =
        packageFragments.asSequence().map { it.fqName }.filter { !it.d() && it.e() == fqName }.toList()

    /**
     * Appends matches to the caller's collection; this is needed because the parameter shadows the
     * field.
     */
    public override fun collectPackageFragments(fqName: c_2, packageFragments: MutableCollection<PackageFragmentDescriptor>) {
        for (packageFragmentDescriptor in this.packageFragments) {
            if (packageFragmentDescriptor.fqName == fqName) {
                packageFragments.add(packageFragmentDescriptor)
            }
        }
    }

    /**
     * True for an empty collection or when no fragment has the name.
     */
    public override fun isEmpty(fqName: c_2): Boolean {
        return packageFragments.none { packageFragment -> packageFragment.fqName == fqName }
    }
}
