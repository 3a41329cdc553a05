package injection

import android.content.Context

/**
 * The application implements the entry points, so looking one up is a cast of it.
 */
object EntryPointLookup {
    fun <T> get(context: Context, entryPoint: Class<T>): T = entryPoint.cast(context.applicationContext)
}
