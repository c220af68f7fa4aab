package app.storage.mix

import kotlinx.coroutines.flow.Flow

interface ChannelStateDao {
    fun observeAll(): Flow<List<ChannelStateEntity>>

    /** Stores exactly [states]: rows of channels not among them go. */
    suspend fun replaceAll(states: List<ChannelStateEntity>)
}
