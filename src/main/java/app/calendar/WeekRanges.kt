package app.calendar

import vr.a_2
import vr.b_2
import vr.i_2
import vr.j_2
import vr.n_2
import vr.q_2
import vr.s_2
import vr.u_2

import wr.i0_2
import wr.k0_2
import wr.o
import wr.p_2

private val dayNameFormatter = n_2.Companion.a { dayNameFormat() }

private val dateFormatter = n_2.Companion.a { dateFormat() }

private fun o.a_2.dateFormat() {
    a()
    p_2.b(this, '/')
    b()
    p_2.b(this, '/')
    c()
}

val timeFormatter = s_2.Companion.a {
    a()
    p_2.b(this, ':')
    g(k0_2.ZERO)
}

val yesterdayFormatter = q_2.Companion.a { yesterdayFormat() }

val fullDateFormatter = q_2.Companion.a { relativeFormat() }

/**
 * A top-level property, evaluated once on first use, so the week start stays fixed for the rest of
 * the process.
 */
private val weekStartDay = currentWeekStart().c()

fun n_2.firstDayInWeek(): n_2 {
    val todayDayOfWeek: Int = j_2.b(c())
    // days elapsed since the configured week start day
    val offset = (todayDayOfWeek - j_2.b(weekStartDay)).mod(7)
    return vr.o.a(this, offset, i_2.Companion.a())
}

fun n_2.lastDayInWeek(): n_2 {
    val offset = (j_2.b(c()) - j_2.b(weekStartDay)).mod(7)
    // Since offset is in 0..6, this adds between 0 and 6 days, so the week always spans seven
    // days.
    return vr.o.d(this, 6 - offset, i_2.Companion.a())
}

fun today(): n_2 = b_2.a(a_2.a_3.a, u_2.Companion.a())

fun currentWeekStart(): n_2 = vr.o.a(today(), 1, i_2.Companion.a())

fun n_2.isToday() = e() == today().e()

fun n_2.isYesterday() = e() == today().e() - 1

fun n_2.isFromFuture() = this > today()

/**
 * Both ends are inclusive, so the first and last days of the week both count.
 */
fun n_2.isInCurrentWeek() =
    this <= today().lastDayInWeek() && this >= today().firstDayInWeek()

fun n_2.weekRangeFormatted(): String {
    val firstDay = firstDayInWeek()
    val lastDay = lastDayInWeek()

    // When both ends share the same f() value, the suffix is printed once, as "3-9 X", instead of
    // "3 X - 9 X".
    return if (firstDay.f() == lastDay.f())
        "${firstDay.b()}-${lastDay.b()} ${dayNameFormatter.a(firstDay)}"
    else
        "${firstDay.b()} ${dayNameFormatter.a(firstDay)} - ${lastDay.b()} ${
            dayNameFormatter.a(
                lastDay
            )
        }"
}

fun n_2.daysAgo() =
    vr.o.c(this, today()).b()

private fun o.a_2.dayNameFormat() {
    v(i0_2.b_5.b())
}

private fun o.b_2.relativeFormat() {
    m(timeFormatter)
    // A bullet surrounded by spaces separates the time from the date.
    o(" \u2022 ")
    u(dateFormatter)
}

private fun o.b_2.yesterdayFormat() {
    o("1d \u2022 ")
    m(timeFormatter)
}
