package app.storage.mix

import app.mixer.MixChannel
import com.evdatec.frequencysleep.data.local.AppDatabase
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MixRepository(database: AppDatabase) {
    private val mixDao = database.mixDao()
    private val channelStateDao = database.channelStateDao()

    val mixes: Flow<List<SavedMixEntity>> = mixDao.observeMixes()

    val flow: Flow<List<MixChannel>> =
        channelStateDao.observeAll().map { states -> states.map { MixChannel(it.soundId, it.volume, it.enabled) } }

    suspend fun saveMix(name: String, channels: List<MixChannel>) {
        val now = System.currentTimeMillis()
        val mix = SavedMixEntity(UUID.randomUUID().toString(), name, now, now)
        mixDao.insertMix(mix, channels.map { MixChannelEntity(mix.id, it.soundId, it.volume, it.enabled) })
    }

    suspend fun loadMix(mixId: String): List<MixChannel> =
        mixDao.channelsOf(mixId).map { MixChannel(it.soundId, it.volume, it.enabled) }

    suspend fun deleteMix(mixId: String) = mixDao.deleteMix(mixId)

    suspend fun saveChannels(channels: List<MixChannel>) =
        channelStateDao.replaceAll(channels.map { ChannelStateEntity(it.volume, it.soundId, it.enabled) })
}
