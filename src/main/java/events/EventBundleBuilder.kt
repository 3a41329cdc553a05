package events

import android.os.Bundle

/**
 * Collects an analytics event's parameters; each put returns the builder for chaining.
 */
class EventBundleBuilder {
    private val bundle = Bundle()

    fun putBoolean(key: String, value: Boolean) = apply { bundle.putBoolean(key, value) }

    fun putInt(key: String, value: Int) = apply { bundle.putInt(key, value) }

    fun putString(key: String, value: String) = apply { bundle.putString(key, value) }

    fun build() = Bundle(bundle)
}
