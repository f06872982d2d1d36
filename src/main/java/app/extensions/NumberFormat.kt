package app.extensions

fun Float.formatFloat(showSign: Boolean): String {
    val sign = if (showSign && this > 0f) "+" else ""
    // Whole values drop the decimal part: 3.0 gives "3", while 2.5 stays "2.5". Zero and negatives
    // get no plus sign.
    return sign + if (this % 1 == 0f) this.toInt()
        .toString() else this.toString()
}

/** The number a string holds, 0 when it holds none ("7" gives 7, "x" and "" give 0). */
fun String.toIntSafe(): Int = toIntOrNull() ?: 0
