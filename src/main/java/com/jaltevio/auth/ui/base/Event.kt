package com.jaltevio.auth.ui.base

/**
 * What the auth entry screen's controls report.
 */
sealed class Event {
    data class Value(val value: String) : Event()
    data class Error(val error: String) : Event()
    data object Retry : Event()
    data object Close : Event()
    data object Dismiss : Event()
    data object Back : Event()
}
