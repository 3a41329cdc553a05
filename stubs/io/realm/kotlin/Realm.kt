/*
 * Stand-in for the Realm Kotlin database (io.realm.kotlin), which does not run here: an in-memory
 * store with the members RealmUpdatesStore uses. Only the "TRUEPREDICATE" query, which matches
 * every object, is known.
 */
package io.realm.kotlin

import kotlin.reflect.KClass
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

enum class UpdatePolicy { ERROR, ALL }

class RealmQuery<T : Any>(private val objects: List<T>) {
    fun first() = RealmSingleQuery(objects.firstOrNull())
}

class RealmSingleQuery<T : Any>(private val found: T?) {
    fun find(): T? = found
}

open class TypedRealm internal constructor(internal val objects: MutableList<Any>) {
    fun <T : Any> query(clazz: KClass<T>, query: String): RealmQuery<T> {
        require(query == "TRUEPREDICATE") { "unsupported query: $query" }
        return RealmQuery(objects.filterIsInstance(clazz.java))
    }
}

class MutableRealm internal constructor(objects: MutableList<Any>) : TypedRealm(objects) {
    /** Adds the object; with ALL an object already stored is kept once. */
    fun <T : Any> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
        if (updatePolicy == UpdatePolicy.ERROR || objects.none { it === instance }) objects += instance
        return instance
    }
}

class Realm : TypedRealm(mutableListOf()) {
    private val writeLock = Mutex()

    /** Runs one write at a time. */
    suspend fun <R> write(block: MutableRealm.() -> R): R = writeLock.withLock { MutableRealm(objects).block() }
}
