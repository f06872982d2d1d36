package names

object SuspendNames {
    @JvmField
    val suspendFqName = Y8.c_2("kotlin.suspend")
    @JvmField
    val suspendClassId = Y8.a_2(w8.k_2.v, Y8.f_2.r("suspend"))
}
