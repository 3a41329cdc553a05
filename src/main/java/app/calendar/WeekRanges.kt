/*
 * Date helpers built on kotlinx-datetime. today() reads the system clock in the default time zone,
 * week bounds are measured from a start day computed once when the file loads, and formatters
 * render times, dates and week ranges.
 */
package app.calendar

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

private val monthNameFormatter = LocalDate.Format { monthNameFormat() }

private val dateFormatter = LocalDate.Format { dateFormat() }

private fun DateTimeFormatBuilder.WithDate.dateFormat() {
    dayOfMonth()
    char('/')
    monthNumber()
    char('/')
    year()
}

val timeFormatter = LocalTime.Format {
    hour()
    char(':')
    minute(Padding.ZERO)
}

val yesterdayFormatter = LocalDateTime.Format { yesterdayFormat() }

val fullDateFormatter = LocalDateTime.Format { relativeFormat() }

/**
 * currentWeekStart() always steps back to isoDayNumber 1, so this is always Monday. It is read
 * once, when the file's values are initialised.
 */
private val weekStartDay = currentWeekStart().dayOfWeek

/**
 * For example, a Wednesday (iso 3) gives an offset of (3 - 1).mod(7) = 2, so the result is the
 * Monday two days earlier. mod keeps the offset in 0..6.
 */
fun LocalDate.firstDayInWeek(): LocalDate {
    // days elapsed since the configured week start day
    val offset = (dayOfWeek.isoDayNumber - weekStartDay.isoDayNumber).mod(7)
    return minus(offset, DateTimeUnit.DAY)
}

fun LocalDate.lastDayInWeek(): LocalDate {
    val offset = (dayOfWeek.isoDayNumber - weekStartDay.isoDayNumber).mod(7)
    // Adds the remaining 6 - offset days, so the Wednesday above gets 4 days and lands on Sunday.
    return plus(6 - offset, DateTimeUnit.DAY)
}

fun today(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

fun currentWeekStart(): LocalDate = today().run { minus(dayOfWeek.isoDayNumber - 1, DateTimeUnit.DAY) }

fun LocalDate.isToday() = toEpochDays() == today().toEpochDays()

fun LocalDate.isYesterday() = toEpochDays() == today().toEpochDays() - 1

fun LocalDate.isFromFuture() = this > today()

/**
 * Both ends are inclusive, so this week's Monday and Sunday both count.
 */
fun LocalDate.isInCurrentWeek() =
    this <= today().lastDayInWeek() && this >= today().firstDayInWeek()

fun LocalDate.weekRangeFormatted(): String {
    val firstDay = firstDayInWeek()
    val lastDay = lastDayInWeek()

    // When both ends share the same month, the suffix is printed once, as "3-9 X", instead of
    // "3 X - 9 X".
    return if (firstDay.month == lastDay.month)
        "${firstDay.dayOfMonth}-${lastDay.dayOfMonth} ${monthNameFormatter.format(firstDay)}"
    else
        "${firstDay.dayOfMonth} ${monthNameFormatter.format(firstDay)} - ${lastDay.dayOfMonth} ${
            monthNameFormatter.format(
                lastDay
            )
        }"
}

/**
 * Positive for past dates, 0 for today and negative for future dates; yesterday gives 1.
 */
fun LocalDate.daysAgo() =
    daysUntil(today())

private fun DateTimeFormatBuilder.WithDate.monthNameFormat() {
    monthName(MonthNames.ENGLISH_ABBREVIATED)
}

private fun DateTimeFormatBuilder.WithDateTime.relativeFormat() {
    time(timeFormatter)
    chars(" \u2022 ")
    date(dateFormatter)
}

private fun DateTimeFormatBuilder.WithDateTime.yesterdayFormat() {
    // Prefixes a fixed 1d marker and shows only the time, leaving the date out.
    chars("1d \u2022 ")
    time(timeFormatter)
}
