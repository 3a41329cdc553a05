/*
 * Tests the calendar helpers on kotlinx-datetime dates: week bounds, checks against today, week
 * range text and the fixed formatters. Weeks run Monday to Sunday, and the relative checks are
 * measured from `t`, the date at which the test instance was built.
 */
package app.calendar

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Test

class WeekRangesTest {

    /**
     * Fixed once per test instance, so `day(n)` offsets and the checks it feeds all count from the
     * same date.
     */
    private val t = today()
    private fun day(n: Int) = t.plus(n, DateTimeUnit.DAY)

    @Test
    fun weeksRunFromMondayToSunday() {
        val start = currentWeekStart()
        assertEquals(DayOfWeek.MONDAY, start.dayOfWeek)
        assertEquals(start to start.plus(6, DateTimeUnit.DAY), t.firstDayInWeek() to t.lastDayInWeek())
        // 30 Nov 2026 is a Monday and 6 Dec a Sunday, so all three dates fall in one week and map
        // to the same first and last day.
        val week = listOf(LocalDate(2026, 11, 30), LocalDate(2026, 12, 3), LocalDate(2026, 12, 6))
        assertEquals(List(3) { week[0] } + List(3) { week[2] }, week.map { it.firstDayInWeek() } + week.map { it.lastDayInWeek() })
        // Offsets -1 and 7 are the Sunday before and the Monday after the current week; 0 and 6
        // are its first and last days.
        assertEquals(
            listOf(false, true, true, false),
            listOf(-1, 0, 6, 7).map { start.plus(it, DateTimeUnit.DAY).isInCurrentWeek() }
        )
    }

    @Test
    fun daysRelativeToToday() {
        assertEquals(listOf(true, false, false), listOf(0, -1, 1).map { day(it).isToday() })
        assertEquals(listOf(true, false, false), listOf(-1, 0, -2).map { day(it).isYesterday() })
        assertEquals(listOf(true, false, false), listOf(1, 0, -1).map { day(it).isFromFuture() })
        // `daysAgo` counts back from today as a positive number: 40 days back gives 40.
        assertEquals(listOf(0, 1, 3, 40), listOf(0, -1, -3, -40).map { day(it).daysAgo() })
    }

    @Test
    fun weekRangeNamesTheMonthOnceOrTwice() {
        // A week spanning two months names both (30 Nov to 6 Dec), while a week inside one month
        // names it once after the day range.
        assertEquals("30 Nov - 6 Dec", LocalDate(2026, 12, 3).weekRangeFormatted())
        assertEquals("7-13 Dec", LocalDate(2026, 12, 10).weekRangeFormatted())
    }

    @Test
    fun formatters() {
        val at = LocalDateTime(2024, 12, 3, 9, 5)
        assertEquals("09:05", timeFormatter.format(LocalTime(9, 5)))
        assertEquals("1d \u2022 09:05", yesterdayFormatter.format(at))
        assertEquals("09:05 \u2022 03/12/2024", fullDateFormatter.format(at))
    }
}
