package app.util

fun expand(records: List<W8.a_2.e_2.c_2>): List<W8.a_2.e_2.c_2>{

        val expanded = ArrayList<W8.a_2.e_2.c_2>()
        expanded.ensureCapacity(records.size)
        // Each record is added G() times in order, so a G() of zero or less drops it. For example,
        // counts 2 and 0 give [r1, r1].
        records.forEach { record ->
            val count = record.G()
            for (i in 0 until count) {
                expanded.add(record)
            }
        }
        expanded.trimToSize()
        return expanded
}
