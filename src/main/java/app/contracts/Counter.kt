/*
 * Contract for a count with a limit that can be incremented, saved and reset.
 */
package app.contracts

interface Counter {
	fun getCount(): Int

	fun getLimit(): Int

	fun saveCount()

	fun isLimitReached(): Boolean

	fun increment()

	fun reset()
}
