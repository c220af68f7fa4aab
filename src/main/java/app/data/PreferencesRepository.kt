package app.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.storage.mix.UserPreferencesEntity
import com.evdatec.frequencysleep.data.local.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// No table has a column for the last playing ids, so they sit in the DataStore.
val lastMixIdsKey = stringPreferencesKey("last_mix_ids")

class PreferencesRepository(database: AppDatabase, private val store: DataStore<Preferences>) {
    private val preferencesDao = database.preferencesDao()

    val flow: Flow<UserPreferencesEntity> =
        preferencesDao.observe().map { it ?: UserPreferencesEntity(0, 15, 0.85f) }

    val lastVolumes: Flow<Map<String, Float>> =
        database.channelStateDao().observeAll().map { states -> states.associate { it.soundId to it.volume } }

    // One row: id 0 is always written, so each save replaces the last.
    suspend fun saveTimerMinutes(minutes: Int, masterVolume: Float) =
        preferencesDao.upsert(UserPreferencesEntity(0, minutes, masterVolume))

    suspend fun setLastMixIds(ids: String) {
        store.edit { it[lastMixIdsKey] = ids }
    }
}
