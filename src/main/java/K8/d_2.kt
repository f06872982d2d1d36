package K8

import app.metadata.descriptors.U_2
import app.metadata.descriptors.Z_2
import app.metadata.descriptors.e_2

/**
 * The fifth argument is true only when a setter is given. The name comes from overriddenProperty.
 */
class d_2(ownerDescriptor: e_2, private val getterMethod: Z_2,
    private val setter: Z_2?, private val overriddenProperty: U_2) :
    f_2(ownerDescriptor, A8.g_2.a.b(), getterMethod.q(), getterMethod.h(), setter != null,
        overriddenProperty.name, getterMethod.o(), null, z8.b_2.a_2.DECLARATION,
        false, null)
