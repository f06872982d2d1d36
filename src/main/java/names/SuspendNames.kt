/*
 * Holds kotlin.suspend as a fully qualified name and as a class id built from the built-ins
 * package.
 */
package names

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object SuspendNames {
    @JvmField
    val suspendFqName = FqName("kotlin.suspend")
    @JvmField
    val suspendClassId = ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("suspend"))
}
