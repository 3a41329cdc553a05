package app.calendar

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Test

class WeekRangesTest {

    private val t = today()
    private fun day(n: Int) = t.plus(n, DateTimeUnit.DAY)

    @Test
    fun weekStartsYesterdayAndRunsSevenDays() {
        assertEquals(day(-1), currentWeekStart())
        assertEquals(day(-1), t.firstDayInWeek())
        assertEquals(day(5), t.lastDayInWeek())
        assertEquals(day(-1), day(3).firstDayInWeek())
        assertEquals(day(6) to day(12), day(6).firstDayInWeek() to day(6).lastDayInWeek())
        assertEquals(
            listOf(false, true, true, true, false),
            listOf(-2, -1, 0, 5, 6).map { day(it).isInCurrentWeek() }
        )
    }

    @Test
    fun daysRelativeToToday() {
        assertEquals(listOf(true, false, false), listOf(0, -1, 1).map { day(it).isToday() })
        assertEquals(listOf(true, false, false), listOf(-1, 0, -2).map { day(it).isYesterday() })
        assertEquals(listOf(true, false, false), listOf(1, 0, -1).map { day(it).isFromFuture() })
        assertEquals(listOf(0, 1, 3, 40), listOf(0, -1, -3, -40).map { day(it).daysAgo() })
    }

    @Test
    fun weekRangeNamesTheMonthOnceOrTwice() {
        fun mon(d: LocalDate) = d.month.name.take(3).lowercase().replaceFirstChar { it.uppercase() }
        // the week of t + 7k runs from the day before it to five days after it
        val weeks = (0..60).map { day(7 * it - 1) to day(7 * it + 5) }
        val (a1, b1) = weeks.first { (a, b) -> a.month != b.month }
        val (a2, b2) = weeks.first { (a, b) -> a.month == b.month }
        assertEquals("${a1.dayOfMonth} ${mon(a1)} - ${b1.dayOfMonth} ${mon(b1)}", a1.plus(3, DateTimeUnit.DAY).weekRangeFormatted())
        assertEquals("${a2.dayOfMonth}-${b2.dayOfMonth} ${mon(a2)}", a2.plus(3, DateTimeUnit.DAY).weekRangeFormatted())
    }

    @Test
    fun formatters() {
        val at = LocalDateTime(2024, 12, 3, 9, 5)
        assertEquals("09:05", timeFormatter.format(LocalTime(9, 5)))
        assertEquals("1d \u2022 09:05", yesterdayFormatter.format(at))
        assertEquals("09:05 \u2022 03/12/2024", fullDateFormatter.format(at))
    }
}
