/*
 * Feeds the JVM name resolver base its strings, the local name list as a set, and the records
 * repeated by their range through expand.
 */
package app.util

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolverBase

class NameResolverImpl(private val types: JvmProtoBuf.StringTableTypes, strings: Array<String>):
    JvmNameResolverBase(
        strings,
        types.localNameList.run { if (isEmpty()) emptySet() else toSet() },
        expand(types.recordList)
    ){

}
