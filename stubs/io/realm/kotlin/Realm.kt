/*
 * Stand-in for the Realm Kotlin database (io.realm.kotlin), which does not run here: an in-memory
 * store under the names RealmUpdatesStore uses. i_2 is Realm, g_2 MutableRealm, l_2 UpdatePolicy;
 * b is query, first and d (find) read a query, z is copyToRealm and s is write. Only the
 * "TRUEPREDICATE" query, which matches every object, is known.
 */
package ym

import kotlin.reflect.KClass
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

enum class l_2 { ERROR, ALL }

class RealmQuery<T : Any>(private val objects: List<T>) {
    fun first() = RealmSingleQuery(objects.firstOrNull())
}

class RealmSingleQuery<T : Any>(private val found: T?) {
    fun d(): T? = found
}

open class TypedRealm internal constructor(internal val objects: MutableList<Any>) {
    fun <T : Any> b(clazz: KClass<T>, query: String): RealmQuery<T> {
        require(query == "TRUEPREDICATE") { "unsupported query: $query" }
        return RealmQuery(objects.filterIsInstance(clazz.java))
    }
}

class g_2 internal constructor(objects: MutableList<Any>) : TypedRealm(objects) {
    /** Adds the object; with ALL an object already stored is kept once. */
    fun <T : Any> z(instance: T, updatePolicy: l_2): T {
        if (updatePolicy == l_2.ERROR || objects.none { it === instance }) objects += instance
        return instance
    }
}

class i_2 : TypedRealm(mutableListOf()) {
    private val writeLock = Mutex()

    /** Runs one write at a time. */
    suspend fun <R> s(block: g_2.() -> R): R = writeLock.withLock { g_2(objects).block() }
}
