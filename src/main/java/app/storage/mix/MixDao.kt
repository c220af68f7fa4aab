package app.storage.mix

import kotlinx.coroutines.flow.Flow

interface MixDao {
    fun observeMixes(): Flow<List<SavedMixEntity>>

    // The mix row and its channel rows go in one transaction.
    suspend fun insertMix(mix: SavedMixEntity, channels: List<MixChannelEntity>)

    suspend fun channelsOf(mixId: String): List<MixChannelEntity>

    suspend fun deleteMix(mixId: String)
}
