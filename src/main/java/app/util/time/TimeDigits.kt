package app.util.time

/**
 * The parts of a remaining time, in the slots days, hours, minutes, seconds (0..3), as the
 * countdown formats read them.
 */
class TimeDigits(private val digits: IntArray) {

    /** Splits millis into the four slots; a negative value counts as zero. */
    fun update(millis: Long) {
        val seconds = maxOf(millis, 0L) / 1000
        digits[0] = (seconds / 86400).toInt()
        digits[1] = (seconds / 3600 % 24).toInt()
        digits[2] = (seconds / 60 % 60).toInt()
        digits[3] = (seconds % 60).toInt()
    }

    fun digits(): IntArray = digits

    /** For log lines: the split of millis as "days hours minutes seconds". */
    fun format(millis: Long): String {
        val seconds = maxOf(millis, 0L) / 1000
        return "${seconds / 86400}d ${seconds / 3600 % 24}h ${seconds / 60 % 60}m ${seconds % 60}s"
    }
}
