package app.util

import V7.S_2
import V7.p_2

class NameResolverImpl(private val types: W8.a_2.e_2, strings: Array<String>):
    BaseNameResolver(
        strings,
        types.y().run { if (isEmpty()) S_2.d() else p_2.W0(this) },
        expand(types.z())
    ){

}
