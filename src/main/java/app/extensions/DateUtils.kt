/*
 * Converts epoch-millisecond timestamps to Date values and formatted strings, parses date strings
 * with a fallback, and builds relative "ago" labels. The Long formatters wrap the millis in a
 * Calendar and pass its Date to the DateFormat-based Date overloads.
 */
package app.extensions

import com.lanrirel.willy.R
import android.content.Context
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.toDate(timeZone: TimeZone): Date = Calendar.getInstance(timeZone).apply {
    timeInMillis = this@toDate
}.time

/**
 * Parse [Date] from String
 */
fun String.parseDate(simpleDateFormat: SimpleDateFormat): Date {
    return try {
        // A null parse result and a ParseException both yield the current time.
        simpleDateFormat.parse(this) ?: Date()
    } catch (e: ParseException) {
        Date()
    }
}

fun Long.getRelativeTime(context: Context, now: Long): String {
    val diffLong = now - this

    return when {
        // Anything under one minute reads as just now, including a negative difference when this
        // timestamp is later than now.
        diffLong < 60000 -> context.getString(R.string.just_now)
        // For example, a diffLong of 150000 gives 150000 / 60000 = 2 minutes; the % 60 never
        // changes values below an hour.
        diffLong < 60 * 60000 -> context.getString(R.string.minutes_ago, (diffLong / 60000 % 60).toInt())
        // For example, a diffLong of 7200000 gives 2 hours; a day or more is shown as a plain date
        // through DateFormats.
        diffLong < 24 * 60 * 60000 -> context.getString(R.string.hours_ago, (diffLong / (60 * 60000) % 24).toInt())
        else -> this.formatWith(DateFormats.getDateFormat())
    }
}

fun Long.formatDate(
    timeZone: TimeZone = TimeZone.getTimeZone("UTC"),
    dateStyle: Int = DateFormat.LONG,
    locale: Locale = Locale.getDefault()
): String = Calendar.getInstance(timeZone).apply { timeInMillis = this@formatDate }
    .time.formatDate(dateStyle, locale)

fun Date.formatDate(
    dateStyle: Int,
    locale: Locale
): String = DateFormat.getDateInstance(dateStyle, locale).format(this)

fun Long.formatDateTime(
    timeZone: TimeZone = TimeZone.getTimeZone("UTC"),
    dateStyle: Int = DateFormat.LONG,
    timeStyle: Int = DateFormat.SHORT,
    locale: Locale = Locale.getDefault()
): String = Calendar.getInstance(timeZone).apply { timeInMillis = this@formatDateTime }
    .time.formatDateTime(dateStyle, timeStyle, locale)

fun Date.formatDateTime(
    dateStyle: Int,
    timeStyle: Int,
    locale: Locale
): String = DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale).format(this)

/**
 * Timestamp to String
 *
 * @param simpleDateFormat to convert to a specific format
 */
fun Long.formatWith(simpleDateFormat: SimpleDateFormat, inputTimeZone: TimeZone = TimeZone.getTimeZone("UTC")): String =
    simpleDateFormat.format(this.toDate(inputTimeZone))

/**
 * Checks if a date is older than the given [interval]
 *
 * @param [interval] Time after which the date is considered expired
 * @return True if the date is expired, false otherwise
 */
fun Long.isExpired(interval: Long): Boolean {
    // The comparison is strict, so a timestamp exactly interval ms old is not yet expired.
    return (System.currentTimeMillis() - this) > interval
}
