/*
 * Formats and parses dates for message and timeline display. Relative labels come from
 * DateUtils.isToday, and yesterday is tested by shifting a date forward one day. Other dates use
 * fixed patterns such as dd/MM/yyyy. toFullDateNewDesign refreshes the today and yesterday labels
 * from the locale before returning them, because those fields start as null. Parsing reads input
 * as UTC, while formatting uses the device's default time zone.
 */
package id.jalvevio.android.utils

import android.text.format.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtil{

    val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * Captured once at construction, so later changes to the default locale aren't seen by this
     * instance.
     */
    private var locale: Locale? = Locale.getDefault()
    private var fullDateFormat: DateFormat? = SimpleDateFormat("EEEE, MMMM dd, yyyy")
    /**
     * Both labels stay null until stringForMessagesTime runs with a non-null locale.
     */
    private var yesterday: String? = null
    private var today: String? = null
    private var chatListDateFormat: DateFormat? = SimpleDateFormat("dd/MM/yyyy")


    fun toFullDate(date: Date?): String? {
        return fullDateFormat!!.format(date)
    }

    fun stringForMessagesTime(l: Locale?) {
        if (l != null) {
            // The Indonesian language code gets Indonesian labels, and every other language gets
            // English ones.
            if (l.language == "in") {
                today = "HARI INI"
                yesterday = "KEMARIN"
            } else {
                today = "TODAY"
                yesterday = "YESTERDAY"
            }
        }
    }

    fun toFullDateNewDesign(date: Date?, longDate:Long): String? {
        stringForMessagesTime(locale)
        // Today is judged from the epoch-millis argument and yesterday from the Date, so callers
        // should pass the same instant in both.
        if (DateUtils.isToday(longDate))
            return today
        else if (isYesterday(date))
            return yesterday
        else
            return toChatListDateFormat(date)
    }

    fun isYesterday(d: Date?): Boolean {
        // Adding one day maps yesterday onto today: a date 24 hours ago becomes now and passes
        // isToday. A null date throws at the !!.
        return DateUtils.isToday(d!!.time + DateUtils.DAY_IN_MILLIS)
    }

    fun toChatListDateFormat(date: Date?): String? {
        return chatListDateFormat!!.format(date)
    }


    fun getLastMessageTimestamp(utcDate: Date?): String? {
        if (utcDate  == null ){
            return null
        }

        var dateToday = Calendar.getInstance()
        var dateLastMessage = Calendar.getInstance()
        dateLastMessage.setTime(utcDate)

        // The same calendar day is detected by comparing dd/MM/yyyy strings, so a message at 09:05
        // today yields "09:05".
        if (getDateStringFromDate(dateToday.time) == getDateStringFromDate(
                dateLastMessage.time)
        ) {
            // return time
            return getTimeStringFromDate(utcDate)

        } else {
            // This label is always English, unlike the locale-dependent one in
            // toFullDateNewDesign.
            if (isYesterday(utcDate)) {
                return "Yesterday"
            }

            return getDateStringFromDate(utcDate)
        }
    }

    fun getTimeStringFromDate(date: Date?): String? {
        val format = SimpleDateFormat("HH:mm", this.locale)
        return format.format(date)
    }

    fun getDateStringFromDate(date: Date?): String {
        val format = SimpleDateFormat("dd/MM/yyyy",this.locale)
        return format.format(date)
    }

    fun getDateStringFromDateTimeline(date: Date?): String {
        val dayFormat = SimpleDateFormat("dd",this.locale)
        val monthFormat = SimpleDateFormat("MM",this.locale)
        val yearFormat = SimpleDateFormat("yyyy", this.locale)

        val day = dayFormat.format(date)
        val month = monthFormat.format(date)
        // Month names are fixed Indonesian-style words whatever the locale, and an unmatched month
        // string yields an empty name.
        var monthInWord = when(month){
            "01" -> "Januari"
            "02" -> "Febuari"
            "03" -> "Maret"
            "04" -> "April"
            "05" -> "Mei"
            "06" -> "Juni"
            "07" -> "July"
            "08" -> "Agustus"
            "09" -> "September"
            "10" -> "Oktober"
            "11" -> "November"
            "12" -> "Desember"
            else -> ""
        }
        val year = yearFormat.format(date)
        getTimeStringFromDate(date)

        return "${day} ${monthInWord} ${year}"
    }

    /**
     * The quoted 'Z' matches the letter only, so the time zone is set to UTC explicitly. Input
     * that doesn't fit the pattern throws ParseException.
     */
    @Throws(ParseException::class)
    fun convertToDate(stringToParse: String): Date? {
        val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.parse(stringToParse)
    }
}
