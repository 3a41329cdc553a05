/*
 * Tests that `RealmUpdatesStore` keeps its last-updated time in a single `UpdatesDbo` record. Each
 * `touchUpdated` call updates that same object in place.
 */
package app.updates

import com.jaltevio.data.news.db.updates.UpdatesDbo
import io.realm.kotlin.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdatesStoreTest {

    @Test
    fun touchStoresTheTimeInOneRecord() = runBlocking {
        val realm = Realm()
        val store = RealmUpdatesStore(realm)
        fun record() = realm.query(UpdatesDbo::class, "TRUEPREDICATE").first().find()
        // With no record stored yet, the store reports 0.
        assertEquals(0L, store.lastUpdatedMillis())

        val before = System.currentTimeMillis()
        store.touchUpdated()
        val first = store.lastUpdatedMillis()
        val kept = record()
        assertTrue(first in before..System.currentTimeMillis())

        // The pause makes the second timestamp strictly larger than the first.
        Thread.sleep(5)
        store.touchUpdated()
        assertTrue(store.lastUpdatedMillis() > first)
        // The query returns the very same object, so the record was updated and not replaced.
        assertSame(kept, record())
        assertEquals(1, realm.objects.count { it is UpdatesDbo })
    }
}
