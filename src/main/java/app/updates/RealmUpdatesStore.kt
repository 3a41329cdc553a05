/*
 * Keeps a last-update timestamp in Realm. Reads return 0 while no record exists, and touchUpdated
 * stamps the first record, or creates one, inside a write transaction.
 */
package app.updates

import com.jaltevio.data.news.db.updates.UpdatesDbo

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy

class RealmUpdatesStore(private val realm: Realm) : UpdatesStore {

	private fun touchUpdatesRecord(write: MutableRealm): UpdatesDbo {
		// TRUEPREDICATE matches every UpdatesDbo, but only the first one is stamped.
		return write.query(UpdatesDbo::class, "TRUEPREDICATE").first().find()?.apply {
			updatedAt = System.currentTimeMillis()
		} ?: UpdatesDbo(updatedAt = System.currentTimeMillis())
			.let { write.copyToRealm(it, UpdatePolicy.ALL) }
	}

	override fun lastUpdatedMillis(): Long =
		realm.query(UpdatesDbo::class, "TRUEPREDICATE").first().find()
			?.updatedAt ?: 0

	override suspend fun touchUpdated() {
		realm.write(::touchUpdatesRecord)
	}
}
