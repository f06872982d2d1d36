package app.util

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf

fun expand(records: List<JvmProtoBuf.StringTableTypes.Record>): List<JvmProtoBuf.StringTableTypes.Record>{

        val expanded = ArrayList<JvmProtoBuf.StringTableTypes.Record>()
        expanded.ensureCapacity(records.size)
        // Each record is added range times in order, so a range of zero or less drops it. For example,
        // counts 2 and 0 give [r1, r1].
        records.forEach { record ->
            val count = record.range
            for (i in 0 until count) {
                expanded.add(record)
            }
        }
        expanded.trimToSize()
        return expanded
}
