package app.extensions

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The shared instances are not thread-safe: the lazy initialisers use mode NONE and
 * SimpleDateFormat keeps mutable state, so use them from a single thread.
 */
object DateFormats {

    /**
     * Utilizzato per rappresentare data e ora in formato breve
     * Ad esempio: 01/01/2019 - 00:00
     */
    private val dateTimeFormat: Lazy<SimpleDateFormat> = lazy(LazyThreadSafetyMode.NONE) {
        createDateTimeFormat()
    }

    /**
     * Utilizzato per rappresentare le date in formato breve senza ora
     * Ad esempio: 01/01/2019
     */
    private val dateFormat: Lazy<SimpleDateFormat> = lazy(LazyThreadSafetyMode.NONE) {
        createDateFormat()
    }

    /**
     * Utilizzato per rappresentare le date in formato esteso
     * Ad esempio: martedì 01 gennaio
     */
    private val longDateFormat: Lazy<SimpleDateFormat> = lazy(LazyThreadSafetyMode.NONE) {
        createLongDateFormat()
    }

    /**
     * Utilizzato per rappresentare le date in formato ISO 8601
     * Ad esempio: 2019-01-01T00:00:00
     */
    private val isoFormat: Lazy<SimpleDateFormat> = lazy(LazyThreadSafetyMode.NONE) {
        createIsoFormat()
    }

    private fun createLongDateFormat() = SimpleDateFormat("EEEE dd MMMM", Locale.getDefault())

    private fun createDateTimeFormat() = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())

    private fun createDateFormat() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * The pattern has no zone suffix, so the zone is fixed to UTC for both formatting and parsing;
     * the other formats use the device zone and locale.
     */
    private fun createIsoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun getDateFormat() = dateFormat.value

    fun getDateTimeFormat() = dateTimeFormat.value

    fun getIsoFormat() = isoFormat.value
}
