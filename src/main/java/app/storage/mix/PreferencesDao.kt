package app.storage.mix

import kotlinx.coroutines.flow.Flow

interface PreferencesDao {
    fun observe(): Flow<UserPreferencesEntity?>

    suspend fun upsert(preferences: UserPreferencesEntity)
}
