package app.updates

import com.jaltevio.data.news.db.updates.UpdatesDbo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ym.i_2

class UpdatesStoreTest {

    @Test
    fun touchStoresTheTimeInOneRecord() = runBlocking {
        val realm = i_2()
        val store = RealmUpdatesStore(realm)
        fun record() = realm.b(UpdatesDbo::class, "TRUEPREDICATE").first().d()
        assertEquals(0L, store.lastUpdatedMillis())

        val before = System.currentTimeMillis()
        store.touchUpdated()
        val first = store.lastUpdatedMillis()
        val kept = record()
        assertTrue(first in before..System.currentTimeMillis())

        Thread.sleep(5)
        store.touchUpdated()
        assertTrue(store.lastUpdatedMillis() > first)
        assertSame(kept, record())
        assertEquals(1, realm.objects.count { it is UpdatesDbo })
    }
}
