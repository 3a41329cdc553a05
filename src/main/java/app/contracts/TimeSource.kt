/*
 * Supplies a start time and an end time as millisecond Long values.
 */
package app.contracts

interface TimeSource {
	fun getEndMillis(): Long
	fun getStartMillis(): Long
}
