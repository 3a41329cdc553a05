package preferences

import android.content.SharedPreferences
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FelizSettings(private val persistentId: String) {
    fun persistentId() = persistentId
}

/**
 * The recommender's settings on this device. The persistent id is made on first use and kept.
 */
class FelizPreferencesDataSource(private val preferences: SharedPreferences) {

    fun settings(): Flow<FelizSettings> = flow {
        val id = preferences.getString(KEY_PERSISTENT_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_PERSISTENT_ID, it).apply() }
        emit(FelizSettings(id))
    }

    private companion object {
        const val KEY_PERSISTENT_ID = "persistent_id"
    }
}
