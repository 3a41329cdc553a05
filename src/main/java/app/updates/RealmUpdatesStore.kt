package app.updates

import com.jaltevio.data.news.db.updates.UpdatesDbo

import ym.g_2
import ym.i_2
import ym.l_2

class RealmUpdatesStore(private val realm: i_2) : UpdatesStore {

	/**
	 * Keeps a single record. The first match is updated in place if one exists; otherwise a new
	 * record is inserted.
	 */
	private fun touchUpdatesRecord(write: g_2): UpdatesDbo {
		return write.b(UpdatesDbo::class, "TRUEPREDICATE").first().d()?.apply {
			updatedAt = System.currentTimeMillis()
		} ?: UpdatesDbo(updatedAt = System.currentTimeMillis())
			.let { write.z(it, l_2.ALL) }
	}

	/**
	 * Gives 0 when the lookup yields null, so callers should read 0 as "no update stored yet".
	 */
	override fun lastUpdatedMillis(): Long =
		realm.b(UpdatesDbo::class, "TRUEPREDICATE").first().d()
			?.updatedAt ?: 0

	override suspend fun touchUpdated() {
		realm.s(::touchUpdatesRecord)
	}
}
