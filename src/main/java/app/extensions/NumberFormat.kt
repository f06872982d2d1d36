package app.extensions

fun Float.formatFloat(showSign: Boolean): String {
    val sign = if (showSign && this > 0f) "+" else ""
    // Whole values drop the decimal part: 3.0 gives "3", while 2.5 stays "2.5". Zero and negatives
    // get no plus sign.
    return sign + if (this % 1 == 0f) this.toInt()
        .toString() else this.toString()
}
