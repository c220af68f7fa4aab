package app.storage.mix

import kotlinx.coroutines.flow.Flow

interface ChannelStateDao {
    fun observeAll(): Flow<List<ChannelStateEntity>>

    suspend fun upsertAll(states: List<ChannelStateEntity>)
}
