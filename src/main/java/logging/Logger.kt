package logging

import android.util.Log

/**
 * Writes to the Android log under one tag; arguments fill the message's %s places.
 */
class Logger private constructor(private val tag: String) {

    fun log(message: String, vararg args: Any?) {
        Log.i(tag, if (args.isEmpty()) message else message.format(*args))
    }

    companion object {
        fun tag(tag: String) = Logger(tag)
    }
}

object AppLog {
    val logger = Logger.tag("AppLog")
}
